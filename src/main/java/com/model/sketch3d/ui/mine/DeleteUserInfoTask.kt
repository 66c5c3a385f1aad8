/*
 * Sends a form POST that deletes the stored user's account by ID. On success it wipes local
 * storage, closes the activity and posts true to the "outLogin" entry of ViewModelRegistry; on
 * failure it shows an error tip. Each UI step is switched to Dispatchers.Main, and the wait dialog
 * is dismissed after either outcome.
 */
package com.model.sketch3d.ui.mine

import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.ext.getMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.support.UserStore
import app.support.ViewModelRegistry
import com.model.sketch3d.data.ResponseParser
import rxhttp.toAwait
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

class DeleteUserInfoTask(private val activity: UserInfoActivity) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun run() {
        val params = RxHttp.postForm("DelUserInfo")
        val userInfo = UserStore.getUserInfo()
        params.add("ID", userInfo?.id)
        val request = params.toAwait(
            ResponseParser<String>(typeOf<String>().javaType)
        )
        runCatching {
            request.await()
        }.onSuccess {
            withContext(Dispatchers.Main) {
                Toaster.showLong("账号注销成功！")
                // The store is cleared before the logout signal is posted, so observers of that
                // signal no longer find the saved user.
                UserStore.getMmkv().clearAll()
                activity.finish()
                ViewModelRegistry.instance.getViewModel("outLogin").postValue(true)
            }

        }.onFailure {
            withContext(Dispatchers.Main) {
                TipDialog.show(it.getMsg(), WaitDialog.TYPE.ERROR)
            }
        }
        withContext(Dispatchers.Main) {
            WaitDialog.dismiss()
        }
    }
}
