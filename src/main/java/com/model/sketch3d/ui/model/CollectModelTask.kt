package com.model.sketch3d.ui.model

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import http.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import params.HttpParams
import rxhttp.wrapper.coroutines.Await
import app.support.UserStore
import types.TypeFactory

class CollectModelTask(private val activity: ModelExhibitionActivity) {

    /**
     * Same EditCollect request as cancelling, but with CzType 1. The response text becomes the
     * next ScId.
     */
    suspend fun run() {
        val request = HttpClient.post("EditCollect").apply {
            HttpParams.add(this, "CzType", 1)
            HttpParams.add(this, "ScId", activity.progressText)
            HttpParams.add(this, "UserId", UserStore.getUserId())
            HttpParams.add(this, "ProjectId", activity.modelId)
            HttpParams.add(this, "InfoType", 1)
        }
        // The response body is read as a plain String
        val call: Await<String> = kotlinx.coroutines.channels.l_2.g(
            request,
            HttpClient.parser(TypeFactory.createType(String::class, false))
        )

        // The result reaches the UI on the main thread. If the request fails, only the error tip
        // is shown and the buttons stay as they were.
        kotlin.runCatching { call.await() }
            .onSuccess { result ->
                withContext(Dispatchers.Main) {
                    CollectSuccessUpdate(activity, result).run()
                }
            }
            .onFailure { TipDialog.show("收藏失败!", WaitDialog.TYPE.ERROR) }
    }
}
