/*
 * Acts as a flow collector that ignores each emitted value and instead extracts the zip at
 * localPath into modelDir. On success it marks the activity as loading, starts a progress ticker
 * in scope and reloads resources from the extracted folder. On any exception it shows a failure
 * tip on the main thread.
 */
package com.model.sketch3d.ui.model

import net.lingala.zip4j.ZipFile
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ModelUnzipCollector(
    val localPath: String,
    val modelDir: File,
    val activity: ModelExhibitionActivity,
    val scope: CoroutineScope
) : FlowCollector<String> {
    suspend fun unzipModel() {
        val isSuccess = try {
            val outputPath: String = modelDir.path
            val zipFile = File(localPath)
            ZipFile(zipFile).apply {
                bufferSize = 4096
            }.extractAll(outputPath)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (isSuccess) {
            // 标记为加载中并重新加载模型资源
            activity.isLoading = true
            scope.launch {
                ActivityReloadCoroutine(activity = activity)
            }
            ModelExhibitionActivity.loadModelResources(activity, modelDir.path)
        } else {
            withContext(Dispatchers.Main) {
                SyncFailureTipCoroutine()
            }
        }
    }

    override suspend fun emit(value: String) {
        unzipModel()
    }
}
