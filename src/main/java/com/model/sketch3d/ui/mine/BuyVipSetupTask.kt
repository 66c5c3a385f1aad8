/*
 * Fills the VIP purchase screen from a list of groups. Group 0's children become the rows of the
 * list adapter, with the first row pre-selected. Group 1's children are matched by code to set the
 * activity's pay type and pay title and to render an HTML body in an embedded web view. If the
 * list or group 0's children are empty, nothing is set up, and group 1 is ignored as well.
 */
package com.model.sketch3d.ui.mine

import android.util.TypedValue
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.just.agentweb.AgentWeb
import com.model.sketch3d.adapter.BuyVipAdapter
import com.model.sketch3d.data.BuyVipBean
import com.model.sketch3d.ui.WebTitleChromeClient

internal class BuyVipSetupTask(
    private val activity: BuyVipActivity,
    private val result: List<BuyVipBean>
) {

    fun execute() {
        val adapter = BuyVipAdapter(activity)
        (activity._binding.buyVipDataRv as RecyclerView).adapter = adapter
        if (result.isNotEmpty() && result[0].children.isNotEmpty()) {
            // The flag is set before submitList so the first row shows as selected right away;
            // this changes the bean inside the shared result list.
            result[0].children[0].isSelect = true
            adapter.differ.submitList(result[0].children)
            // Group 1 is read only when it exists, so a single-group result fills the list but
            // leaves the pay fields and the web view untouched.
            if (result.size >= 2) {
                // Beans whose code matches no branch are skipped. If several beans share a code,
                // the last one wins for payType and payTitle, and the web setup runs once per
                // match.
                result[1].children.forEach { bean ->
                    when (bean.code) {
                        "08ee2d4d-116c-49f1-b60c-9cdf9bd2cd6b" -> activity.payType = bean.cover ?: ""

                        "44b039a8-c030-4479-b5af-dac904245b8e" -> activity.payTitle = bean.customYi ?: ""

                        "aba8b79d-d344-4a80-ae6d-78956d1117d9" -> {
                            // A null content gives an empty page body instead of failing.
                            val content = bean.content ?: ""
                            // The -1, -1 layout params are MATCH_PARENT, so the web view fills
                            // flWeb.
                            val web = AgentWeb.with(activity)
                                .setAgentWebParent(activity._binding.flWeb as FrameLayout, FrameLayout.LayoutParams(-1, -1))
                                .useDefaultIndicator()
                                .setWebChromeClient(WebTitleChromeClient(2))
                                .createAgentWeb()
                                .ready()
                                .get()
                            web.agentWebSettings
                                .webSettings
                                .apply {
                                    useWideViewPort = true
                                    loadWithOverviewMode = true
                                    domStorageEnabled = true
                                }
                            // Converts 18sp to pixels using the display metrics. For example, a
                            // scaled density of 2.0 gives 36, and toInt truncates any fraction.
                            val size =
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    18f,
                                    activity.resources.displayMetrics
                                ).toInt()
                            // Wraps the raw content in a page whose CSS caps image and video width
                            // at the view width and sets the body font to the computed pixel size.
                            web.urlLoader.loadDataWithBaseURL(
                                null,
                                "<html><head><title></title><style>img {max-width:100%;} video {max-width:100%;} body {font-size:${size}px;}</style></head><body> ${content} <body></html>",
                                "text/html",
                                "utf-8",
                                null
                            )
                        }
                    }
                }
            }
        }
    }
}
