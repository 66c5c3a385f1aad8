/*
 * Opens WebViewActivity the way callers do, through WebViewActivity.start from a plain host
 * activity, then builds it from the intent that call started. A URL is loaded as a page, while
 * HTML text is wrapped in a full html document and loaded as data. The title bar shows the given
 * title, and its back arrow finishes the screen.
 */
package com.model.sketch3d.core

import android.webkit.WebView
import android.widget.FrameLayout
import com.model.sketch3d.AppTestBase
import com.model.sketch3d.R
import com.model.sketch3d.ui.WebViewActivity
import com.model.sketch3d.widgets.TitleLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WebViewActivityTest : AppTestBase() {

    private fun open(url: String, title: String): WebViewActivity {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        WebViewActivity.start(host, url, title)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    /**
     * The WebView sits inside the fl_web frame without an id of its own, so it is found by type.
     */
    private fun web(activity: WebViewActivity) = find(activity.requireViewById<FrameLayout>(R.id.fl_web), WebView::class.java)!!

    @Test
    fun pageUrlLoadsUnderItsTitle() {
        val activity = open("http://app.example/page.html", "隐私政策")
        assertEquals("http://app.example/page.html", shadowOf(web(activity)).lastLoadedUrl)
        assertEquals("隐私政策", activity.requireViewById<TitleLayout>(R.id.titleBar).binding.tvTitleText.text.toString())
    }

    @Test
    fun htmlTextLoadsWrappedInAPage() {
        // Given HTML text instead of a URL, the screen loads it as data wrapped between
        // <html><head> and </body></html>.
        val loaded = shadowOf(web(open("<p>用户协议</p>", "用户协议"))).lastLoadDataWithBaseURL
        // The message argument prints the loaded data when the check fails.
        assertTrue(loaded.data, loaded.data.startsWith("<html><head>") && loaded.data.contains("<p>用户协议</p>"))
        assertTrue(loaded.data.endsWith("</body></html>"))
        assertEquals("text/html", loaded.mimeType)
    }

    @Test
    fun backArrowClosesTheScreen() {
        val activity = open("http://app.example/page.html", "")
        activity.requireViewById<TitleLayout>(R.id.titleBar).binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
