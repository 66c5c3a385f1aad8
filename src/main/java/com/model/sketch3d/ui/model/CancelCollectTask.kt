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

class CancelCollectTask(private val activity: ModelExhibitionActivity) {

    /**
     * Sends EditCollect with CzType 2. On success the collect and uncollect buttons are switched
     * back on the main thread.
     */
    suspend fun run() {
        val request = HttpClient.post("EditCollect").apply {
            // CollectModelTask sends 1 for this same field. ScId is the server reply that
            // CollectSuccessUpdate stored in progressText.
            HttpParams.add(this, "CzType", 2)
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

        // Any exception from the request is turned into the failure tip rather than thrown to the
        // caller.
        kotlin.runCatching { call.await() }
            .onSuccess { withContext(Dispatchers.Main) { UncollectCoroutine(activity).run() } }
            .onFailure { TipDialog.show("取消收藏失败!", WaitDialog.TYPE.ERROR) }
    }
}
