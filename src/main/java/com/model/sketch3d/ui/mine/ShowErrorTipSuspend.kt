/*
 * Shows the failure's getMsg text as an error tip; LoadMyCollect calls it on the main thread.
 */
package com.model.sketch3d.ui.mine

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.ext.getMsg

suspend fun MyWorksFragment.ShowErrorTip(e: Throwable) {
    TipDialog.show(e.getMsg(), WaitDialog.TYPE.ERROR)
}
