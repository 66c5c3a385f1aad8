package com.model.sketch3d.ui

import com.model.sketch3d.R
import com.model.sketch3d.data.AppVersionBean
import com.model.sketch3d.data.UserInfoBean
import j6.x_2
import kotlinx.coroutines.channels.l_2
import network.HttpClient
import param.HttpParams
import app.support.UserStore

suspend fun MainActivity.checkAppUpdate() {
    val userInfoRequest = HttpClient.request("UserInfo")
    HttpParams.add(userInfoRequest, "Id", UserStore.getUserId())
    val userInfoAwait = l_2.g(userInfoRequest, HttpClient.parser<UserInfoBean>(x_2.s(UserInfoBean::class, false)))
    runCatching {
        userInfoAwait.a()
    }.onSuccess {
        /**
         * 更新用户信息并保存到本地
         */
        UserStore.saveUserInfo(it)
    }
    val appVersionRequest = HttpClient.request("AppVersion ")
    HttpParams.add(appVersionRequest, "type", 1)
    val appVersionAwait =
        l_2.g(appVersionRequest, HttpClient.parser<AppVersionBean>(x_2.s(AppVersionBean::class, false)))
    runCatching {
        appVersionAwait.a()
    }.onSuccess {
        val apkUrl = if (it.customEr.startsWith("http")) {
            it.customEr
        } else {
            "http://api.app.example" + it.customEr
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
