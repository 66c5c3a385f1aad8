package com.model.sketch3d.ui.home

import android.content.Intent
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.data.ImgBannerBean
import com.model.sketch3d.data.InformationBean
import com.model.sketch3d.ui.WebViewActivity
import com.model.sketch3d.ui.information.InformationDetailActivity
import com.model.sketch3d.ui.model.ModelExhibitionActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.listener.OnBannerListener
import kotlinx.coroutines.d0_2
import kotlinx.coroutines.k0_2
import kotlinx.coroutines.launch
import o5.e_2

/**
 * 数据监听（广告/轮播图点击事件，下拉刷新）
 */
class HomeClickListener(
    val fragment: HomeFragment,
    val type: Int,
) : e_2,
    OnBannerListener<Any> {
    private companion object {
        //广告图
        private const val AdvertisingBanner = 1
    }

    override fun OnBannerClick(data: Any?, position: Int) {
        when (type) {
            AdvertisingBanner -> {
                //广告图
                val bean = data as ImgBannerBean
                when (bean.jumpType) {
                    //跳转到资讯详情
                    4 -> {
                        InformationDetailActivity.DEFAULT_INSTANCE.start(fragment.requireContext(),
                            bean.jumpUrl,
                            bean.title)
                    }

                    //跳转到网址
                    2 -> {
                        WebViewActivity.DEFAULT_INSTANCE.start(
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
                    val bean = data as InformationBean
                    //跳转到资讯详情
                    InformationDetailActivity.DEFAULT_INSTANCE.start(fragment.requireContext(),
                        bean.id,
                        bean.title)
                }
            }
        }
    }

    override fun d(refreshLayout: SmartRefreshLayout) {
        //刷新数据
        WaitDialog.show("数据加载中...")
        d0_2.l(fragment).launch(k0_2.b) {
            WaitDialog.dismiss()
        }
    }
}
