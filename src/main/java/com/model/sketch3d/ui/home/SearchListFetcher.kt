package com.model.sketch3d.ui.home

import com.model.sketch3d.data.ModelBean
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(ExperimentalStdlibApi::class)
suspend fun SearchActivity.loadSearchList() {
    val builder = e7.f_2.h("ManikinsSearchList")
    q7.j_2.Q0(builder, "Keywords", keyword)
    q7.j_2.Q0(builder, "Page", page)
    q7.j_2.Q0(builder, "PageSize", 20)
    val request = kotlinx.coroutines.channels.l_2.g(
        builder,
        e7.f_2.i(typeOf<List<ModelBean>>().javaType)
    )
    // Failures are caught rather than thrown, so finishRefreshCoroutine below always runs, whether
    // the list loaded or an error was shown.
    val result = kotlin.runCatching { request.await() }
    result.onSuccess {
        withContext(Dispatchers.Main) {
            updateSearchUi(it)
        }
    }
    result.onFailure { e ->
        withContext(Dispatchers.Main) {
            showError(e)
        }
    }
    withContext(Dispatchers.Main) {
        finishRefreshCoroutine()
    }
}
