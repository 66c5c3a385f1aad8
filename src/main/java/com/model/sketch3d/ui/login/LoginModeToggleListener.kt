/*
 * Toggles the login screen between login and register modes. It flips isLoginMode and relabels the
 * title bar, the main button, the switch link and its prompt, and the large welcome title.
 */
package com.model.sketch3d.ui.login

import android.view.View
import com.model.sketch3d.R

class LoginModeToggleListener(private val activity: LoginActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        // Assigned in both branches, so the welcome title is set once after them.
        val welcomeRes: Int
        // Coming from login mode, it moves to register mode, and the switch link then offers login
        // instead.
        if (activity.isLoginMode) {
            activity.isLoginMode = false
            activity.binding.titleBar.setTitleText(activity.getString(R.string.title_activity_register))
            activity.binding.loginBtn.text = activity.getString(R.string.title_activity_register)
            activity.binding.registerTv.text = activity.getString(R.string.instantly_login)
            activity.binding.loginToRegisterTv.text = "已有账号？"
            welcomeRes = R.string.welcome_register
        } else {
            activity.isLoginMode = true
            activity.binding.titleBar.setTitleText(activity.getString(R.string.title_activity_login))
            activity.binding.loginBtn.text = activity.getString(R.string.title_activity_login)
            activity.binding.registerTv.text = activity.getString(R.string.instantly_register)
            activity.binding.loginToRegisterTv.text = "还没有账号？"
            welcomeRes = R.string.welcome_login
        }
        activity.binding.loginLargeTitleTv.text = activity.getString(welcomeRes)
    }
}
