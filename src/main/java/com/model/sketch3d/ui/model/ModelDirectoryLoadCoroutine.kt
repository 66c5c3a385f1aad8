/*
 * Launches a child progress ticker, then loads model resources from the directory path; the ticker
 * loops only while isLoading is true.
 */
package com.model.sketch3d.ui.model

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.ModelDirectoryLoadCoroutine(
    activity: ModelExhibitionActivity,
    dir: File
) {
    launch {
        ActivityRefreshCoroutine(activity)
    }
    ModelExhibitionActivity.loadModelResources(activity, dir.path)
}
