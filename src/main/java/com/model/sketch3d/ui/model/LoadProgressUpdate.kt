package com.model.sketch3d.ui.model

import com.kongzue.dialogx.dialogs.WaitDialog
import progress.DownloadProgress

class LoadProgressUpdate(
    private val activity: ModelExhibitionActivity,
    private val progress: DownloadProgress
) {

    /**
     * The percent is shown as text and also as a fraction, so 45 gives "45%" and 0.45.
     */
    fun run() {
        WaitDialog.show(
            "${activity.loadingText}${progress.percent}%",
            progress.percent / 100.0f
        )
    }
}
