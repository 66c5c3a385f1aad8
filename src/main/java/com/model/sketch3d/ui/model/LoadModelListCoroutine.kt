/*
 * Fetches the child models of activity.modelId from ManikinsXjList. On the main thread it then
 * passes the result to ModelListUpdateCoroutine, or the error to ErrorToastCoroutine.
 */
package com.model.sketch3d.ui.model

import com.model.sketch3d.data.ModelBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

// Loads the model list, shows it or the error, then finishes on the main thread.
internal class LoadModelListCoroutine(
    private val activity: ModelListActivity,
    unused: Any? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val request = RxHttp
            .get("ManikinsXjList")
            .add("Pid", activity.modelId)
            .toAwaitResponse<List<ModelBean>>()
        runCatching {
            request.await()
        }.onSuccess {
            withContext(Dispatchers.Main) {
                ModelListUpdateCoroutine(it, activity = activity).invoke(this)
            }
        }.onFailure {
            withContext(Dispatchers.Main) {
                ErrorToastCoroutine(it).invoke(this)
            }
        }
        // Runs after both success and failure, so ModelListDismissCoroutine is reached however the
        // request ends.
        withContext(Dispatchers.Main) {
            ModelListDismissCoroutine(activity = activity).invoke(this)
        }
    }

}
