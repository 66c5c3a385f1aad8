/*
 * Runs two POST form requests one after another in the calling coroutine. First it reloads the
 * signed-in user's profile by id and saves it through UserStore. Then it fetches version data,
 * builds a download address from it, fills the update manager's builder, and calls download().
 * Each await is wrapped in runCatching, so a failed request is dropped without a trace and the
 * next step still runs.
 */
package com.model.sketch3d.ui

import com.model.sketch3d.R
import com.model.sketch3d.data.AppVersionBean
import com.model.sketch3d.data.UserInfoBean
import app.support.UserStore
import kotlinx.coroutines.CoroutineScope
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

/** The coroutine that MainActivity launches on start: refreshes the stored user, then checks for an update. */
class CheckAppUpdate(private val activity: MainActivity, unused: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the work runs directly in whichever coroutine calls invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.checkAppUpdate()
}

suspend fun MainActivity.checkAppUpdate() {
    val userInfoRequest = RxHttp.postForm("UserInfo")
    userInfoRequest.add("Id", UserStore.getUserId())
    val userInfoAwait = userInfoRequest.toAwaitResponse<UserInfoBean>()
    runCatching {
        userInfoAwait.await()
    }.onSuccess {
        /**
         * 更新用户信息并保存到本地
         */
        UserStore.saveUserInfo(it)
    }
    val appVersionRequest = RxHttp.postForm("AppVersion ")
    appVersionRequest.add("type", 1)
    val appVersionAwait = appVersionRequest.toAwaitResponse<AppVersionBean>()
    runCatching {
        appVersionAwait.await()
    }.onSuccess {
        // A customEr that begins with "http" is used as is; anything else, for example
        // "/apk/v2.apk", is appended to the fixed host prefix.
        val apkUrl = if (it.customEr.startsWith("http")) {
            it.customEr
        } else {
            "https://api.app.example" + it.customEr
        }
        val application = this.application
        // 下载器配置：先写入默认值，再覆盖本次更新的信息
        val builder = com.azhon.appupdate.manager.b_2()
        builder.a = application
        builder.b = MainActivity::class.java.name
        builder.c = ""
        builder.d = ""
        builder.e = Int.MIN_VALUE
        builder.f = ""
        builder.g = application.externalCacheDir?.path
        builder.h = -1
        builder.i = ""
        builder.j = ""
        builder.k = ""
        builder.l = ArrayList()
        builder.m = true
        builder.n = true
        builder.o = true
        builder.p = 1011
        builder.q = -1
        builder.r = -1
        builder.s = -1
        builder.t = -1
        // These later assignments overwrite c, d, h, e, f and i from the block above, so only the
        // remaining fields keep the values set there.
        builder.c = apkUrl
        builder.d = "appUpdate.apk"
        builder.h = R.mipmap.ic_launcher
        builder.e = it.customYi.toInt()
        builder.f = it.value
        builder.i = it.remark ?: ""
        val manager = com.azhon.appupdate.manager.c_2.a(builder)!!
        manager.download()
    }
}
