/*
 * Shows the wait dialog with the loading text and the percent, plus a fraction for the bar:
 * progress 45 shows "45%" and fills 0.45 of it.
 */
package com.model.sketch3d.ui.model

import com.kongzue.dialogx.dialogs.WaitDialog
import rxhttp.wrapper.entity.Progress

class LoadProgressUpdate(
    private val activity: ModelExhibitionActivity,
    private val progress: Progress
) {

    fun run() {
        WaitDialog.show(
            "${activity.loadingText}${progress.progress}%",
            progress.progress / 100.0f
        )
    }
}
