package com.model.sketch3d.ui.mine

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.ext.msg

// Shows the message of a failed request as an error tip.
internal class ShowErrorTipCoroutine2(
    private val e: Throwable,
) {

    /**
     * Callers switch to Dispatchers.Main before calling this, since it shows a dialog.
     */
    suspend operator fun invoke() {
        TipDialog.show(
            e.msg,
            WaitDialog.TYPE.ERROR
        )
    }

}
