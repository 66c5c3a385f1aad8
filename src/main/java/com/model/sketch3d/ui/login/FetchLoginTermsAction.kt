/*
 * Posts a TermList request and parses the reply as a list of BuyVipChildren. It copies the content
 * of the two entries with fixed code strings into the activity's agreement and clause fields. On
 * failure, it shows the error in a tip dialog.
 */
package com.model.sketch3d.ui.login

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.data.BuyVipChildren
import com.model.sketch3d.data.ResponseParser
import com.model.sketch3d.ext.getMsg
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

class FetchLoginTermsAction(private val activity: LoginActivity) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke() {
        val termsAwait: Await<List<BuyVipChildren>> =
            RxHttp.postForm("TermList").toAwait(ResponseParser(typeOf<List<BuyVipChildren>>().javaType))
        runCatching {
            termsAwait.await()
        }.onSuccess { beans ->
            for (childBean in beans) {
                // Entries that match neither code are skipped, and if a code appears twice, the
                // later entry wins.
                if (childBean.code == "2a386777-ec83-4ab4-bc90-14cb5377e5a2") {
                    // A null content becomes an empty string, so the field never holds null.
                    activity.agreementContent = if (childBean.content != null) childBean.content!! else ""
                } else if (childBean.code == "be2ccf15-b2b2-4f74-975b-dcb4c998bf23") {
                    activity.clauseContent =
                        if (childBean.content != null) childBean.content!! else ""
                }
            }
        }.onFailure {
            TipDialog.show(it.getMsg(), WaitDialog.TYPE.ERROR)
        }
    }
}
