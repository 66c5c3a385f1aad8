package com.model.sketch3d.ui.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import progress.DownloadProgress

class ProgressFlowCollector(private val activity: ModelExhibitionActivity) {

    /**
     * Progress values may arrive off the main thread, so each dialog update is switched to Main.
     */
    suspend fun emit(value: DownloadProgress) {
        withContext(Dispatchers.Main) {
            LoadProgressUpdate(activity, value).run()
        }
    }
}
