/*
 * A String observer for MainActivity that acts only on "outLogin" and ignores any other value or
 * null: it resets the Login_expired value, wipes the MMKV store behind UserStore, then finishes
 * MainActivity and opens LoginActivity.
 */
package com.model.sketch3d.ui

import android.content.Intent
import com.model.sketch3d.ui.login.LoginActivity
import app.support.UserStore
import app.support.ViewModelRegistry

class LogoutCallback(private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(info: String?) {
        if (info == "outLogin") {
            // Taken once: a later main screen must not find the old value and log out again.
            ViewModelRegistry.instance.getViewModel("Login_expired").postValue(null)
            UserStore.getMmkv().clearAll()
            activity.apply {
                finish()
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
    }
}
