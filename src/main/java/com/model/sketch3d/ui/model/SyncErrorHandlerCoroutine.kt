/*
 * Switches to the main dispatcher, then shows the model sync failure tip.
 */
package com.model.sketch3d.ui.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SyncErrorHandlerCoroutine() {
    withContext(Dispatchers.Main) {
        SyncFailureToastCoroutine()
    }
}
