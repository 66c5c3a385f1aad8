package com.model.sketch3d.ui.home

import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * Dismisses the wait dialog even when the binding is null and the layout call is skipped.
 */
internal fun HomeFragment.finishRefreshSuspend() {
    WaitDialog.dismiss()
    binding?.refreshLayout?.finishRefresh()
}
