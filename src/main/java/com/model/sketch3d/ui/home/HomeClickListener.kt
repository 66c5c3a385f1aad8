/*
 * Handles home-screen banner taps and pull-to-refresh for HomeFragment. A banner click opens the
 * information detail, web page or model screen its data points to. A refresh reloads the page data
 * on a background thread. The type given at construction decides how click data is read, so one
 * class serves both banners.
 */
package com.model.sketch3d.ui.home

import android.content.Intent
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.data.ImgBannerBean
import com.model.sketch3d.data.InformationBean
import com.model.sketch3d.ui.WebViewActivity
import com.model.sketch3d.ui.information.InformationDetailActivity
import com.model.sketch3d.ui.model.ModelExhibitionActivity
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.youth.banner.listener.OnBannerListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 数据监听（广告/轮播图点击事件，下拉刷新）
 */
class HomeClickListener(
    val fragment: HomeFragment,
    val type: Int,
) : OnRefreshListener,
    OnBannerListener<Any> {
    /**
     * Only type 1 has a name; every other type, including the 0 that HomeFragment passes, falls to
     * the information-banner branch.
     */
    private companion object {
        //广告图
        private const val AdvertisingBanner = 1
    }

    override fun OnBannerClick(data: Any?, position: Int) {
        when (type) {
            AdvertisingBanner -> {
                //广告图
                val bean = data as ImgBannerBean
                // jumpType picks the target, and jumpUrl carries the information id, web address
                // or model id; any other jumpType, such as 1, is ignored.
                when (bean.jumpType) {
                    //跳转到资讯详情
                    4 -> {
                        InformationDetailActivity.start(fragment.requireContext(),
                            bean.jumpUrl,
                            bean.title)
                    }

                    //跳转到网址
                    2 -> {
                        WebViewActivity.start(
                            fragment.requireContext(),
                            bean.jumpUrl,
                            bean.title
                        )
                    }

                    //跳转到模型详情
                    3 -> {
                        val modelExhibitionIntent = Intent(fragment.context, ModelExhibitionActivity::class.java)
                        modelExhibitionIntent.putExtra("modelId", bean.jumpUrl)
                        modelExhibitionIntent.putExtra("modelTitle", bean.title)
                        fragment.startActivity(modelExhibitionIntent)
                    }

                    else -> {
                        //不处理
                    }
                }
            }

            else -> {
                //轮播图
                if (data != null) {
                    // Null data is skipped; otherwise the item must be an InformationBean or the
                    // cast throws.
                    val bean = data as InformationBean
                    //跳转到资讯详情
                    InformationDetailActivity.start(fragment.requireContext(),
                        bean.id,
                        bean.title)
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        //刷新数据
        WaitDialog.show("数据加载中...")
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed; HomeDataCoroutine(fragment) builds the task and the trailing () runs it.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            HomeDataCoroutine(fragment)()
        }
    }
}
