/*
 * Takes each progress value and runs LoadProgressUpdate for it on the main thread, where dialog
 * changes belong.
 */
package com.model.sketch3d.ui.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.wrapper.entity.Progress

class ProgressFlowCollector(private val activity: ModelExhibitionActivity) {

    suspend fun emit(value: Progress) {
        withContext(Dispatchers.Main) {
            LoadProgressUpdate(activity, value).run()
        }
    }
}
