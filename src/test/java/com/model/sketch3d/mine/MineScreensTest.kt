/*
 * Exercises the screens reached from the Mine tab: buying VIP, the FAQ list, study records,
 * favourites and about. Each runs against the stub server with a freshly logged-in account. call
 * posts form requests under the current user to set up server-side favourites and study records
 * before a screen opens. openRow switches a ViewPager page and returns a row from the shown list
 * that holds a given title. detachWhileLoading checks that list fragments survive losing their
 * view mid-request, and other tests walk paging with the refresh layout's autoLoadMore and
 * autoRefresh.
 */
package com.model.sketch3d.mine

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.support.UserStore
import com.model.sketch3d.AppTestBase
import com.model.sketch3d.adapter.BuyVipViewHolder
import com.model.sketch3d.adapter.IssueViewHolder
import com.model.sketch3d.data.UserInfoBean
import com.model.sketch3d.mine.ProfileTest.Companion.click
import com.model.sketch3d.mine.ProfileTest.Companion.find
import com.model.sketch3d.ui.WebViewActivity
import com.model.sketch3d.ui.information.InformationDetailActivity
import com.model.sketch3d.ui.mine.AboutActivity
import com.model.sketch3d.ui.mine.BuyVipActivity
import com.model.sketch3d.ui.mine.CollectModelFragment
import com.model.sketch3d.ui.mine.IssueActivity
import com.model.sketch3d.ui.mine.MyLikesFragment
import com.model.sketch3d.ui.mine.MyWorksFragment
import com.model.sketch3d.ui.mine.StudyRecordActivity
import com.model.sketch3d.ui.mine.UserCollectActivity
import com.model.sketch3d.ui.model.ModelExhibitionActivity
import com.model.sketch3d.widgets.QrCodeDialogFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

/** Buy-VIP, FAQ, study records, favourites and about, logged in as a fresh account. */
class MineScreensTest : AppTestBase() {

    @Before
    fun loggedIn() {
        UserStore.getMmkv().clearAll()
        loginNewUser()
    }

    /**
     * Only positions already laid out have a holder, so callers wait for the holder before using
     * this.
     */
    private fun RecyclerView.holder(i: Int) = findViewHolderForAdapterPosition(i)!!

    /**
     * Folds each key/value pair into one form request, always adds the current UserId last, and
     * blocks until the body comes back as a String. For example, call("EditCollect", "ProjectId"
     * to "m01") posts ProjectId=m01 and the user's id.
     */
    private fun call(path: String, vararg params: Pair<String, Any>): String = runBlocking {
        params.fold(RxHttp.postForm(path)) { r, (k, v) -> r.add(k, v) }.add("UserId", UserStore.getUserId())
            .toAwaitResponse<String>().await()
    }

    @Test
    fun buyVipShowsPlansPrivilegesBuyersAndThePayCode() {
        val activity = Robolectric.buildActivity(BuyVipActivity::class.java).setup().get()
        val list = activity._binding.buyVipDataRv
        // Both the count of three plans and a laid-out third holder are needed before holder(2)
        // can be read.
        waitUntil { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(2) != null }
        fun selected(i: Int) = (list.holder(i) as BuyVipViewHolder).binding.selectedGroup.visibility == View.VISIBLE
        // The first plan starts selected, and a tap on the third moves the single selection there.
        assertEquals(listOf(true, false, false), (0..2).map(::selected))
        assertEquals("年度会员", (list.holder(2) as BuyVipViewHolder).binding.customYiText.text.toString())
        assertEquals("¥128", (list.holder(2) as BuyVipViewHolder).binding.secondValueText.text.toString())
        click((list.holder(2) as BuyVipViewHolder).binding.buyVipPriceItemView)
        waitUntil { selected(2) }
        assertEquals(listOf(false, false, true), (0..2).map(::selected))

        // The privileges are rendered in a WebView inside flWeb, and its shadow records the HTML
        // passed to loadDataWithBaseURL.
        val web = find(activity._binding.flWeb) { it is android.webkit.WebView } as android.webkit.WebView
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("全部会员模型"))
        // The buyers strip shows entries ending in the purchase text, and 13900001111 never
        // appears in any shown text.
        waitUntil { texts(activity).any { it.endsWith("刚刚购买了会员包") } }
        assertFalse(texts(activity).any { it.contains("13900001111") })

        // Buying only opens the pay-code dialog. The user stays non-VIP both locally and on the
        // server, where accountType remains 0.
        activity._binding.buyBtn.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("QRCodeDialogFragment") is QrCodeDialogFragment }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("QRCodeDialogFragment") as QrCodeDialogFragment).dialog!!
        assertTrue("开通会员，解锁全部模型" in texts(dialog.window!!.decorView))
        assertFalse(UserStore.isVip())
        val onServer = runBlocking {
            RxHttp.postForm("UserInfo").add("Id", UserStore.getUserId()).toAwaitResponse<UserInfoBean>().await()
        }
        assertEquals(0, onServer.accountType)
    }

    @Test
    fun faqListsUnfoldsAndPages() {
        val activity = Robolectric.buildActivity(IssueActivity::class.java).setup().get()
        val list = activity._binding.recyclerView
        // The first page holds 20 questions.
        waitUntil { list.adapter?.itemCount == 20 && list.findViewHolderForAdapterPosition(0) != null }
        val first = (list.holder(0) as IssueViewHolder).binding
        assertEquals("Q1", first.issueNumberTv.text.toString())
        assertEquals("如何查看3D模型？", first.issueTitleTv.text.toString())
        // Answers start collapsed, and tapping the title shows the answer.
        assertEquals(View.GONE, first.issueContentTv.visibility)
        click(first.issueTitleItemView)
        waitUntil { (list.holder(0) as IssueViewHolder).binding.issueContentTv.visibility == View.VISIBLE }

        val pull = activity._binding.refreshLayout
        // Loading more adds four questions, 24 in all. A further load finds nothing, shows the
        // no-more toast and keeps the count at 24. A refresh then goes back to the first page of
        // 20.
        pull.autoLoadMore()
        waitAnimated { list.adapter?.itemCount == 24 && pull.state == RefreshState.None }
        // Position 23 is off screen and has no holder until the list scrolls to it.
        list.scrollToPosition(23)
        waitUntil { list.findViewHolderForAdapterPosition(23) != null }
        assertEquals("Q24", (list.holder(23) as IssueViewHolder).binding.issueNumberTv.text.toString())
        pull.autoLoadMore()
        waitAnimated { ShadowToast.getTextOfLatestToast() == "没有更多数据了~" && pull.state == RefreshState.None }
        assertEquals(24, list.adapter!!.itemCount)
        pull.autoRefresh()
        waitAnimated { list.adapter?.itemCount == 20 && pull.state == RefreshState.None }
    }

    @Test
    fun studyRecordListsAnOpenedArticle() {
        // Opening article p02 is recorded on the server first, so the study record list has a row.
        call("AddXxCoupon", "Id" to "p02", "Type" to 1)
        val activity = Robolectric.buildActivity(StudyRecordActivity::class.java).setup().get()
        assertEquals("学习记录", texts(activity._binding.titleBar).first())
        // Page 0 of the pager holds the article row.
        val row = openRow(activity._binding.viewPager, 0, "人体速写范例 02")
        click(row)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(InformationDetailActivity::class.java.name, next.component!!.className)
        // The article id is passed in the id extra.
        assertEquals("p02", next.getStringExtra("id"))
    }

    @Test
    fun favouritesListModelsAndArticles() {
        // CzType 1 adds a favourite, and CzType 2 later removes one. InfoType 1 items show on the
        // models page and InfoType 2 items on the pictures page.
        call("EditCollect", "ProjectId" to "m01", "InfoType" to 1, "CzType" to 1)
        call("EditCollect", "ProjectId" to "p03", "InfoType" to 2, "CzType" to 1)
        val activity = Robolectric.buildActivity(UserCollectActivity::class.java).setup().get()
        val pager = activity._binding.viewPager
        // The three tabs are checked by their titles.
        assertEquals(listOf("模型", "图片", "视频"), (0..2).map { pager.adapter!!.getPageTitle(it).toString() })
        click(openRow(pager, 0, "人体站姿 01"))
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val model = shadowOf(activity).nextStartedActivity
        assertEquals(ModelExhibitionActivity::class.java.name, model.component!!.className)
        // Models open the exhibition screen keyed by modelId, while pictures use the id extra.
        assertEquals("m01", model.getStringExtra("modelId"))
        click(openRow(pager, 1, "人体速写范例 03"))
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("p03", shadowOf(activity).nextStartedActivity.getStringExtra("id"))
    }

    /** Detaches [fragment] while [load]'s request is out, lets it answer, then attaches it again; nothing may crash. */
    private fun detachWhileLoading(activity: FragmentActivity, fragment: Fragment, load: () -> Unit) {
        // Any exception that reaches the default uncaught handler is collected instead of ending
        // the run. The old handler is restored in finally, even if the wait fails.
        val crashes = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            load()
            // The detach is committed at once, after load has started its request, so the answer
            // arrives for a fragment with no view.
            activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
            letCallsEnd()
            waitUntil { true }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        assertEquals(emptyList<Throwable>(), crashes)
        // Attaching again recreates the view, so callers can check what the list shows afterwards.
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
    }

    @Test
    fun favouriteModelsRetryAFailedPageOutliveTheirViewAndClearWhenAllAreRemoved() {
        // 21 ids, m01 to m21, are one more than the 20-item first page, so exactly one item is on
        // page two.
        val ids = (1..21).map { "m" + it.toString().padStart(2, '0') }
        ids.forEach { call("EditCollect", "ProjectId" to it, "InfoType" to 1, "CzType" to 1) }
        val activity = Robolectric.buildActivity(UserCollectActivity::class.java).setup().get()
        val models = activity.fragments[0] as CollectModelFragment
        waitUntil { models.adapter.itemCount == 20 }
        // The next CollectList call fails, so the first load-more adds nothing. The second
        // load-more must retry the same page and bring the count to 21.
        server.failNext("CollectList")
        models.binding.refreshLayout.autoLoadMore()
        waitAnimated { models.binding.refreshLayout.state == RefreshState.None }
        models.binding.refreshLayout.autoLoadMore()
        waitAnimated { models.adapter.itemCount == 21 && models.binding.refreshLayout.state == RefreshState.None }

        // After the detach and reattach, the list shows the first page of 20 again.
        detachWhileLoading(activity, models) { models.loadData() }
        waitUntil { models.adapter.itemCount == 20 }

        // Removing every favourite and refreshing must empty the list instead of keeping old rows.
        ids.forEach { call("EditCollect", "ProjectId" to it, "InfoType" to 1, "CzType" to 2) }
        models.binding.refreshLayout.autoRefresh()
        waitAnimated { models.adapter.itemCount == 0 && models.binding.refreshLayout.state == RefreshState.None }
    }

    @Test
    fun favouritePicturesStartAgainFromTheFirstPageWhenTheirViewComesBack() {
        (1..21).forEach { call("EditCollect", "ProjectId" to "p" + it.toString().padStart(2, '0'), "InfoType" to 2, "CzType" to 1) }
        val activity = Robolectric.buildActivity(UserCollectActivity::class.java).setup().get()
        val pictures = activity.fragments[1] as MyWorksFragment
        waitUntil { pictures.adapter?.itemCount == 20 }
        pictures.binding.refreshLayout.autoLoadMore()
        waitAnimated { pictures.adapter?.itemCount == 21 && pictures.binding.refreshLayout.state == RefreshState.None }
        // Detaching and attaching destroys and recreates the view, and the list must restart at
        // the first 20 instead of keeping 21.
        activity.supportFragmentManager.beginTransaction().detach(pictures).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(pictures).commitNow()
        waitUntil { pictures.adapter?.itemCount == 20 }
    }

    @Test
    fun studyRecordsOutliveTheirView() {
        call("AddXxCoupon", "Id" to "p02", "Type" to 1)
        val activity = Robolectric.buildActivity(StudyRecordActivity::class.java).setup().get()
        val pictures = activity.fragments[0] as MyLikesFragment
        // The one study record created above gives one row, and it must still be there after the
        // mid-request detach.
        waitUntil { pictures.adapter?.itemCount == 1 }
        detachWhileLoading(activity, pictures) { pictures.loadData() }
        waitUntil { pictures.adapter?.itemCount == 1 }
    }

    /** Shows the pager's page and returns the clickable row whose text is [title]. */
    private fun openRow(pager: ViewPager, page: Int, title: String): View {
        // isShown stops lists on neighbouring pages, which ViewPager also keeps laid out, from
        // matching. The first child of the matching list is returned.
        pager.currentItem = page
        var row: View? = null
        waitUntil {
            row = find(pager) { it is RecyclerView && it.isShown && find(it) { t -> t is TextView && t.text.toString() == title } != null }
                ?.let { rv -> (rv as RecyclerView).getChildAt(0) }
            row != null
        }
        return row!!
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheTerms() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The version text is checked right after setup. versionPlaceholder fills later, and the
        // links are tapped only after it has.
        assertEquals("v1.0", activity._binding.aboutVersionTv.text.toString())
        waitUntil { activity.versionPlaceholder.isNotEmpty() }
        click(activity._binding.aboutAgreementTv)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val agreement = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, agreement.component!!.className)
        assertTrue(agreement.getStringExtra("url")!!.contains("欢迎使用本应用"))
        click(activity._binding.aboutClauseTv)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals("隐私政策", privacy.getStringExtra("title"))
        // This privacy address differs from the one the login screen opens.
        assertEquals("http://app.example/yszc.html", privacy.getStringExtra("url"))
    }
}
