package com.model.sketch3d.ui

import android.content.Intent
import com.model.sketch3d.ui.login.LoginActivity
import app.support.UserStore

class LogoutCallback(private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(info: String?) {
        if (info == "outLogin") {
            UserStore.getMmkv().clearAll()
            activity.apply {
                finish()
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
    }
}
