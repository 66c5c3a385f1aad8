/*
 * Handles taps on the login screen's submit button. After the agreement and empty-field checks, it
 * shows a wait dialog and starts either the login or the register request on the IO dispatcher,
 * chosen by the activity's isLoginMode flag.
 */
package com.model.sketch3d.ui.login

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginClickHandler(private val activity: LoginActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // The agreement check comes before the mode check, so no request of either kind is sent
        // while the box is unticked.
        if (activity._binding.agreementCheckBox.isChecked) {
            if (activity.isLoginMode) {
                //登录
                val account = activity._binding.accountEdit.text.toString().trim()
                val password = activity._binding.passwordEdit.text.toString().trim()
                // Trimming runs first, so a field holding only spaces counts as empty and no
                // request goes out.
                if (account.isEmpty() || password.isEmpty()) {
                    Toaster.show("账号和密码不能为空")
                } else {
                    WaitDialog.show("登录中...")
                    // This runs in lifecycleScope, so the request is cancelled if the screen is
                    // destroyed.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        loginCoroutine(account, password, activity)
                    }
                }
            } else {
                //注册
                val account = activity._binding.accountEdit.text.toString().trim()
                val password = activity._binding.passwordEdit.text.toString().trim()
                if (account.isEmpty() || password.isEmpty()) {
                    Toaster.show("账号和密码不能为空")
                } else {
                    WaitDialog.show("注册中...")
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        registerCoroutine(account, password)
                    }
                }
            }
        } else {
            Toaster.show("请先阅读并同意用户协议与隐私政策")
        }
    }

}
