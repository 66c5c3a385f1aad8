/*
 * Shows the collect button, hides the uncollect button and shows a success tip. It touches views,
 * so callers must run it on the main thread.
 */
package com.model.sketch3d.ui.model

import android.view.View
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

class UncollectCoroutine(private val activity: ModelExhibitionActivity) {

    suspend operator fun invoke() {
        activity._binding.collectButton.visibility = View.VISIBLE
        activity._binding.uncollectButton.visibility = View.GONE
        TipDialog.show("已取消收藏!", WaitDialog.TYPE.SUCCESS)
    }

}
