/*
 * Ends loading by clearing isLoading, showing the wait dialog at 100% and then a success tip, and
 * sending each touch on the model view to onTouchGesture, which consumes it.
 */
package com.model.sketch3d.ui.model

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

class LoadCompleteUpdate(private val activity: ModelExhibitionActivity) {

    fun run() {
        activity.isLoading = false
        WaitDialog.show("${activity.loadingText}100%", 1.0f)
        TipDialog.show("加载完成!", WaitDialog.TYPE.SUCCESS)
        activity._binding.modelView.setOnTouchListener { _, event -> activity.onTouchGesture(event); true }
    }
}
