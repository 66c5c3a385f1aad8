package com.model.sketch3d.ui.home

import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * Dismisses the wait dialog even when the binding is null and the layout call is skipped.
 */
internal fun HomeFragment.finishRefreshSuspend() {
    // A section's error tip is this same dialog in its tip form: it stays up and closes by itself.
    if (WaitDialog.getType() != WaitDialog.TYPE.ERROR.ordinal) WaitDialog.dismiss()
    binding?.refreshLayout?.finishRefresh()
}
