/*
 * Posts the account and password as a form to Register and reports the outcome in a tip dialog.
 * The response text is ignored, and the screen stays open so the user can then log in.
 */
package com.model.sketch3d.ui.login

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

suspend fun registerCoroutine(account: String, pwd: String) {
    runCatching {
        RxHttp.postForm("Register")
            .add("Account", account)
            .add("Password", pwd)
            .toAwaitResponse<String>()
            .await()
    }.onSuccess {
        TipDialog.show("注册成功", WaitDialog.TYPE.SUCCESS)
    }.onFailure {
        TipDialog.show("注册失败", WaitDialog.TYPE.ERROR)
    }
}
