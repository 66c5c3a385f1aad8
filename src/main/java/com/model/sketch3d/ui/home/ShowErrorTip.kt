/*
 * Shows the throwable's message, taken from getMsg, in an error-style tip dialog.
 */
package com.model.sketch3d.ui.home

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.ext.getMsg

class ShowErrorTip(private val error:Throwable) {
    operator fun invoke() {
        TipDialog.show(error.getMsg(), WaitDialog.TYPE.ERROR)
    }
}
