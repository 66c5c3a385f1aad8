/*
 * Fetches the InformationDetails record for projectId on the caller's thread. It then passes the
 * record to showDetailTask, or the error to handleErrorTask, on the main thread.
 */
package com.model.sketch3d.ui.information

import com.model.sketch3d.data.InformationBean
import coroutine.CoroutineUtils
import http.HttpClient
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import rxhttp.toAwait
import param.HttpParams
import app.support.UserStore

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun InformationDetailActivity.loadDetailTask() {
    runCatching {
        val params = HttpClient.post("InformationDetails").apply {
            HttpParams.add(this, "Id", projectId)
            HttpParams.add(this, "UserId", UserStore.getUserId())
            // A missing KeyGuid makes !! throw inside runCatching, so it reaches handleErrorTask
            // just like a network error.
            HttpParams.add(this, "KeyGuid", UserStore.getMmkv().decodeString("KeyGuid")!!)
        }
        params.toAwait(HttpClient.parser<InformationBean>(typeOf<InformationBean>().javaType)).await()
    }.onSuccess {
        CoroutineUtils.withContext(Dispatchers.Main) { showDetailTask(it) }
    }.onFailure {
        CoroutineUtils.withContext(Dispatchers.Main) { handleErrorTask(it) }
    }
    // Runs after either branch, so the wait dialog closes on both success and failure.
    CoroutineUtils.withContext(Dispatchers.Main) { dismissWaitTask() }
}
