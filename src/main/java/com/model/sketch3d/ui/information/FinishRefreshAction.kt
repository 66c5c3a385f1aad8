/*
 * Ends a list load in the UI: dismisses the wait dialog, then stops both the refresh and the
 * load-more animations on the fragment's layout.
 */
package com.model.sketch3d.ui.information

import com.kongzue.dialogx.dialogs.WaitDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FinishRefreshAction(private val fragment: InformationListFragment) {

    /**
     * Both finish calls are null-safe, so a fragment with no binding only has its dialog
     * dismissed.
     */
    suspend operator fun invoke() {
        WaitDialog.dismiss()
        (fragment.binding?.refreshLayout as SmartRefreshLayout?)?.finishRefresh()
        (fragment.binding?.refreshLayout as SmartRefreshLayout?)?.finishLoadMore()
    }
}
