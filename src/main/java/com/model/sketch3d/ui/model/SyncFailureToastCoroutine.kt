/*
 * Shows the model sync failure error tip; SyncErrorHandlerCoroutine calls it on the main thread.
 */
package com.model.sketch3d.ui.model

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

suspend fun SyncFailureToastCoroutine() {
    // 提示用户模型同步失败
    TipDialog.show("模型同步失败！", WaitDialog.TYPE.ERROR)
}
