package com.model.sketch3d.ui.information

import android.widget.CheckBox
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.support.UserStore
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await

@OptIn(ExperimentalStdlibApi::class)
suspend fun InformationDetailActivity.toggleCollect() {
    val builder = e7.f_2.h("EditCollect")
    q7.j_2.Q0(builder, "CzType", 2)
    // Either the ID stored by onCollectSuccess or "0" if none was stored.
    q7.j_2.Q0(builder, "ScId", collectId)
    q7.j_2.Q0(builder, "UserId", UserStore.getUserId())
    q7.j_2.Q0(builder, "ProjectId", projectId)
    q7.j_2.Q0(builder, "InfoType", infoType)
    val request: Await<String> = builder.toAwait(
        e7.f_2.i(typeOf<String>().javaType)
    )
    // Any completed request counts as a removal and unchecks the box. On failure the item stays
    // marked as collected and the box is checked again.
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
