/*
 * Loads one model's details from the ManikinsDetails endpoint, sending the model id, user id and a
 * stored KeyGuid value as form fields. On success the result goes to ApplyModelResultCoroutine on
 * the main thread. On failure an error tip is shown. For code 400, the local store is also wiped,
 * this screen is closed and the login screen is opened.
 */
package com.model.sketch3d.ui.model

import android.content.Intent
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.data.ModelBean
import com.model.sketch3d.ext.code
import com.model.sketch3d.ext.msg
import com.model.sketch3d.ui.login.LoginActivity
import rxhttp.toAwaitResponse
import kotlinx.coroutines.Dispatchers
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.withContext
import app.support.UserStore
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ModelDetailLoader(private val activity: ModelExhibitionActivity) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke() {
        val request = RxHttp.postForm("ManikinsDetails")
        request.add("Id", activity.modelId)
        request.add("UserId", UserStore.getUserId())
        // This is read from the same MMKV store that a 400 response clears, so after a wipe the
        // value is gone as well.
        request.add("KeyGuid", UserStore.getMmkv().decodeString("KeyGuid"))
        val model = request.toAwaitResponse<ModelBean>()
        runCatching { model.await() }.onSuccess {
            withContext(Dispatchers.Main) {
                ApplyModelResultCoroutine(activity, it).invoke()
            }
        }.onFailure { e -> withContext(Dispatchers.Main) {
            TipDialog.show(e.msg, WaitDialog.TYPE.ERROR)
            // 400: session no longer valid, log out and go back to login
            if (e.code == 400) {
                Toaster.showLong(e.msg)
                UserStore.getMmkv().clearAll()
                activity.finish()
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
        } }
    }

}
