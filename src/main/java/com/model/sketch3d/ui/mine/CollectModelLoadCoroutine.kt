package com.model.sketch3d.ui.mine

import app.support.UserStore
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.data.CollectBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import http.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import param.HttpParams
import rxhttp.toAwait
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Loads one page of collected items; network work stays on the caller's dispatcher and only UI
 * updates switch to Main.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun CollectModelFragment.collectPageLoader() {
    val post = HttpClient.postForm("CollectList")
    HttpParams.add(post, "Page", page)
    HttpParams.add(post, "CollectType", 1)
    HttpParams.add(post, "PageSize", 20)
    HttpParams.add(post, "InfoType", 1)
    HttpParams.add(post, "UserId", UserStore.getUserId())
    val request = post.toAwait(
        HttpClient.responseParser<MutableList<CollectBean>>(typeOf<MutableList<CollectBean>>().javaType)
    )
    kotlin.runCatching {
        request.await()
    }.onSuccess {
        withContext(Dispatchers.Main) {
            // Page 1 with items goes through the differ and later non-empty pages are appended.
            // Any empty result stops loading more and shows the toast; an empty page 1 clears the list.
            if (it.isNotEmpty() && page == 1) {
                adapter.differ.submitList(it)
            } else if (page > 1 && it.isNotEmpty()) {
                adapter.appendItems(it)
            } else {
                if (page == 1) adapter.differ.submitList(it)
                (binding?.refreshLayout as? SmartRefreshLayout)?.setEnableLoadMore(false)
                Toaster.show("没有更多数据了~")
            }
        }
    }.onFailure {
        // The failed page is asked for again by the next load-more.
        if (page > 1) page--
        withContext(Dispatchers.Main) {
            it.showErrorTip()
        }
    }
    // Runs whether the request succeeded or failed, so the wait dialog and refresh state are
    // ended.
    withContext(Dispatchers.Main) {
        WaitDialog.dismiss()
        (binding?.refreshLayout as? SmartRefreshLayout)?.finishRefresh()
        (binding?.refreshLayout as? SmartRefreshLayout)?.finishLoadMore()
    }
}
