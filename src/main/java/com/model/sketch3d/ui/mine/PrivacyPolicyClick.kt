/*
 * Click handler that opens the privacy policy page at a fixed address in WebViewActivity; the
 * clicked view is unused.
 */
package com.model.sketch3d.ui.mine

import android.view.View
import com.model.sketch3d.ui.WebViewActivity

internal class PrivacyPolicyClick(private val activity: AboutActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        WebViewActivity.start(activity, "http://app.example/yszc.html", "隐私政策")
    }
}
