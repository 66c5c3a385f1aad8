/*
 * Base for the home, information and search tests. Before each test, MMKV is cleared, which logs
 * the user out, and readClause is set so that MainActivity opens without its clause dialog. The
 * helpers start the app as the launcher would, log in through the server, fetch data directly,
 * find rows and fragments, and tap views past their debounce window.
 */
package com.model.sketch3d.home

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.support.UserStore
import com.model.sketch3d.AppTestBase
import com.model.sketch3d.data.UserInfoBean
import com.model.sketch3d.ui.LauncherActivity
import com.model.sketch3d.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

/** What the home and information tests share: a fresh start of the app, a logged-in user, rows found by text. */
abstract class HomeAreaTest : AppTestBase() {

    @Before
    fun loggedOut() {
        // Any @Before in AppTestBase runs ahead of this one, since JUnit runs superclass methods
        // first.
        UserStore.getMmkv().clearAll()
        UserStore.saveValue(true, "readClause")
    }

    /** Taps the launcher icon: LauncherActivity forwards to MainActivity, which opens on the home tab. */
    fun startApp(): MainActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    }

    /** A new account, logged in as the login screen leaves it; made VIP on the server first when [vip]. */
    fun login(vip: Boolean = false) {
        val account = loginNewUser()
        if (vip) {
            server.makeVip(account)
            // Re-fetching UserInfo after makeVip and saving it gives the stored user its VIP
            // status without a restart.
            UserStore.saveUserInfo(ask<UserInfoBean>("UserInfo", "Id" to UserStore.getUserId()))
        }
    }

    /** A call the app itself does not make here, read straight from the server. */
    inline fun <reified T> ask(path: String, vararg params: Pair<String, Any>): T = runBlocking {
        val request = RxHttp.postForm(path)
        params.forEach { request.add(it.first, it.second) }
        request.toAwaitResponse<T>().await()
    }

    /** The visible row of [list] that shows [text]. */
    fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }

    /** A click as the user makes it: onDebounceClick runs the listener posted, and ignores a second tap within 500 ms. */
    fun tap(view: View) {
        // 510 ms outlasts the 500 ms window left by any earlier tap.
        Thread.sleep(510)
        view.performClick()
        // Runs the posted listener now, so its effect can be asserted as soon as tap returns.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    fun <T : View> view(activity: Activity, id: Int): T = activity.findViewById<T>(id)!!

    fun fragment(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()

    /**
     * Robolectric removes the intent it returns, so each call yields the next started activity in
     * turn.
     */
    fun started(activity: Activity) = shadowOf(activity).nextStartedActivity

    fun textOf(view: View) = (view as TextView).text.toString()
}
