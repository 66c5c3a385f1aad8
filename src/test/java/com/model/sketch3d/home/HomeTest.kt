/*
 * Runs the home tab against the stub server's feed. Each test starts the app logged out and waits
 * for the last section, the QR code, before reading the screen, because the sections load
 * separately. The tests cover the model, article and notice content, pull-to-refresh and a single
 * failing section. They also cover where each banner page, article row and the search bar lead,
 * the members-only gate on a model, and the QR dialog.
 */
package com.model.sketch3d.home

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.R
import com.model.sketch3d.data.InformationBean
import com.model.sketch3d.ui.WebViewActivity
import com.model.sketch3d.ui.home.HomeFragment
import com.model.sketch3d.ui.home.SearchActivity
import com.model.sketch3d.ui.information.InformationDetailActivity
import com.model.sketch3d.ui.login.LoginActivity
import com.model.sketch3d.ui.mine.BuyVipActivity
import com.model.sketch3d.ui.model.ModelExhibitionActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class HomeTest : HomeAreaTest() {

    @Test
    fun homeShowsTheServersFeed() {
        val main = startApp()
        val home = fragment(main) as HomeFragment
        waitUntil { home.qrCodeTitle.isNotEmpty() } // HomeEwm, the last of the five sections
        val shown = texts(main)
        // Top models with their tags (m01 and m02 free, m03 for members), the top articles, the ticker.
        assertEquals(listOf("免费", "人体站姿 01", "免费", "人体站姿 02", "会员", "人体站姿 03"),
            shown.subList(shown.indexOf("人体站姿 01") - 1, shown.indexOf("人体站姿 03") + 1))
        assertTrue(shown.containsAll(listOf("人体速写范例 01", "人体速写范例 02", "人体结构讲解视频 01")))
        val ticker = view<Banner<*, *>>(main, R.id.homeSketchInformationBanner).adapter
        // realCount counts only the data items, and getRealData maps each of them to its
        // InformationBean.
        val notices = (0 until ticker.realCount).map { (ticker.getRealData(it) as InformationBean).title }
        // Compared as a set, so the ticker's order is not checked.
        assertEquals(setOf("新模型上线：人体站姿系列", "会员权益说明", "素描入门指南"), notices.toSet())
        // At least one notice title must also be on screen.
        assertTrue(shown.any { it in notices })
        assertEquals(3, view<Banner<*, *>>(main, R.id.banner).realCount)
        waitUntil { view<AppCompatImageView>(main, R.id.homeQRCodeImg).drawable != null }
        // The QR image URL is the server's base URL plus the file path, so it follows whatever
        // port the server took.
        assertEquals(server.baseUrl() + "files/img/qrcode-home.png", home.qrCodeContent)
        assertEquals("扫码添加客服，获取更多素材", home.qrCodeTitle)
    }

    @Test
    fun pullToRefreshReloadsAndEnds() {
        val main = startApp()
        val home = fragment(main) as HomeFragment
        waitUntil { home.qrCodeTitle.isNotEmpty() }
        // Emptying the adapter first means the rows can only come back through the refresh.
        home.modelAdapter!!.differ.submitList(emptyList())
        waitUntil { !texts(main).contains("人体站姿 01") }
        val pull = view<SmartRefreshLayout>(main, R.id.pullLayout)
        pull.autoRefresh()
        // Passes only once the rows are back and the layout has returned to state None, which
        // means the refresh has ended.
        waitAnimated { texts(main).contains("人体站姿 01") && pull.state == RefreshState.None }
    }

    @Test
    fun aFailingSectionShowsItsTipAndTheOthersStillLoad() {
        server.failNext("ManikinTopList")
        val main = startApp()
        waitUntil { texts(main).contains("人体速写范例 01") && (fragment(main) as HomeFragment).qrCodeTitle.isNotEmpty() }
        // The models' error tip (DialogX's wait dialog in its error form) is still up after the last section loaded.
        assertEquals(WaitDialog.TYPE.ERROR.ordinal, WaitDialog.getType())
        assertTrue(texts(main).contains(WaitDialog.getMessage().toString()))
        assertTrue(!texts(main).contains("人体站姿 01"))
        // The banner section still loaded its three pages despite the models' failure.
        assertEquals(3, view<Banner<*, *>>(main, R.id.banner).realCount)
    }

    @Test
    fun bannersTickerAndArticleRowsOpenTheirTargets() {
        val main = startApp()
        waitUntil { texts(main).contains("人体速写范例 01") && view<Banner<*, *>>(main, R.id.banner).realCount == 3 }
        val banner = view<Banner<*, *>>(main, R.id.banner)
        fun clickBanner(real: Int) {
            // The banner's adapter position for real page r is r + 1, so real page 2 sits at
            // position 3. The view holder is awaited because it may not be bound right after the
            // jump.
            banner.setCurrentItem(real + 1, false)
            waitUntil { (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(real + 1) != null }
            (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(real + 1)!!.itemView.performClick()
        }
        clickBanner(0) // jumpType 4: the article a01
        started(main).let { assertEquals(InformationDetailActivity::class.java.name, it.component!!.className); assertEquals("a01", it.getStringExtra("id")) }
        clickBanner(1) // jumpType 2: a web page
        started(main).let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals(server.baseUrl() + "files/page/activity.html", it.getStringExtra("url"))
        }
        clickBanner(2) // jumpType 3: the model m01
        started(main).let { assertEquals(ModelExhibitionActivity::class.java.name, it.component!!.className); assertEquals("m01", it.getStringExtra("modelId")) }

        tap(row(view(main, R.id.homeInformationRv), "人体速写范例 02"))
        started(main).let { assertEquals(InformationDetailActivity::class.java.name, it.component!!.className); assertEquals("p02", it.getStringExtra("id")) }

        tap(view(main, R.id.homeSearchLayout))
        assertEquals(SearchActivity::class.java.name, started(main).component!!.className)
    }

    @Test
    fun aMemberModelOpensOnlyForALoggedInVip() {
        val main = startApp()
        waitUntil { texts(main).contains("人体站姿 03") }
        // The same row is tapped three times as the login state changes; it stays attached
        // throughout.
        val memberRow = row(view(main, R.id.homeModelRv), "人体站姿 03")
        tap(memberRow)
        // While logged out, a members-only model leads to the login screen.
        assertEquals(LoginActivity::class.java.name, started(main).component!!.className)

        login()
        tap(memberRow)
        // Logged in without VIP, the overdue hint is toasted and BuyVipActivity opens.
        assertEquals(main.getString(R.string.vip_overdue_hint), ShadowToast.getTextOfLatestToast())
        assertEquals(BuyVipActivity::class.java.name, started(main).component!!.className)

        login(vip = true)
        tap(memberRow)
        started(main).let { assertEquals(ModelExhibitionActivity::class.java.name, it.component!!.className); assertEquals("m03", it.getStringExtra("modelId")) }
    }

    @Test
    fun theQrImageOpensItsDialog() {
        val main = startApp()
        waitUntil { (fragment(main) as HomeFragment).qrCodeTitle.isNotEmpty() }
        tap(view(main, R.id.homeQRCodeImg))
        // The dialog lives in the home fragment's child manager under its tag, not in the
        // activity's manager.
        val dialog = (fragment(main) as HomeFragment).childFragmentManager.findFragmentByTag("QRCodeDialogFragment") as androidx.fragment.app.DialogFragment
        val window = dialog.requireDialog().window!!.decorView
        // The dialog's only text is the title; the image is awaited separately below.
        assertEquals(listOf("扫码添加客服，获取更多素材"), texts(window))
        waitUntil { window.findViewById<AppCompatImageView>(R.id.qrCodeImg)!!.drawable != null }
    }
}
