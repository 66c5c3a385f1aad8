/*
 * Shows the throwable's message, taken through getMsg, in a DialogX error tip.
 */
package com.model.sketch3d.ui.mine

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.ext.getMsg

internal class CollectErrorMessageDisplay(private val throwable: Throwable) {

    fun execute() {
        TipDialog.show(throwable.getMsg(), WaitDialog.TYPE.ERROR)
    }
}
