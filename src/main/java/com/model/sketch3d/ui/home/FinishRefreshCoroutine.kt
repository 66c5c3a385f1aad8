/*
 * Dismisses the global wait dialog and stops both the pull-to-refresh and load-more animations on
 * the search screen's refresh layout.
 */
package com.model.sketch3d.ui.home

import com.kongzue.dialogx.dialogs.WaitDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FinishRefreshCoroutine(private val activity: SearchActivity) {
    operator fun invoke() {
        //隐藏等待框并结束刷新过程
        WaitDialog.dismiss()
        (activity._binding.c as SmartRefreshLayout).finishRefresh()
        (activity._binding.c as SmartRefreshLayout).finishLoadMore()
    }
}
