/*
 * Sends an edit-collect request with CzType 2, the current collect id, the user, the project and
 * the info type, then updates the collect state on the main thread. Success clears collected and
 * unchecks the box with a cancelled tip. Failure sets collected back to true with an error tip, so
 * this function only ever cancels a collection.
 */
package com.model.sketch3d.ui.information

import android.widget.CheckBox
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.support.UserStore
import com.model.sketch3d.data.ResponseParser
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

@OptIn(ExperimentalStdlibApi::class)
suspend fun InformationDetailActivity.toggleCollect() {
    val builder = RxHttp.postForm("EditCollect")
    builder.add("CzType", 2)
    builder.add("ScId", collectId)
    builder.add("UserId", UserStore.getUserId())
    builder.add("ProjectId", projectId)
    builder.add("InfoType", infoType)
    val request: Await<String> = builder.toAwait(
        ResponseParser(typeOf<String>().javaType)
    )
    // runCatching also catches parse errors from ResponseParser, so any failure leaves the item
    // shown as collected.
    kotlin.runCatching { request.await() }
        .onSuccess {
            withContext(Dispatchers.Main) {
                collected = false
                (binding.c as CheckBox).isChecked = collected
                TipDialog.show("已取消收藏!", WaitDialog.TYPE.SUCCESS)
            }
        }.onFailure {
            withContext(Dispatchers.Main) {
                collected = true
                (binding.c as CheckBox).isChecked = collected
                TipDialog.show("取消收藏失败!", WaitDialog.TYPE.ERROR)
            }
        }
}
