/*
 * Posts a form request to TermList, parses the reply as a list of BuyVipChildren and copies the
 * content of the entry with one fixed code into the activity's versionPlaceholder. Any network or
 * parse failure is caught and shown in an error tip dialog.
 */
package com.model.sketch3d.ui.mine

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.data.BuyVipChildren
import com.model.sketch3d.ext.getMsg
import com.model.sketch3d.data.ResponseParser
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 请求条款列表, 失败时提示错误信息
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun AboutActivity.loadTermsContinuation() {

  val await = RxHttp.postForm("TermList").toAwait(
    ResponseParser<List<BuyVipChildren>>(typeOf<List<BuyVipChildren>>().javaType)
  )
  val context1 = this
  runCatching {
    await.await()
  }.onSuccess {
    @Suppress("UNCHECKED_CAST")
    (it as List<BuyVipChildren>).forEach { element ->
      when (element.code) {
        "2a386777-ec83-4ab4-bc90-14cb5377e5a2" -> {
          // A null content is stored as an empty string, and a later entry with the same code
          // overwrites an earlier one.
          context1.versionPlaceholder = element.content ?: ""
        }
        "be2ccf15-b2b2-4f74-975b-dcb4c998bf23" -> {
          element.content
        }
        else -> {}
      }
    }
  }.onFailure {
    TipDialog.show(getMsg(it), WaitDialog.TYPE.ERROR)
  }
}
