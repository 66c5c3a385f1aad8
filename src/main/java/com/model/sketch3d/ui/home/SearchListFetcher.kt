/*
 * Posts the keyword and current page, 20 items per page, to the search list endpoint and parses
 * the reply as a list of ModelBean. Results go to SearchResultsUpdate and failures to
 * ShowErrorTip, both on the main thread, and FinishRefreshCoroutine runs afterwards in either
 * case.
 */
package com.model.sketch3d.ui.home

import com.model.sketch3d.data.ModelBean
import com.model.sketch3d.data.ResponseParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

@OptIn(ExperimentalStdlibApi::class)
suspend fun SearchActivity.loadSearchList() {
    val builder = RxHttp.postForm("ManikinsSearchList")
    builder.add("Keywords", keyword)
    builder.add("Page", page)
    builder.add("PageSize", 20)
    val request: Await<MutableList<ModelBean>> = builder.toAwait(
        ResponseParser(typeOf<List<ModelBean>>().javaType)
    )
    // runCatching turns network or parse errors into a Result, so the call that ends the refresh
    // at the bottom is still reached.
    val result = kotlin.runCatching { request.await() }
    result.onSuccess {
        withContext(Dispatchers.Main) {
            SearchResultsUpdate(it, this@loadSearchList)()
        }
    }
    result.onFailure { e ->
        // The failed page is asked for again by the next load-more.
        if (page > 1) page--
        withContext(Dispatchers.Main) {
            ShowErrorTip(e)()
        }
    }
    withContext(Dispatchers.Main) {
        FinishRefreshCoroutine(this@loadSearchList)()
    }
}
