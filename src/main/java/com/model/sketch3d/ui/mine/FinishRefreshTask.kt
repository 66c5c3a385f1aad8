/*
 * Dismisses the wait dialog and ends both the refresh and the load-more animations on the
 * fragment's SmartRefreshLayout. With a null binding, only the dialog is dismissed.
 */
package com.model.sketch3d.ui.mine

import com.kongzue.dialogx.dialogs.WaitDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal class FinishRefreshTask(private val fragment: CollectModelFragment) {

    fun execute() {
        WaitDialog.dismiss()
        (fragment.binding?.refreshLayout as SmartRefreshLayout?)?.finishRefresh()
        (fragment.binding?.refreshLayout as SmartRefreshLayout?)?.finishLoadMore()
    }
}
