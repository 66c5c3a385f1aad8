package com.model.sketch3d.ui.mine

import com.model.sketch3d.data.CollectBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.wrapper.param.RxHttp
import rxhttp.toAwait
import rxhttp.toAwaitResponse
import app.support.UserStore

suspend fun MyWorksFragment.LoadMyCollect() {
    // The request runs on the caller's dispatcher; every UI update switches to the main thread.
    runCatching {
        // CollectType is 1 here and 2 in LoadUserCollect, and the rest of the query matches.
        RxHttp.get("CollectList")
            .add("Page", page)
            .add("CollectType", 1)
            .add("PageSize", 20)
            .add("InfoType", dataType)
            .add("UserId", UserStore.getUserId())
            .toAwaitResponse<List<CollectBean>>()
            .await()
    }.onSuccess { res ->
        withContext(Dispatchers.Main) { ApplyCollectResult(res) }
    }.onFailure { fail ->
        // The failed page is asked for again by the next load-more.
        if (page > 1) page--
        withContext(Dispatchers.Main) { ShowErrorTip(fail) }
    }
    // This runs whether the request succeeded or failed, after the result or error has been shown.
    withContext(Dispatchers.Main) { FinishRefresh() }
}
