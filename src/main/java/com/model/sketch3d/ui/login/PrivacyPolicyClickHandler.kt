/*
 * On tap, opens the privacy policy page in WebViewActivity, but only once the activity's
 * clauseContent is non-empty; until then the tap does nothing.
 */
package com.model.sketch3d.ui.login

import android.view.View
import com.model.sketch3d.ui.WebViewActivity

class PrivacyPolicyClickHandler(private val activity: LoginActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        if (activity.clauseContent.isNotEmpty()) {
            WebViewActivity.start(activity, "http://privacy.example/yszc.html", "隐私政策")
        }

    }

}
