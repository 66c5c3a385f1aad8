/*
 * Tests the profile screen for a freshly registered and logged-in account. The tests cover the
 * edit-mode toggle, saving nickname and phone, keeping the avatar, a failing save, the gender
 * menu, logout and account deletion. Each save check reads the user back with serverUser, so both
 * the stored copy and the server's copy are compared. The companion holds helpers that the other
 * test classes import: a direct login request, the debounced click and a depth-first view search.
 */
package com.model.sketch3d.mine

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import app.support.UserStore
import app.support.ViewModelRegistry
import com.google.gson.Gson
import com.model.sketch3d.AppTestBase
import com.model.sketch3d.data.UserInfoBean
import com.model.sketch3d.ui.mine.UserInfoActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

/** Profile screen, logged in as a fresh account on the stub server. */
class ProfileTest : AppTestBase() {
    /**
     * The account name from loginNewUser, kept for the login attempt after deletion.
     */
    private lateinit var account: String

    @Before
    fun loggedIn() {
        UserStore.getMmkv().clearAll()
        account = loginNewUser()
    }

    private fun open(): UserInfoActivity = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()

    /**
     * The title bar's menu text toggles edit mode.
     */
    private val UserInfoActivity.menu get() = _binding.titleBar.binding.tvMenu

    private fun serverUser(): UserInfoBean = runBlocking {
        RxHttp.postForm("UserInfo").add("Id", UserStore.getUserId()).toAwaitResponse<UserInfoBean>().await()
    }

    @Test
    fun editAndSaveSendsEditUserInfo() {
        val activity = open()
        // Outside edit mode the submit button logs out; in edit mode the same button saves, so the
        // mode decides what a click does.
        assertEquals("编辑", activity.menu.text.toString())
        assertEquals("退出登录", activity._binding.submitBtn.text.toString())
        assertFalse(activity._binding.userInfoNickNameEdit.isEnabled)
        activity.menu.performClick()
        assertEquals("完成", activity.menu.text.toString())
        assertEquals("保存信息", activity._binding.submitBtn.text.toString())
        assertTrue(activity._binding.userInfoNickNameEdit.isEnabled && activity._binding.userInfoPhoneEdit.isEnabled)
        // Real name stays disabled even in edit mode.
        assertFalse(activity._binding.userInfoRealNameEdit.isEnabled)

        activity._binding.userInfoNickNameEdit.setText("小明")
        // A 7-digit phone number is refused with a format toast, and the server's nickname stays
        // empty.
        activity._binding.userInfoPhoneEdit.setText("1391234")
        click(activity._binding.submitBtn)
        waitUntil { ShadowToast.getTextOfLatestToast() == "手机号码格式不正确" }
        assertEquals("", serverUser().nickName)

        activity._binding.userInfoPhoneEdit.setText("13912345678")
        click(activity._binding.submitBtn)
        waitUntil { "修改成功！" in texts(activity) }
        assertEquals("小明", UserStore.getUserInfo()!!.nickName)
        assertEquals("13912345678", serverUser().phone)
        assertEquals("小明", serverUser().nickName)
    }

    @Test
    fun savingWithoutANewAvatarKeepsTheStoredOne() {
        // The avatar is set on the server first and the answer is stored, so the screen opens with
        // an avatar already saved. The later save must leave it unchanged.
        val withAvatar = UserStore.getUserInfo()!!.also { it.avatar = server.baseUrl() + "files/img/a.png" }
        UserStore.saveUserInfo(runBlocking {
            RxHttp.postJson("EditUserInfo").addAll(Gson().toJson(withAvatar)).toAwaitResponse<UserInfoBean>().await()
        })
        val activity = open()
        activity.menu.performClick()
        activity._binding.userInfoPhoneEdit.setText("13912345678")
        click(activity._binding.submitBtn)
        waitUntil { "修改成功！" in texts(activity) }
        assertEquals(withAvatar.avatar, serverUser().avatar)
    }

    @Test
    fun aFailedSaveShowsTheServerErrorAndKeepsTheUser() {
        val activity = open()
        activity.menu.performClick()
        activity._binding.userInfoNickNameEdit.setText("小红")
        activity._binding.userInfoPhoneEdit.setText("13912345678")
        // The next EditUserInfo request fails, so an error text containing 500 is shown and the
        // stored nickname stays empty.
        server.failNext("EditUserInfo")
        click(activity._binding.submitBtn)
        waitUntil { texts(activity).any { "500" in it } }
        assertEquals("", UserStore.getUserInfo()!!.nickName)
    }

    @Test
    fun doneLeavesEditModeWithoutSaving() {
        val activity = open()
        activity.menu.performClick()
        activity._binding.userInfoNickNameEdit.setText("不保存")
        // A second menu tap leaves edit mode without saving, so the typed nickname is kept neither
        // locally nor on the server.
        activity.menu.performClick()
        assertEquals("编辑", activity.menu.text.toString())
        assertEquals("退出登录", activity._binding.submitBtn.text.toString())
        assertFalse(activity._binding.userInfoNickNameEdit.isEnabled)
        waitUntil { true }
        assertEquals("", UserStore.getUserInfo()!!.nickName)
        assertEquals("", serverUser().nickName)
    }

    @Test
    fun genderMenuShowsThePick() {
        val activity = open()
        click(activity._binding.userInfoSexTv)
        lateinit var list: ListView
        waitUntil { find(activity.window.decorView) { it is ListView && it.count == 3 }?.also { list = it as ListView } != null }
        // Picking position 1 of the three-item list sets the text to 男.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        waitUntil { activity._binding.userInfoSexTv.text.toString() == "男" }
    }

    @Test
    fun logoutClearsTheUserAndPostsOutLogin() {
        val activity = open()
        click(activity._binding.submitBtn)
        waitUntil { activity.isFinishing }
        assertFalse(UserStore.isLoggedIn())
        // Logout clears the store and sets the process-wide outLogin value to true.
        assertEquals(true, ViewModelRegistry.instance.getViewModel("outLogin").value)
    }

    @Test
    fun deleteAccountRemovesItOnTheServer() {
        val activity = open()
        click(activity._binding.revokedBtn)
        waitUntil { "注销账号后将清除所有个人数据并无法找回，是否确定？" in texts(activity) }
        // The confirm button is found by its shown text anywhere in the decor view.
        val ok = find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == "确定" }!!
        ok.performClick()
        waitUntil { activity.isFinishing }
        assertEquals("账号注销成功！", ShadowToast.getTextOfLatestToast())
        assertFalse(UserStore.isLoggedIn())
        assertEquals(true, ViewModelRegistry.instance.getViewModel("outLogin").value)
        // After deletion the server refuses the old account with the same message as a wrong
        // password.
        assertEquals("账号或密码错误", runCatching { login(account, "123456") }.exceptionOrNull()!!.message)
    }

    companion object {
        /**
         * Blocks on a Login form post and returns the server's user. The test after deletion reads
         * the server's refusal text from the thrown exception's message.
         */
        fun login(account: String, password: String): UserInfoBean = runBlocking {
            RxHttp.postForm("Login").add("Account", account).add("Password", password).toAwaitResponse<UserInfoBean>().await()
        }

        /** A debounced click: the listener runs posted, and a second click within 500 ms is dropped. */
        fun click(v: View) {
            Thread.sleep(600)
            v.performClick()
        }

        /**
         * Searches depth-first: the view itself is tested first, then each child in index order.
         * It returns the first match, or null if nothing matches.
         */
        fun find(v: View, test: (View) -> Boolean): View? {
            if (test(v)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
            return null
        }
    }
}
