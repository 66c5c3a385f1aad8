/*
 * Posts the EditCollect form with CzType 1 for the current user and model and awaits the reply as
 * a String. It then switches to the main thread and either passes that string to
 * CollectSuccessUpdate or shows a failure tip.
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

class CollectModelTask(private val activity: ModelExhibitionActivity) {

    suspend fun run() {
        val request = RxHttp.postForm("EditCollect").apply {
            add("CzType", 1)
            add("ScId", activity.progressText)
            add("UserId", UserStore.getUserId())
            add("ProjectId", activity.modelId)
            add("InfoType", 1)
        }
        // The response body is read as a plain String
        val call: Await<String> = request.toAwaitResponse<String>()

        // runCatching turns any exception thrown while awaiting into the failure branch, so
        // request errors end in the tip and run does not throw them.
        kotlin.runCatching { call.await() }
            .onSuccess { result ->
                withContext(Dispatchers.Main) {
                    CollectSuccessUpdate(activity, result).run()
                }
            }
            .onFailure { withContext(Dispatchers.Main) { TipDialog.show("收藏失败!", WaitDialog.TYPE.ERROR) } }
    }
}
