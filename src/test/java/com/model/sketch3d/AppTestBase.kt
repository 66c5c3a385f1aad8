/*
 * Base for app tests under Robolectric. Before each test it points the app at one shared
 * in-process server and wipes the stored user data and registered view models, and after each test
 * it waits for network calls to end. Its helpers run the main looper until a condition holds,
 * collect visible texts, find views by type, and create and log in a fresh account.
 */
package com.model.sketch3d

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.support.UserStore
import app.support.ViewModelRegistry
import com.model.sketch3d.data.UserInfoBean
import com.model.sketch3d.data.Url
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rxhttp.RxHttpPlugins
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp
import server.StubServer

/**
 * Runs the app in Robolectric against one in-process stubs/server, with the app's base URL
 * pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    @Before
    fun pointAppAtServer() {
        // The server starts lazily with the first test and is then shared by every subclass
        // through the companion.
        Url.baseUrl = server.baseUrl()
        // The store and the event channels are process-wide: start each test logged out, with none pending.
        UserStore.getMmkv().clearAll()
        ViewModelRegistry.instance.viewModels.clear()
    }

    /**
     * Lets the app's calls in flight (the home feed's five, say) answer within their test: a late
     * answer would run on the main looper during the next test's setup.
     */
    @After
    fun letCallsEnd() {
        val dispatcher = RxHttpPlugins.getOkHttpClient().dispatcher
        var quiet = 0
        // It needs five checks in a row with no running call, so a call queued just after another
        // ends is still waited for. runCatching swallows the timeout, so a slow call never fails
        // the test.
        runCatching { waitUntil(5_000) { if (dispatcher.runningCallsCount() == 0) quiet++ else quiet = 0; quiet >= 5 } }
    }

    /** Runs the main looper until [done] holds, letting background calls finish meanwhile. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            // Each round first runs the queued main-looper tasks, so done sees their effects; the
            // sleep lets OkHttp's threads make progress.
            Thread.sleep(20)
        }
    }

    /** waitUntil while the clock runs on, for what animates (the refresh layout's pull and its rebound). */
    fun waitAnimated(done: () -> Boolean) = waitUntil {
        // idleFor moves the looper clock on by 50 ms per round, which is what advances animations;
        // plain idle runs only tasks already due.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        done()
    }

    /** Texts of the visible views under [root], in layout order. */
    fun texts(root: View): List<String> = buildList {
        fun walk(v: View) {
            // isShown is false when any ancestor is hidden, so hidden subtrees add nothing.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The first view of [type] under [root], depth first. */
    fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Registers a new account on the server and logs it in as the app does; returns the account. */
    fun loginNewUser(): String {
        // A leading 1 plus ten digits of the clock gives an 11-digit account: a nanoTime remainder
        // of 123456 becomes "10000123456".
        val account = "1" + (System.nanoTime() % 10_000_000_000L).toString().padStart(10, '0')
        runBlocking {
            // The registration answer is ignored. The login answer is saved as the app saves it,
            // so screens opened afterwards see a logged-in user.
            RxHttp.postForm("Register").add("Account", account).add("Password", "123456").toAwaitResponse<Any>().await()
            UserStore.saveUserInfo(
                RxHttp.postForm("Login").add("Account", account).add("Password", "123456").toAwaitResponse<UserInfoBean>().await()
            )
        }
        return account
    }

    companion object {
        val server: StubServer by lazy { StubServer.start(0) }
    }
}
