package com.model.sketch3d.ui.information

import com.model.sketch3d.data.InformationBean
import com.model.sketch3d.data.ResponseParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

class LoadInformationListAction(private val fragment: InformationListFragment) : suspend (CoroutineScope) -> Unit {

    /** The form InformationListFragment.loadData hands to launch as its block; the second argument is unused. */
    constructor(fragment: InformationListFragment, unused: Any?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke() {
        // Page, type and manikin id are read from the fragment at call time, so set them before
        // invoking.
        val request = RxHttp.postForm("InformationList")
        request.add("Page", fragment.page)
        request.add("Type", fragment.dataType)
        request.add("ManikinId", fragment.manikinId)
        request.add("PageSize", 20)
        val listAwait: Await<List<InformationBean>> =
            request.toAwait(ResponseParser(typeOf<List<InformationBean>>().javaType))
        // Any failure from awaiting the request becomes an error tip rather than an exception.
        runCatching {
            listAwait.await()
        }.onSuccess { bean ->
            // UI updates run on the main thread
            withContext(Dispatchers.Main) { fragment.appendListTask(bean) }
        }.onFailure {
            // The failed page is asked for again by the next load-more.
            if (fragment.page > 1) fragment.page--
            withContext(Dispatchers.Main) { ShowErrorTipAction(it).invoke() }
        }
        // Runs after either branch, so the refresh state is always cleared last.
        withContext(Dispatchers.Main) { FinishRefreshAction(fragment).invoke() }
    }
}
