/*
 * Dismisses the wait dialog and ends the refresh layout's refresh and load-more states.
 */
package com.model.sketch3d.ui.mine

import com.kongzue.dialogx.dialogs.WaitDialog

suspend fun MyWorksFragment.FinishRefresh() {
    WaitDialog.dismiss()
    binding?.refreshLayout?.finishRefresh()
    binding?.refreshLayout?.finishLoadMore()
}
