/*
 * Shows getMsg text as an error tip, and both page loaders call it on failure.
 */
package com.model.sketch3d.ui.mine

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.ext.getMsg

internal fun Throwable.showErrorTip() {
    TipDialog.show(getMsg(), WaitDialog.TYPE.ERROR)
}
