/*
 * Posts the account and password as a form to Login. When it gets back a UserInfoBean, it stores
 * the user, clears any pending expired-login signal, dismisses the wait dialog and closes the
 * login screen. Any thrown error, from the network or from parsing, lands in the failure branch
 * and shows its message in an error tip.
 */
package com.model.sketch3d.ui.login

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.data.UserInfoBean
import com.model.sketch3d.ext.getMsg
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp
import app.support.UserStore
import app.support.ViewModelRegistry

suspend fun loginCoroutine(account: String, pwd: String, activity: LoginActivity) {
    runCatching {
        RxHttp.postForm("Login")
            .add("Account", account)
            .add("Password", pwd)
            .toAwaitResponse<UserInfoBean>()
            .await()
    }.onSuccess {
        //登录成功
        UserStore.saveUserInfo(it)
        // A new login answers a refused one that the main screen has not taken yet.
        ViewModelRegistry.instance.getViewModel("Login_expired").postValue(null)
        WaitDialog.dismiss()
        //关闭当前页面
        activity.finish()
    }.onFailure {
        TipDialog.show(it.getMsg(), WaitDialog.TYPE.ERROR)
    }
}
