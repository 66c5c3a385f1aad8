package com.model.sketch3d.ui.mine

import com.google.gson.JsonParser
import com.model.sketch3d.data.UserInfoBean
import e7.HttpClient
import app.support.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.l_2
import kotlinx.coroutines.internal.a_2
import kotlinx.coroutines.withContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * json must be a JSON object, or asJsonObject throws before the request is sent.
 */
internal class UserInfoSaveTask(private val json: String) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun execute() {
        val request = HttpClient.post("EditUserInfo")
        val param = request.param
        // Copy every field of the JSON object into the request body
        val fields = a_2.A(JsonParser.parseString(json).asJsonObject)
        if (param.params == null) {
            param.params = LinkedHashMap()
        }
        for ((key, value) in fields) {
            param.add(value, key)
        }
        val await = l_2.g(request, HttpClient.parserOf(typeOf<UserInfoBean>().javaType))
        // Request failures are caught here and shown in a dialog instead of propagating.
        val result = runCatching {
            await.a()
        }.onSuccess {
            UserStore.clear()
            UserStore.saveUserInfo(it)
            withContext(Dispatchers.Main) { UserInfoSavedTask().execute() }
        }
        result.exceptionOrNull()?.also {
            withContext(Dispatchers.Main) { ErrorMessageDisplay(it).execute() }
        }
        // Runs after both outcomes, so the wait dialog closes whether saving succeeded or failed.
        withContext(Dispatchers.Main) { WaitDialogDismissTask().execute() }
    }
}
