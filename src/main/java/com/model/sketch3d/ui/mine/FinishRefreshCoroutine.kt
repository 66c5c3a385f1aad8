/*
 * Ends a load cycle by closing the wait dialog and stopping both the refresh and load-more
 * indicators.
 */
package com.model.sketch3d.ui.mine

import com.kongzue.dialogx.dialogs.WaitDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

private fun MyLikesFragment.finishRefresh() {
    WaitDialog.dismiss()
    (binding?.refreshLayout as? SmartRefreshLayout)?.finishRefresh()
    (binding?.refreshLayout as? SmartRefreshLayout)?.finishLoadMore()
}
