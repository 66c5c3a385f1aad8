/*
 * Covers the login screen against the stub server. The tests register a new account and then log
 * in with it, try a refused password, and hit local checks that stop a request. They also cover
 * the switch between login and register modes and the terms links. Each test starts logged out,
 * and every tap goes through the debounced click helper, so taps in a row are not dropped. Results
 * are read from shown texts, toasts, started intents and the user store.
 */
package com.model.sketch3d.mine

import android.view.View
import app.support.UserStore
import com.model.sketch3d.AppTestBase
import com.model.sketch3d.R
import com.model.sketch3d.ui.WebViewActivity
import com.model.sketch3d.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTestBase() {

    /**
     * Every test starts logged out, which the later isLoggedIn checks depend on.
     */
    @Before
    fun loggedOut() = UserStore.getMmkv().clearAll()

    private fun open(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun LoginActivity.fill(account: String, password: String, agree: Boolean = true) {
        binding.accountEdit.setText(account)
        binding.passwordEdit.setText(password)
        binding.agreementCheckBox.isChecked = agree
    }

    /** A debounced click: the listener runs posted, and a second click within 500 ms is dropped. */
    private fun click(v: View) {
        // 600 ms is longer than the 500 ms window, so calls to this helper in a row are never
        // dropped as double taps.
        Thread.sleep(600)
        v.performClick()
    }

    @Test
    fun registerThenLoginStoresTheUser() {
        // Builds an 11-digit number from 139 and the last eight digits of nanoTime. For example,
        // nanoTime 1234567890123 gives 67890123, so the account is 13967890123. A remainder
        // shorter than eight digits is left-padded with zeros.
        val account = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        val activity = open()
        click(activity.binding.registerTv)
        waitUntil { activity.binding.loginBtn.text == "注册" }
        activity.fill(account, "pw123")
        click(activity.binding.loginBtn)
        waitUntil { "注册成功" in texts(activity) }
        // Registering alone leaves the store logged out.
        assertFalse(UserStore.isLoggedIn())
        // The server refuses the same account a second time.
        click(activity.binding.loginBtn)
        waitUntil { "注册失败" in texts(activity) }

        // A fresh screen opens in login mode, so the same account and password now log in.
        val login = open()
        login.fill(account, "pw123")
        click(login.binding.loginBtn)
        // A successful login finishes the screen. After that, the store holds the user and a
        // non-blank KeyGuid entry.
        waitUntil { login.isFinishing }
        assertTrue(UserStore.isLoggedIn())
        assertTrue(UserStore.getMmkv().decodeString("KeyGuid")!!.isNotBlank())
    }

    @Test
    fun wrongPasswordShowsTheServerErrorAndStaysLoggedOut() {
        val activity = open()
        activity.fill("13800000000", "wrong")
        click(activity.binding.loginBtn)
        waitUntil { "账号或密码错误" in texts(activity) }
        assertFalse(activity.isFinishing)
        assertFalse(UserStore.isLoggedIn())
    }

    @Test
    fun emptyFieldsOrNoAgreementSendNothing() {
        val activity = open()
        // A password of only spaces counts as empty, so the first toast appears.
        activity.fill("13800000000", "  ")
        click(activity.binding.loginBtn)
        waitUntil { ShadowToast.getTextOfLatestToast() == "账号和密码不能为空" }
        activity.fill("13800000000", "123456", agree = false)
        click(activity.binding.loginBtn)
        waitUntil { ShadowToast.getTextOfLatestToast() == "请先阅读并同意用户协议与隐私政策" }
        // Neither refused attempt put the loading text on screen.
        assertFalse("登录中..." in texts(activity))
        assertFalse(UserStore.isLoggedIn())
    }

    @Test
    fun modeSwitchFlipsTheTexts() {
        val activity = open()
        click(activity.binding.registerTv)
        waitUntil { activity.binding.loginBtn.text == activity.getString(R.string.title_activity_register) }
        assertEquals("立即登录", activity.binding.registerTv.text.toString())
        assertEquals("已有账号？", activity.binding.loginToRegisterTv.text.toString())
        assertEquals("欢迎注册", activity.binding.loginLargeTitleTv.text.toString())
        assertTrue("注册" in texts(activity.binding.titleBar))
        // A second tap flips the texts back, so the mode is a toggle, not a one-way switch.
        click(activity.binding.registerTv)
        waitUntil { activity.binding.loginBtn.text == "登录" }
        assertEquals("立即注册", activity.binding.registerTv.text.toString())
        assertEquals("还没有账号？", activity.binding.loginToRegisterTv.text.toString())
        assertEquals("欢迎登录", activity.binding.loginLargeTitleTv.text.toString())
    }

    @Test
    fun termLinksOpenTheWebPageOnceTermListHasLoaded() {
        val activity = open()
        // Both term texts must be filled before the links are tapped; the test waits for that.
        waitUntil { activity.agreementContent.isNotEmpty() && activity.clauseContent.isNotEmpty() }
        click(activity.binding.loginAgreementTv)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val agreement = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, agreement.component!!.className)
        assertEquals("用户协议", agreement.getStringExtra("title"))
        // The agreement is passed as content inside the url extra, while the privacy link gets a
        // plain address.
        assertTrue(agreement.getStringExtra("url")!!.contains("欢迎使用本应用"))
        click(activity.binding.loginClauseTv)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals("隐私政策", privacy.getStringExtra("title"))
        assertEquals("http://privacy.example/yszc.html", privacy.getStringExtra("url"))
    }
}
