/*
 * Drives the model tab's ModeListFragment, hosted in a bare AppCompatActivity, and the category
 * list screen it opens, against the shared test server with the freshly registered account from
 * ModelTestBase. Every test starts with openTab, which attaches the fragment and waits until rows
 * are bound. row then brings a titled item into view and returns its view, and tap clicks it and
 * drains the main looper so that folds, toasts and started intents are in place before the
 * assertions. pullTwice runs two refreshes through SmartRefreshLayout and checks that each one
 * replaces the shown list.
 */
package com.model.sketch3d.model

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.model.sketch3d.R
import com.model.sketch3d.adapter.ModelAdapter
import com.model.sketch3d.adapter.ModelListAdapter
import com.model.sketch3d.ui.mine.BuyVipActivity
import com.model.sketch3d.ui.model.ModeListFragment
import com.model.sketch3d.ui.model.ModelExhibitionActivity
import com.model.sketch3d.ui.model.ModelListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The model tab and a category's list, logged in. */
class ModelTabTest : ModelTestBase() {

    /**
     * Set by openTab; the tests read texts, started intents and string resources from it, so
     * openTab must run first.
     */
    private lateinit var host: AppCompatActivity
    private lateinit var fragment: ModeListFragment

    private fun openTab(): RecyclerView {
        // track adds the controller to the list that ModelTestBase winds down after each test.
        host = track(Robolectric.buildActivity(AppCompatActivity::class.java).setup())
        fragment = ModeListFragment()
        // commitNow attaches the fragment synchronously, so its views exist for the findViewById
        // right after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rv = host.findViewById<RecyclerView>(R.id.modelListRv)!!
        // Waits both for a non-empty adapter and for a model title on screen, so category rows and
        // model rows are both bound before a test looks them up.
        waitUntil { (rv.adapter?.itemCount ?: 0) > 0 && "人体站姿 01" in texts(host) }
        return rv
    }

    private fun row(rv: RecyclerView, title: String): View {
        // Looks the title up in the differ's current list rather than among child views, because
        // rows off screen have no view; indexOfFirst gives -1 for a title that is not there.
        val list = (rv.adapter as ModelListAdapter).differ.currentList
        val position = list.indexOfFirst { it.title == title }
        // Scrolling and then idling the looper lays that position out, so
        // findViewHolderForAdapterPosition has a holder for the !! to return.
        rv.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tap(view: View) {
        view.performClick()
        // Idling runs whatever the click posted, such as a fold, a toast or a started activity,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Two pulls to refresh as the layout runs them: each reloads [content], and the layout comes back to rest. */
    private fun pullTwice(layout: SmartRefreshLayout, content: () -> Any) = repeat(2) {
        // The wait below compares by identity (!==), so a reload that submits a new list counts
        // even when its contents are equal.
        val before = content()
        // Fails at once if the layout does not start the refresh, instead of waiting out the
        // timeout.
        assertTrue(layout.autoRefresh())
        // Both conditions must hold, so the second of the two passes starts from a layout at rest.
        waitAnimated { content() !== before && layout.state == RefreshState.None }
    }

    @Test
    fun categoriesWithTheirModelsFoldAndRefresh() {
        val rv = openTab()
        val texts = texts(host)
        assertTrue(texts.containsAll(listOf("人体结构", "人体站姿 01", "会员", "免费")))
        val adapter = rv.adapter as ModelListAdapter
        // Two spans: the first row takes both and the next takes one, so a full-width row is
        // followed by half-width ones.
        val lookup = (rv.layoutManager as GridLayoutManager)
        assertEquals(2, lookup.spanCount)
        assertEquals(2, lookup.spanSizeLookup.getSpanSize(0))
        assertEquals(1, lookup.spanSizeLookup.getSpanSize(1))
        // Rows with pid "0" are the top-level categories; among them the first that is not c1 must
        // be c2.
        assertEquals("c2", adapter.differ.currentList.first { it.pid == "0" && it.id != "c1" }.id)

        // Tapping a category folds it: its models leave the screen and its arrow turns to -90
        // degrees; a second tap unfolds it.
        tap(row(rv, "人体结构"))
        assertFalse("人体站姿 01" in texts(host))
        assertEquals(-90f, row(rv, "人体结构").findViewById<View>(R.id.modelTypeArrowsImg)!!.rotation)
        tap(row(rv, "人体结构"))
        assertTrue("人体站姿 01" in texts(host))

        Thread.sleep(600) // a second tap within 500 ms is ignored
        // A third tap folds the category again; after the refreshes every row must be unfolded, so
        // the fold state is not carried across a reload.
        tap(row(rv, "人体结构"))
        pullTwice(host.findViewById<SmartRefreshLayout>(R.id.pullLayout)!!) { adapter.differ.currentList }
        assertTrue(adapter.differ.currentList.all { it.isUnfold })
    }

    @Test
    fun freeModelOpensTheViewerMemberModelNeedsVip() {
        val rv = openTab()
        // A free model starts ModelExhibitionActivity with its id and title as extras.
        tap(row(rv, "人体站姿 01"))
        val free = shadowOf(host).nextStartedActivity
        assertEquals(ModelExhibitionActivity::class.java.name, free.component!!.className)
        assertEquals("m01", free.getStringExtra("modelId"))
        assertEquals("人体站姿 01", free.getStringExtra("modelTitle"))

        // For a non-VIP account, a member model shows the overdue hint toast and starts
        // BuyVipActivity instead of the viewer.
        tap(row(rv, "人体站姿 03"))
        assertEquals(host.getString(R.string.vip_overdue_hint), ShadowToast.getTextOfLatestToast())
        assertEquals(BuyVipActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // The list is not reloaded after the account becomes VIP and relogin stores the new user,
        // so the next tap passes only if the VIP check is made when the row is tapped.
        server.makeVip(account)
        relogin()
        Thread.sleep(600) // a second tap within 500 ms is ignored
        tap(row(rv, "人体站姿 03"))
        val member = shadowOf(host).nextStartedActivity
        assertEquals(ModelExhibitionActivity::class.java.name, member.component!!.className)
        assertEquals("m03", member.getStringExtra("modelId"))
    }

    @Test
    fun categoryRowOpensItsListWhichRefreshes() {
        val rv = openTab()
        // Robolectric records the started intent without launching it, so the test builds
        // ModelListActivity from that intent itself.
        tap(row(rv, "人体肌肉分组"))
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ModelListActivity::class.java.name, intent.component!!.className)
        val list = track(Robolectric.buildActivity(ModelListActivity::class.java, intent).setup())
        val adapter = list.adapter as ModelAdapter
        // The list holds six models, m11 to m16 in that order.
        waitUntil { adapter.itemCount == 6 }
        assertTrue("人体肌肉分组" in texts(list))
        assertEquals((1..6).map { "m1$it" }, adapter.differ.currentList.map { it.id })
        // Rows reach the adapter before their cards are bound on screen, so the titles are awaited
        // separately.
        waitUntil { texts(list).containsAll(listOf("人体肌肉 01", "人体肌肉 02")) }
        // Searches only the laid-out children; both titles were awaited above, so their cards are
        // present.
        fun card(title: String) = list.binding.recyclerView.let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) }.first { title in texts(it) }
        }
        tap(card("人体肌肉 01"))
        assertEquals("m11", shadowOf(list).nextStartedActivity.getStringExtra("modelId"))
        tap(card("人体肌肉 02"))
        // A member model from this list gives the same hint and BuyVip screen as it does on the
        // tab.
        assertEquals(host.getString(R.string.vip_overdue_hint), ShadowToast.getTextOfLatestToast())
        assertEquals(BuyVipActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        // After two refreshes the count is still six, so a refresh replaces the page instead of
        // appending to it.
        pullTwice(list.binding.refreshLayout) { adapter.differ.currentList }
        assertEquals(6, adapter.itemCount)
    }
}
