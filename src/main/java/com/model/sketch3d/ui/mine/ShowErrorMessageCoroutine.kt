/*
 * Shows the throwable's getMsg text in a tip dialog styled as an error.
 */
package com.model.sketch3d.ui.mine

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.ext.getMsg

private fun Throwable.showErrorMessage() {
    TipDialog.show(getMsg(), WaitDialog.TYPE.ERROR)
}
