/*
 * Loads the membership plans and then a user list in sequence, hands each result to the activity
 * on the main thread, and dismisses the wait dialog once both requests have settled.
 */
package com.model.sketch3d.ui.mine

import com.model.sketch3d.data.BuyVipBean
import com.model.sketch3d.data.UserInfoBean
import http.HttpClient
import rxhttp.toAwait
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun BuyVipActivity.loadVipData() {
    val memberRequest = HttpClient.postForm("MemberList").toAwait(
        HttpClient.responseParser<MutableList<BuyVipBean>>(typeOf<MutableList<BuyVipBean>>().javaType)
    )
    kotlin.runCatching {
        memberRequest.await()
    }.onSuccess {
        withContext(Dispatchers.Main) {
            BuyVipSetupTask(this@loadVipData, it).execute()
        }
    }.onFailure {
        withContext(Dispatchers.Main) {
            it.showErrorTip()
        }
    }
    // Runs even if the plan request failed, and a failure here shows no tip.
    val payRequest = HttpClient.postForm("MemberPayList").toAwait(
        HttpClient.responseParser<MutableList<UserInfoBean>>(typeOf<MutableList<UserInfoBean>>().javaType)
    )
    kotlin.runCatching {
        payRequest.await()
    }.onSuccess {
        withContext(Dispatchers.Main) {
            setupBanner(it)
        }
    }

    // Runs after both requests, whether they succeeded or failed.
    withContext(Dispatchers.Main) {
        dismissWait()
    }
}
