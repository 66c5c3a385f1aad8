/*
 * Answers a tap by opening a warning dialog with confirm and cancel buttons, and hands the confirm
 * action to ConfirmDialogListener for the activity.
 */
package com.model.sketch3d.ui.mine

import android.view.View
import com.kongzue.dialogx.dialogs.MessageDialog

class LogoutConfirmClick(private val activity: UserInfoActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val dialog = MessageDialog.show("警告", "注销账号后将清除所有个人数据并无法找回，是否确定？", "确定")
            .setCancelButton("取消")
        dialog.setOkButton(ConfirmDialogListener(activity))
    }
}
