/*
 * Ends the model list's loading state by hiding the wait dialog and stopping the refresh and
 * load-more indicators.
 */
package com.model.sketch3d.ui.model

import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.CoroutineScope

class ModelListDismissCoroutine(private val activity: ModelListActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WaitDialog.dismiss()
        // Both indicators are finished, so whichever gesture started the request stops.
        activity.binding.refreshLayout.finishRefresh()
        activity.binding.refreshLayout.finishLoadMore()
    }
}
