/*
 * Sets collected to true, mirrors it onto the bound CheckBox, keeps the returned collect id and
 * shows a success tip.
 */
package com.model.sketch3d.ui.information

import android.widget.CheckBox
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

fun InformationDetailActivity.onCollectSuccess(it: String) {
    collected = true
    (binding.c as CheckBox).isChecked = collected
    collectId = it
    TipDialog.show("收藏成功!", WaitDialog.TYPE.SUCCESS)
}
