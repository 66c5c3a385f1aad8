package com.model.sketch3d.ui.mine

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.CoroutineScope

/**
 * 显示修改成功的提示
 */
val saveUserInfoContinuation: suspend CoroutineScope.() -> Unit = {
  TipDialog.show("修改成功！", WaitDialog.TYPE.SUCCESS)
}
