/*
 * Closes the DialogX wait dialog through its static dismiss; the class holds no state.
 */
package com.model.sketch3d.ui.mine

import com.kongzue.dialogx.dialogs.WaitDialog

internal class WaitDialogDismissTask {

    fun execute() {
        WaitDialog.dismiss()
    }
}
