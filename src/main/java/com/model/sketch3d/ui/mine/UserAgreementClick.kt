/*
 * Click handler that opens the address held in activity.versionPlaceholder in WebViewActivity; the
 * clicked view is unused.
 */
package com.model.sketch3d.ui.mine

import android.view.View
import com.model.sketch3d.ui.WebViewActivity

internal class UserAgreementClick(private val activity: AboutActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        WebViewActivity.start(activity, activity.versionPlaceholder, "用户协议")
    }
}
