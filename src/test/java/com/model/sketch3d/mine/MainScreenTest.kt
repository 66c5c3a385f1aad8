/*
 * Checks the main screen's Mine tab, and how the main screen reacts to a logout or to a stored
 * login the server refuses. openMine builds the main activity, selects the Mine tab in the bottom
 * navigation, and waits for the MineFragment nested in a child fragment manager to resume. Users
 * are set up through the stub server and the user store before the main screen opens. Each test
 * first clears the view-model registry and the store, keeping only the readClause flag.
 */
package com.model.sketch3d.mine

import app.support.UserStore
import app.support.ViewModelRegistry
import com.google.gson.Gson
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.model.sketch3d.AppTestBase
import com.model.sketch3d.R
import com.model.sketch3d.data.UserInfoBean
import com.model.sketch3d.mine.ProfileTest.Companion.click
import com.model.sketch3d.mine.ProfileTest.Companion.login
import com.model.sketch3d.ui.MainActivity
import com.model.sketch3d.ui.login.LoginActivity
import com.model.sketch3d.ui.mine.AboutActivity
import com.model.sketch3d.ui.mine.BuyVipActivity
import com.model.sketch3d.ui.mine.IssueActivity
import com.model.sketch3d.ui.mine.MineFragment
import com.model.sketch3d.ui.mine.StudyRecordActivity
import com.model.sketch3d.ui.mine.UserCollectActivity
import com.model.sketch3d.ui.mine.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

/** The Mine tab of the main screen, and the main screen's answers to a logout and to a refused login. */
class MainScreenTest : AppTestBase() {

    @Before
    fun clauseRead() {
        // Main screens of earlier tests still observe the process-wide event channels.
        ViewModelRegistry.instance.viewModels.clear()
        UserStore.getMmkv().clearAll()
        UserStore.saveValue(true, "readClause")
    }

    private fun openMine(): Pair<MainActivity, MineFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId acts like tapping the Mine tab.
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_mine
        lateinit var mine: MineFragment
        // MineFragment sits inside a host fragment's child manager, so the search flattens one
        // level of children. The wait also requires isResumed, so the fragment's views are live
        // before they are read.
        waitUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MineFragment>().firstOrNull()?.takeIf { it.isResumed }?.also { mine = it } != null
        }
        return main to mine
    }

    @Test
    fun mineTabShowsTheUserAndOpensEachRow() {
        loginNewUser()
        // The main screen refreshes the stored user from the server (UserInfo), so the phone is set there.
        UserStore.saveUserInfo(runBlocking {
            // The stored user is copied with a new phone number and sent as JSON. The server's
            // answer then replaces the stored copy.
            RxHttp.postJson("EditUserInfo").addAll(Gson().toJson(UserStore.getUserInfo()!!.also { it.phone = "13912345678" }))
                .toAwaitResponse<UserInfoBean>().await()
        })
        val (main, mine) = openMine()
        val id = UserStore.getUserId()
        // The phone is shown masked: 13912345678 becomes 1391234**** with the last four digits
        // hidden.
        assertTrue("1391234****" in texts(main))
        // A user without a nickname is shown with the fixed prefix plus four characters of the id;
        // substring(10, 14) takes characters 10 to 13.
        assertTrue("新用户" + id.substring(10, 14) in texts(main))
        assertFalse(mine.binding!!.mineUserVipView.isShown)
        val rows = mine.binding!!.run {
            listOf(mineBuyVipLayout to BuyVipActivity::class, mineUserInfoLayout to UserInfoActivity::class,
                mineStudyRecordLayout to StudyRecordActivity::class, mineCollectionLayout to UserCollectActivity::class,
                mineIssueLayout to IssueActivity::class, mineAboutLayout to AboutActivity::class)
        }
        // Each row must start its own screen. nextStartedActivity consumes the intent, so the next
        // row's wait sees only its own.
        for ((row, screen) in rows) {
            click(row)
            waitUntil { shadowOf(main).peekNextStartedActivity() != null }
            assertEquals(screen.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun vipUserSeesTheVipRow() {
        val account = loginNewUser()
        // The server marks the account as VIP, and logging in again stores the updated user before
        // the main screen opens.
        server.makeVip(account)
        UserStore.saveUserInfo(login(account, "123456"))
        val (main, mine) = openMine()
        assertTrue(mine.binding!!.mineUserVipView.isShown)
        assertEquals("1", mine.binding!!.mineUserVipLevelTv.text.toString())
        assertTrue(UserStore.isVip())
    }

    @Test
    fun logoutFromTheProfileGoesBackToHome() {
        loginNewUser()
        val (main, mine) = openMine()
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        click(profile._binding.submitBtn)
        // The test waits for both the profile to finish and the main screen to switch to the home
        // tab.
        waitUntil { profile.isFinishing && main.currentNavId == R.id.navigation_home }
        assertEquals(R.id.navigation_home, main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId)
        assertFalse(UserStore.isLoggedIn())
    }

    @Test
    fun aLoginTheServerRefusesSendsTheUserToLogIn() {
        UserStore.saveUserInfo(UserInfoBean(id = "00000000-0000-0000-0000-000000000000"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The main screen finishes on its own, its next started activity is the login screen, and
        // the store is left logged out.
        waitUntil { main.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(UserStore.isLoggedIn())
    }
}
