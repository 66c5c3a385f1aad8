/*
 * On tap, passes the activity's agreementContent to WebViewActivity as the page to load, and does
 * nothing while that content is still empty.
 */
package com.model.sketch3d.ui.login

import android.view.View
import com.model.sketch3d.ui.WebViewActivity

class UserAgreementClickHandler(private val activity: LoginActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        if (activity.agreementContent.isNotEmpty()) {
            WebViewActivity.start(activity, activity.agreementContent, "用户协议")
        }
    }

}
