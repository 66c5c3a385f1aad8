package com.model.sketch3d.ui.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import rxhttp.toDownloadFlow
import rxhttp.wrapper.param.RxHttp

class ModelDownloadCoroutine(private val activity: ModelExhibitionActivity, private val version: String, private val localPath: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Output directory models/<modelId>/<version> under the app files dir, created up front so
        // the unzip step has somewhere to write.
        val file = activity.filesDir.resolve("models/${activity.modelId}/${version}").apply {
            if (!exists()) {
                mkdirs()
            }
        }
        val url = activity.modelFolder
        // A resumable download (append: a partial file is continued) of the model zip to
        // localPath; each progress step (0-100) goes to the dialog, then the path to the unzip.
        RxHttp.get(url).toDownloadFlow(localPath, append = true)
            .onProgress { ProgressFlowCollector(activity).emit(it) }
            // catch handles only upstream failures, so errors thrown inside ModelUnzipCollector never
            // reach SyncErrorHandlerCoroutine.
            .catch { SyncErrorHandlerCoroutine() }
            .collect(ModelUnzipCollector(localPath, file, activity, scope))
    }
}
