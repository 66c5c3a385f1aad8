package com.model.sketch3d.ui.mine

import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.data.CollectBean
import com.model.sketch3d.ext.getMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.wrapper.param.RxHttp
import rxhttp.toAwait
import rxhttp.toAwaitResponse
import app.support.UserStore

suspend fun MyLikesFragment.LoadUserCollect() {
    // The request runs on the caller's dispatcher; every UI update switches to the main thread.
    runCatching {
        // This uses the same endpoint as LoadMyCollect but with CollectType 2, and each page holds
        // up to 20 items.
        RxHttp.get("CollectList")
            .add("Page", page)
            .add("InfoType", dataType)
            .add("CollectType", 2)
            .add("PageSize", 20)
            .add("UserId", UserStore.getUserId())
            .toAwaitResponse<List<CollectBean>>()
            .await()
    }.onSuccess { res ->
        withContext(Dispatchers.Main) {
            // A non-empty first page replaces the list and later non-empty pages append. An empty
            // result stops loading more; an empty page 1 clears the list.
            if (res.isNotEmpty() && page == 1) {
                adapter?.differ?.submitList(res)
            } else if (page > 1 && res.isNotEmpty()) {
                adapter?.appendItems(res)
            } else {
                if (page == 1) adapter?.differ?.submitList(res)
                binding?.refreshLayout?.setEnableLoadMore(false)
                Toaster.show("没有更多数据了~")
            }
        }
    }.onFailure { fail ->
        // The failed page is asked for again by the next load-more.
        if (page > 1) page--
        withContext(Dispatchers.Main) {
            TipDialog.show(fail.getMsg(), WaitDialog.TYPE.ERROR)
        }
    }
    // This runs after both success and failure, so the wait dialog always closes.
    withContext(Dispatchers.Main) {
        WaitDialog.dismiss()
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
    }
}
