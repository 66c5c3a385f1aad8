/*
 * Shows the error's message, as given by getMsg, in an error-styled tip dialog.
 */
package com.model.sketch3d.ui.information

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.ext.getMsg

class ShowErrorTipAction(private val error: Throwable) {

    suspend operator fun invoke() {
        TipDialog.show(error.getMsg(), WaitDialog.TYPE.ERROR)
    }
}
