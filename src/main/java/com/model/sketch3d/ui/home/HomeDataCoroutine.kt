/*
 * Loads the home screen's five data sets one after another: banner images, the model top list, two
 * information lists and a cover image. Each request is awaited inside its own runCatching, so a
 * failed request shows its own error tip and does not stop the later requests. Results and error
 * tips are handed to the fragment on the main dispatcher. The requests themselves run in whatever
 * context the caller provides. Only after all five requests have finished does the fragment's
 * refresh end.
 */
package com.model.sketch3d.ui.home

import com.model.sketch3d.data.BuyVipChildren
import com.model.sketch3d.data.ImgBannerBean
import com.model.sketch3d.data.InformationBean
import com.model.sketch3d.data.ModelBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * 主页数据请求方法
 */
class HomeDataCoroutine(private val fragment: HomeFragment) {

    suspend operator fun invoke() {

        // The requests run in sequence, so the total wait is the sum of all five. Catching each
        // one separately keeps a network or parse failure in one section from skipping the
        // sections after it.
        kotlin.runCatching {
            //轮播图请求
            RxHttp.get("BannerList").toAwaitResponse<MutableList<ImgBannerBean>>().await()
        }.onSuccess {
            withContext(Dispatchers.Main) {
                fragment.updateImageBanner(it)
            }
        }.onFailure {
            withContext(Dispatchers.Main) {
                errorTipDisplayTwo(it)
            }
        }

        kotlin.runCatching {
            //榜单数据请求
            RxHttp.get("ManikinTopList").toAwaitResponse<MutableList<ModelBean>>().await()
        }.onSuccess {
            withContext(Dispatchers.Main) {
                fragment.updateModelList(it)
            }
        }.onFailure {
            withContext(Dispatchers.Main) {
                errorTipDisplayThree(it)
            }
        }

        kotlin.runCatching {
            //资讯列表请求
            RxHttp.get("InformationTopList").toAwaitResponse<MutableList<InformationBean>>().await()
        }.onSuccess {
            withContext(Dispatchers.Main) {
                fragment.updateInformationList(it)
            }
        }.onFailure {
            withContext(Dispatchers.Main) {
                errorTipDisplayFour(it)
            }
        }

        kotlin.runCatching {
            //资讯列表请求
            RxHttp.get("InformationZxList").toAwaitResponse<MutableList<InformationBean>>().await()
        }.onSuccess {
            withContext(Dispatchers.Main) {
                fragment.updateInformationBanner(it)
            }
        }.onFailure {
            withContext(Dispatchers.Main) {
                errorTipDisplayFive(it)
            }
        }

        kotlin.runCatching {
            //首页二维码请求
            RxHttp.get("HomeEwm").toAwaitResponse<BuyVipChildren>().await()
        }.onSuccess {
            withContext(Dispatchers.Main) {
                fragment.updateCoverImage(it)
            }
        }.onFailure {
            withContext(Dispatchers.Main) {
                errorTipDisplayOne(it)
            }
        }

        // This runs whether or not any request failed, because every failure above has already
        // been caught.
        withContext(Dispatchers.Main) {
            //结束刷新
            fragment.finishRefreshSuspend()
        }

    }
}
