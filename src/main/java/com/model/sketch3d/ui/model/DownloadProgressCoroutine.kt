/*
 * Shows or updates the wait dialog with the loading text plus a percentage (0.37 shows "37%"), but
 * only while the activity is still loading.
 */
package com.model.sketch3d.ui.model

import com.kongzue.dialogx.dialogs.WaitDialog
import kotlin.jvm.internal.Ref

suspend fun DownloadProgressCoroutine(
    activity: ModelExhibitionActivity,
    progress: Ref.FloatRef
) {
    if (activity.isLoading) {
        //调用静态方法
        WaitDialog.show(
            activity.loadingText +
                    "${(progress.element * 100).toInt()}%",
            progress.element
        )
    }
}
