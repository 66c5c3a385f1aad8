/*
 * Checks MainActivity's bottom bar and its clause dialog. The dialog is looked up by its
 * "clauseDialog" tag after the main looper settles. Agreeing stores "readClause" in MMKV so that
 * later starts skip the dialog; refusing finishes the activity without logging anyone in.
 */
package com.model.sketch3d.core

import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import app.support.UserStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.model.sketch3d.AppTestBase
import com.model.sketch3d.R
import com.model.sketch3d.ui.MainActivity
import com.model.sketch3d.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MainScreenTest : AppTestBase() {

    private fun clause(activity: MainActivity): DialogFragment? {
        // Lets the dialog's pending fragment transaction run before the lookup; null means no
        // dialog was shown.
        waitUntil { true }
        return activity.supportFragmentManager.findFragmentByTag("clauseDialog") as DialogFragment?
    }

    @Test
    fun bottomBarShowsFourTabsAndGatesThreeBehindLogin() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = activity.requireViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(listOf("首页", "资讯", "模型", "我的"), (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })
        // While logged out, each of the three gated tabs starts LoginActivity, and the selection
        // snaps back to home.
        for (tab in listOf(R.id.navigation_information, R.id.navigation_model, R.id.navigation_mine)) {
            bar.selectedItemId = tab
            waitUntil { true }
            assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertEquals(R.id.navigation_home, bar.selectedItemId)
        }
    }

    @Test
    fun clauseDialogShowsPrivacyPageUntilAgreed() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = clause(first)!!
        // The privacy page is loaded in a WebView held inside the dialog's fl_web container.
        val web = find(dialog.dialog!!.requireViewById(R.id.fl_web), WebView::class.java)!!
        assertEquals("http://privacy.example/yszc.html", shadowOf(web).lastLoadedUrl)
        dialog.dialog!!.requireViewById<android.view.View>(R.id.consentClauseTv).performClick()
        waitUntil { !dialog.isAdded }
        assertTrue(UserStore.getMmkv().decodeBool("readClause", false))
        // A second start after agreeing must find no dialog, since readClause is now true.
        assertNull(clause(Robolectric.buildActivity(MainActivity::class.java).setup().get()))
    }

    @Test
    fun refusingTheClauseClosesTheApp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        clause(activity)!!.dialog!!.requireViewById<android.view.View>(R.id.refuseClauseTv).performClick()
        waitUntil { activity.isFinishing }
        assertFalse(UserStore.isLoggedIn())
    }
}
