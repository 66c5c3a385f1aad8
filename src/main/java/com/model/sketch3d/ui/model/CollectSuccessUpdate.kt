/*
 * Hides the collect button, shows the collected one, keeps the server reply in progressText as the
 * ScId a later cancel sends, and shows a success tip.
 */
package com.model.sketch3d.ui.model

import android.view.View
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

class CollectSuccessUpdate(
    private val activity: ModelExhibitionActivity,
    private val result: String
) {

    fun run() {
        activity._binding.collectButton.visibility = View.GONE
        activity._binding.collectedButton.visibility = View.VISIBLE
        activity.progressText = result
        TipDialog.show("收藏成功!", WaitDialog.TYPE.SUCCESS)
    }
}
