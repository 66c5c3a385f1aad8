/*
 * Puts a fetched model list into the list adapter's differ, which compares it with the list
 * already shown.
 */
package com.model.sketch3d.ui.model

import com.model.sketch3d.data.ModelBean
import kotlinx.coroutines.CoroutineScope

/*
  更新模型
 */
class ModelListUpdateCoroutine(private val result: List<ModelBean>, val activity: ModelListActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty result is skipped, so the previous items stay on screen.
        if (result.isNotEmpty()) {
            activity.adapter?.differ?.submitList(result)
        }
    }
}
