/*
 * Calls the stub server directly through RxHttp and checks how the response envelope becomes
 * either the returned data or an exception whose msg and code the app shows.
 */
package com.model.sketch3d.core

import app.support.UserStore
import com.model.sketch3d.AppTestBase
import com.model.sketch3d.data.UserInfoBean
import com.model.sketch3d.ext.code
import com.model.sketch3d.ext.msg
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

/** The envelope rules that every call of the app rests on. */
class ResponseParserTest : AppTestBase() {

    /**
     * Runs the call blocking and returns what it threw; a call that succeeds makes the !! fail the
     * test.
     */
    private fun failure(block: suspend () -> Any?): Throwable =
        runBlocking { runCatching { block() }.exceptionOrNull()!! }

    @Test
    fun loginInvalidBecomesTheReLoginMessage() {
        val e = failure { RxHttp.postForm("UserInfo").add("Id", "no-such-user").toAwaitResponse<UserInfoBean>().await() }
        assertEquals("验证信息已失效，请重新登录！", e.msg)
        // A refused login keeps code 400, while its text is replaced by the fixed re-login
        // message.
        assertEquals(400, e.code)
    }

    @Test
    fun otherServerErrorsPassTheirTextThrough() {
        val e = failure { RxHttp.postForm("Login").add("Account", "nobody").add("Password", "x").toAwaitResponse<UserInfoBean>().await() }
        // Any other server error text reaches msg unchanged.
        assertEquals("账号或密码错误", e.msg)
    }

    @Test
    fun successReturnsTheData() {
        loginNewUser()
        val user = runBlocking { RxHttp.postForm("UserInfo").add("Id", UserStore.getUserId()).toAwaitResponse<UserInfoBean>().await() }
        assertEquals(UserStore.getUserId(), user.id)
    }
}
