/*
 * Click handler whose role depends on the activity's editing flag. While editing, it checks the
 * phone, copies the trimmed form fields into the stored user info, serializes that with Gson and
 * runs UserInfoSaveTask on the IO dispatcher behind a wait dialog. Otherwise it acts as logout: it
 * clears all stored data, closes the screen and posts true to the "outLogin" view model.
 */
package com.model.sketch3d.ui.mine

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.support.UserStore
import app.support.ViewModelRegistry

class SaveUserInfoListener(
    private val activity: UserInfoActivity
) : Function1<View, Unit> {

    override fun invoke(it: View) {

        if (activity.isEditing) {

            activity._binding.apply {
                val realName = userInfoRealNameEdit.text.toString().trim()
                val inputNickName = userInfoNickNameEdit.text.toString().trim()
                val phone = userInfoPhoneEdit.text.toString().trim()

                // Only the length is checked, so any 11 characters pass; the early return leaves
                // the editing state unchanged.
                if (phone.length != 11) {
                    Toaster.show("手机号码格式不正确")
                    return
                } else {
                    // userInfo is nullable; with null, every assignment is skipped and Gson writes
                    // the JSON literal null.
                    val userInfo = UserStore.getUserInfo()
                    userInfo?.realName = realName
                    userInfo?.nickName = inputNickName
                    userInfo?.phone = phone
                    // originalNickName holds the avatar uploaded in this edit; without one the
                    // stored avatar stays.
                    if (activity.originalNickName.isNotEmpty()) userInfo?.avatar = activity.originalNickName

                    // The JSON is built on the main thread before launching, so the IO task works
                    // on a fixed snapshot.
                    val userInfoString = Gson().toJson(userInfo)
                    WaitDialog.show("数据提交中...")

                    // The coroutine is tied to the activity's lifecycle and is cancelled when the
                    // activity is destroyed.
                    activity.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = { UserInfoSaveTask(userInfoString).execute() }
                    )
                }
            }
        } else {
            UserStore.getMmkv().clearAll()
            activity.finish()

            ViewModelRegistry.instance.getViewModel("outLogin").postValue(true)
        }
    }
}
