package com.model.sketch3d.ui.model

import com.model.sketch3d.data.ModelBean
import http.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.l_2
import kotlinx.coroutines.withContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class LoadManikinsListCoroutine(private val fragment: ModeListFragment) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke() {
        // The request carries no extra form fields, unlike the detail request.
        val modelList = l_2.g(HttpClient.request("ManikinsList"), HttpClient.parser(typeOf<MutableList<ModelBean>>().javaType))
        // Both outcomes switch to Main because they touch dialogs and fragment views.
        runCatching { modelList.await() }.onSuccess {
            withContext(Dispatchers.Main) {
                UnfoldModelListCoroutine(fragment, it).invoke()
            }
        }.onFailure { e ->
            withContext(Dispatchers.Main) {
                ErrorTipCoroutine(e).invoke()
            }
        }
        // Runs after success or failure, so waiting and refreshing always end.
        withContext(Dispatchers.Main) {
            RefreshFinishCoroutine(fragment).invoke()
        }
    }
}
