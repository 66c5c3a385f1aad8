/*
 * Shows an error tip dialog saying the model sync has failed.
 */
package com.model.sketch3d.ui.model

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

suspend fun SyncFailureTipCoroutine() = TipDialog.show("模型同步失败！", WaitDialog.TYPE.ERROR)
