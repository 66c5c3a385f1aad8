/*
 * Shows the throwable's getMsg text in an error-type TipDialog, which finishRefreshSuspend leaves
 * open.
 */
package com.model.sketch3d.ui.home

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.ext.getMsg

internal fun errorTipDisplayFive(error: Throwable) {
    TipDialog.show(error.getMsg(), WaitDialog.TYPE.ERROR)
}
