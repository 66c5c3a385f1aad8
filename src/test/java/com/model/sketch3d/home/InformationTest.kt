/*
 * Tests the information tab and the screens it leads to, with a user logged in through the stub
 * server. The tab holds two InformationListFragment pages, pictures then videos, each filled 20 at
 * a time. The detail screen is opened through InformationDetailActivity.start; it records the
 * article as studied and toggles its collect state, and the tests confirm both by reading
 * CollectList from the server. Video articles play in a PlayerView with a full-screen activity
 * that returns its position. A model's own article list and a stale login key are covered as well.
 */
package com.model.sketch3d.home

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import app.support.UserStore
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.model.sketch3d.R
import com.model.sketch3d.data.CollectBean
import com.model.sketch3d.ui.information.FullScreenVideoActivity
import com.model.sketch3d.ui.information.InformationDetailActivity
import com.model.sketch3d.ui.information.InformationFragment
import com.model.sketch3d.ui.information.InformationListActivity
import com.model.sketch3d.ui.information.InformationListFragment
import com.model.sketch3d.ui.login.LoginActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class InformationTest : HomeAreaTest() {

    /** The information tab of a logged-in user, its two pages loaded. */
    private fun openTab(): Pair<Activity, List<InformationListFragment>> {
        login()
        val main = startApp()
        view<BottomNavigationView>(main, R.id.nav_view).selectedItemId = R.id.navigation_information
        waitUntil { fragment(main) is InformationFragment }
        val pages = (fragment(main) as InformationFragment).fragments.map { it as InformationListFragment }
        // 20 items per page is the first page's size; both pages must have loaded before titles
        // are read.
        waitUntil { pages.all { it.adapter?.itemCount == 20 } }
        return main to pages
    }

    /**
     * Reads the adapter's current list, so rows not yet on screen count too.
     */
    private fun InformationListFragment.titles() = adapter!!.differ.currentList.map { it.title }

    /** The detail screen as a list row or a banner opens it. */
    private fun openDetail(id: String, title: String): InformationDetailActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        InformationDetailActivity.start(host, id, title)
        val intent = started(host)
        return Robolectric.buildActivity(InformationDetailActivity::class.java, intent).setup().get()
    }

    /**
     * In the tests below, type 1 holds the collected articles and type 2 the study records; only
     * page 1 is read, up to 50 ids.
     */
    private fun collects(type: Int) = ask<List<CollectBean>>("CollectList", "UserId" to UserStore.getUserId(),
        "CollectType" to type, "Page" to 1, "PageSize" to 50).map { it.projectId }

    @Test
    fun theTabListsPictureAndVideoArticles() {
        val (main, pages) = openTab()
        // "%02d" pads the number, so 7 gives "人体速写范例 07".
        assertEquals((1..20).map { "人体速写范例 %02d".format(it) }, pages[0].titles())
        assertEquals((1..20).map { "人体结构讲解视频 %02d".format(it) }, pages[1].titles())
        waitUntil { texts(main).containsAll(listOf("图片", "视频", "人体速写范例 01")) }
        // The pictures page shows first, so the video page is selected before its row can be
        // tapped.
        view<ViewPager>(main, R.id.informationTypeContentVp).currentItem = 1
        waitUntil { texts(main).contains("人体结构讲解视频 01") }
        tap(row(pages[1].binding!!.recyclerView, "人体结构讲解视频 01"))
        started(main).let { assertEquals(InformationDetailActivity::class.java.name, it.component!!.className); assertEquals("v01", it.getStringExtra("id")) }
    }

    @Test
    fun loadMoreAppendsThenStopsAndRefreshStartsOver() {
        val (_, pages) = openTab()
        val pull = pages[0].binding!!.refreshLayout
        pull.autoLoadMore()
        // The second page brings 4 more, 24 in all; the state returning to None means the load has
        // ended.
        waitAnimated { pages[0].adapter!!.itemCount == 24 && pull.state == RefreshState.None }
        assertEquals("人体速写范例 24", pages[0].titles().last())
        pull.autoLoadMore()
        // The next page is empty, which gives the no-more-data toast.
        waitAnimated { ShadowToast.getTextOfLatestToast() == "没有更多数据了~" && pull.state == RefreshState.None }
        // After that, autoLoadMore refuses to start another load.
        assertFalse(pull.autoLoadMore())
        pull.autoRefresh()
        // Refreshing goes back to the first 20 rows and allows loading more again.
        waitAnimated { pages[0].adapter!!.itemCount == 20 && pull.state == RefreshState.None }
        assertTrue(pull.autoLoadMore())
    }

    @Test
    fun anArticleShowsItsDetailAndBecomesAStudyRecord() {
        login()
        val detail = openDetail("p01", "人体速写范例 01")
        waitUntil { texts(detail).contains("人体速写范例 01") }
        assertTrue(texts(detail).contains("发布于 2024-03-24 10:00:00"))
        // The view count must be a whole text made of a number followed by its label.
        assertTrue(texts(detail).any { Regex("\\d+人看过").matches(it) })
        val web = find(view<FrameLayout>(detail, R.id.fl_web), WebView::class.java)!!
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("第1组人体速写参考图，附线条分析。"))
        // Opening the article adds it to the study records on the server.
        waitUntil { collects(2).contains("p01") }
    }

    @Test
    fun theCollectBoxCollectsAndCancels() {
        login()
        val detail = openDetail("p02", "人体速写范例 02")
        waitUntil { texts(detail).contains("人体速写范例 02") }
        val box = view<CheckBox>(detail, R.id.informationCollectCkb)
        tap(box)
        // The confirmation is read from the detail screen's texts, and the server's list is
        // checked after it.
        waitUntil { texts(detail).contains("收藏成功!") }
        assertTrue(box.isChecked)
        assertEquals(listOf("p02"), collects(1))
        tap(box)
        waitUntil { texts(detail).contains("已取消收藏!") }
        assertFalse(box.isChecked)
        // Tapping again removes the article from the server's collect list.
        assertEquals(emptyList<String>(), collects(1))
    }

    @Test
    fun aVideoPlaysAndGoesFullScreenAndBack() {
        login()
        val detail = openDetail("v01", "人体结构讲解视频 01")
        val playerView = view<PlayerView>(detail, R.id.videoPlayerView)
        waitUntil { playerView.player != null }
        val url = server.baseUrl() + "files/video/v01.mp4"
        assertTrue(playerView.isShown)
        // The player was given the video file at the server's base URL.
        assertEquals(url, playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        playerView.findViewById<android.view.View>(R.id.exo_fullscreen)!!.performClick()
        // Full screen is started for a result and carries the same URL as "videoUrl".
        val intent = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(FullScreenVideoActivity::class.java.name, intent.component!!.className)
        assertEquals(url, intent.getStringExtra("videoUrl"))
        val full = Robolectric.buildActivity(FullScreenVideoActivity::class.java, intent).setup().get()
        full.onBackPressed()
        // Pressing back in full screen sets RESULT_OK with a "videoPosition" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(full).resultCode)
        val back: Intent = shadowOf(full).resultIntent
        assertTrue(back.hasExtra("videoPosition"))
        // Hands the result back to the detail screen, which must accept it without failing.
        shadowOf(detail).receiveResult(intent, Activity.RESULT_OK, back)
    }

    @Test
    fun aModelsArticlesListOnlyThatModel() {
        login()
        val list = Robolectric.buildActivity(InformationListActivity::class.java,
            Intent().putExtra("id", "m01")).setup().get()
        val pages = list.fragments.map { it as InformationListFragment }
        // On the server, model m01 has 6 picture articles and 3 video articles, both fewer than a
        // page of 20.
        waitUntil { pages[0].adapter?.itemCount == 6 && pages[1].adapter?.itemCount == 3 }
        assertEquals((1..6).map { "人体速写范例 %02d".format(it) }, pages[0].titles())
        assertEquals((1..3).map { "人体结构讲解视频 %02d".format(it) }, pages[1].titles())
    }

    @Test
    fun aStaleLoginAsksToLogInAgain() {
        login()
        // Overwriting KeyGuid with a key the server does not know makes the next call be refused
        // as a stale login.
        UserStore.saveValue("stale-key", "KeyGuid")
        val detail = openDetail("p03", "人体速写范例 03")
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证信息已失效，请重新登录！" }
        // The refusal also logs the user out.
        assertFalse(UserStore.isLoggedIn())
        assertTrue(detail.isFinishing)
        assertEquals(LoginActivity::class.java.name, started(detail).component!!.className)
    }
}
