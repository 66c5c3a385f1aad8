/*
 * Shows the thrown error's message in an error tip dialog, wrapped as a suspend block that a
 * coroutine launcher can run.
 */
package com.model.sketch3d.ui.model

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.ext.msg
import kotlinx.coroutines.CoroutineScope

/*
    错误提示
 */
class ErrorToastCoroutine(private val throwable: Throwable) : suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        TipDialog.show(throwable.msg, WaitDialog.TYPE.ERROR)
    }

}
