package com.model.sketch3d.ui.model

import android.content.Intent
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.data.ModelBean
import com.model.sketch3d.ext.code
import com.model.sketch3d.ext.msg
import com.model.sketch3d.ui.login.LoginActivity
import http.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.l_2
import kotlinx.coroutines.withContext
import param.FormRequest
import app.support.UserStore
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ModelDetailLoader(private val activity: ModelExhibitionActivity) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke() {
        val request = HttpClient.request("ManikinsDetails")
        FormRequest.add(request, "Id", activity.modelId)
        FormRequest.add(request, "UserId", UserStore.userId)
        // The `!!` throws before `runCatching` if `KeyGuid` is missing, so no error dialog is
        // shown for that case.
        FormRequest.add(request, "KeyGuid", UserStore.mmkv.getString("KeyGuid")!!)
        val model = l_2.g(request, HttpClient.parser(typeOf<ModelBean>().javaType))
        // Only `await` is guarded here. The success result is applied on Main, and failures show
        // the error tip.
        runCatching { model.await() }.onSuccess {
            withContext(Dispatchers.Main) {
                ApplyModelResultCoroutine(activity, it).invoke()
            }
        }.onFailure { e ->
            TipDialog.show(e.msg, WaitDialog.TYPE.ERROR)
            // 400: session no longer valid, log out and go back to login
            if (e.code == 400) {
                Toaster.showLong(e.msg)
                // `clearAll` removes every key in this store, including `KeyGuid`, not just the
                // user id.
                UserStore.mmkv.clearAll()
                activity.finish()
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
        }
    }

}
