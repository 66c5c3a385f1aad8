/*
 * Shows a request error as an error tip; a 400 code is also treated as the end of the session.
 */
package com.model.sketch3d.ui.information

import android.content.Intent
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.ext.code
import com.model.sketch3d.ext.getMsg
import com.model.sketch3d.ui.login.LoginActivity
import app.support.UserStore

internal fun InformationDetailActivity.handleErrorTask(e: Throwable) {
    TipDialog.show(e.getMsg(), WaitDialog.TYPE.ERROR)
    // Code 400 wipes the store from UserStore.getMmkv(), closes this screen and opens
    // LoginActivity.
    if (e.code == 400) {
        Toaster.showLong(e.getMsg())
        UserStore.getMmkv().clearAll()
        finish()
        startActivity(Intent(this, LoginActivity::class.java))
    }
}
