/*
 * Fetches one page of 20 issues for the activity's current page with a form POST and passes the
 * parsed list to showIssueList on the main thread. On failure it moves the page counter back one
 * step, but not below 1, and shows an error tip: page 3 failing drops to 2, while page 1 stays 1.
 * After either outcome it dismisses the wait dialog and ends both the refresh and the load-more
 * states of the refresh layout, so whichever gesture started the load stops.
 */
package com.model.sketch3d.ui.mine

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.data.IssueBean
import com.model.sketch3d.data.ResponseParser
import com.model.sketch3d.ext.getMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class IssueLoadCoroutine(private val activity: IssueActivity) {


    @OptIn(ExperimentalStdlibApi::class)
    suspend fun run() {
        val params = RxHttp.postForm("QuestionsList")
        params.add("Page", activity.page)
        params.add("PageSize", 20)
        // typeOf keeps the element type of List<IssueBean> rather than the erased List, so the
        // parser can build the typed result.
        val request = params.toAwait(
            ResponseParser<List<IssueBean>>(typeOf<List<IssueBean>>().javaType)
        )
        runCatching {
            request.await()
        }.onSuccess {
            withContext(Dispatchers.Main) {
                activity.showIssueList(it)
            }
        }.onFailure {
            // The failed page is asked for again by the next load-more.
            if (activity.page > 1) activity.page--
            withContext(Dispatchers.Main) {
                TipDialog.show(it.getMsg(), WaitDialog.TYPE.ERROR)
            }
        }
        withContext(Dispatchers.Main) {
            WaitDialog.dismiss()
            activity._binding.refreshLayout.finishRefresh()
            activity._binding.refreshLayout.finishLoadMore()
        }
    }


}
