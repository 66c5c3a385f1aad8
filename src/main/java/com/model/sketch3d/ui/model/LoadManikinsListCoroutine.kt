/*
 * Fetches the model list from the ManikinsList endpoint and passes it to the list fragment. The
 * request runs on the caller's dispatcher. Each result path, and the final refresh step, switch to
 * the main thread before touching the UI.
 */
package com.model.sketch3d.ui.model

import com.model.sketch3d.data.ModelBean
import kotlinx.coroutines.CoroutineScope
import rxhttp.toAwaitResponse
import kotlinx.coroutines.Dispatchers
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.withContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class LoadManikinsListCoroutine(private val fragment: ModeListFragment, unused: Any? = null) : suspend (CoroutineScope) -> Unit {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        val modelList = RxHttp.postForm("ManikinsList").toAwaitResponse<MutableList<ModelBean>>()
        runCatching { modelList.await() }.onSuccess {
            withContext(Dispatchers.Main) {
                UnfoldModelListCoroutine(fragment, it).invoke()
            }
        }.onFailure { e ->
            withContext(Dispatchers.Main) {
                ErrorTipCoroutine(e).invoke()
            }
        }
        // Runs after either outcome, so the wait dialog and refresh spinner are closed once the
        // request ends.
        withContext(Dispatchers.Main) {
            RefreshFinishCoroutine(fragment).invoke()
        }
    }
}
