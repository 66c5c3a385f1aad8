/*
 * Posts an EditCollect request with CzType 1 and the screen's collect, user, project and info ids,
 * then reads the reply as a String. Both outcomes switch to the main thread because they touch
 * views.
 */
package com.model.sketch3d.ui.information

import android.widget.CheckBox
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import coroutine.CoroutineUtils
import http.HttpClient
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import rxhttp.toAwait
import param.HttpParams
import app.support.UserStore

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun InformationDetailActivity.collectRequest() {
    runCatching {
        val params = HttpClient.post("EditCollect").apply {
            HttpParams.add(this, "CzType", 1)
            HttpParams.add(this, "ScId", collectId)
            HttpParams.add(this, "UserId", UserStore.getUserId())
            HttpParams.add(this, "ProjectId", projectId)
            HttpParams.add(this, "InfoType", infoType)
        }
        params.toAwait(HttpClient.parser<String>(typeOf<String>().javaType)).await()
    }.onSuccess {
        CoroutineUtils.withContext(Dispatchers.Main) { onCollectSuccess(it) }
    }.onFailure {
        // Any failure resets both the flag and the CheckBox to not collected, so the next tap goes
        // through collectRequest again.
        CoroutineUtils.withContext(Dispatchers.Main) {
            collected = false
            (binding.c as CheckBox).isChecked = false
            TipDialog.show("收藏失败!", WaitDialog.TYPE.ERROR)
        }
    }
}
