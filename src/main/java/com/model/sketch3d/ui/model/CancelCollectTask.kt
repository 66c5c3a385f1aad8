/*
 * Sends an EditCollect form post with CzType 2 for the current user and model, awaits the reply,
 * then on the main thread runs UncollectCoroutine on success or shows an error tip on failure.
 */
package com.model.sketch3d.ui.model

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import rxhttp.toAwaitResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.coroutines.Await
import app.support.UserStore

class CancelCollectTask(private val activity: ModelExhibitionActivity) {

    suspend fun run() {
        val request = RxHttp.postForm("EditCollect").apply {
            add("CzType", 2)
            // ScId reuses progressText, which CollectSuccessUpdate fills with the server's reply
            // to the CzType 1 post.
            add("ScId", activity.progressText)
            add("UserId", UserStore.getUserId())
            add("ProjectId", activity.modelId)
            add("InfoType", 1)
        }
        // The response body is read as a plain String
        val call: Await<String> = request.toAwaitResponse<String>()

        kotlin.runCatching { call.await() }
            .onSuccess { withContext(Dispatchers.Main) { UncollectCoroutine(activity).invoke() } }
            .onFailure { withContext(Dispatchers.Main) { TipDialog.show("取消收藏失败!", WaitDialog.TYPE.ERROR) } }
    }
}
