package com.model.sketch3d.ui.mine

import com.google.gson.JsonParser
import com.model.sketch3d.data.ResponseParser
import com.model.sketch3d.data.UserInfoBean
import rxhttp.wrapper.param.RxHttp
import app.support.UserStore
import kotlinx.coroutines.Dispatchers
import rxhttp.toAwait
import kotlinx.coroutines.withContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * json must be a JSON object, or asJsonObject throws before the request is sent.
 */
internal class UserInfoSaveTask(private val json: String) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun execute() {
        val request = RxHttp.postJson("EditUserInfo")
        val param = request
        // Copy every field of the JSON object into the request body
        val fields = JsonParser.parseString(json).asJsonObject.entrySet()
        for ((key, value) in fields) {
            param.add(key, value)
        }
        val await = request.toAwait(ResponseParser<UserInfoBean>(typeOf<UserInfoBean>().javaType))
        // Request failures are caught here and shown in a dialog instead of propagating.
        val result = runCatching {
            await.await()
        }.onSuccess {
            UserStore.getMmkv().removeValueForKey("userInfo")
            UserStore.saveUserInfo(it)
            withContext(Dispatchers.Main) { saveUserInfoContinuation() }
        }
        result.exceptionOrNull()?.also {
            withContext(Dispatchers.Main) { ErrorMessageDisplay(it).execute() }
        }
        // Either tip takes the place of the wait dialog (DialogX shows both in one dialog), so no
        // dismiss follows: it would close the tip at once.
    }
}
