/*
 * Shows a throwable's message in an error-style tip dialog when a load fails.
 */
package com.model.sketch3d.ui.model

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.ext.msg

class ErrorTipCoroutine(private val e: Throwable) {
    suspend operator fun invoke() {
        TipDialog.show(e.msg, WaitDialog.TYPE.ERROR)
    }
}
