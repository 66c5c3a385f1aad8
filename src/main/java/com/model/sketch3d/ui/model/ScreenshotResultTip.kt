/*
 * Shows one tip for a screenshot result: a success message and icon when isSuccess is true,
 * otherwise an error message and icon.
 */
package com.model.sketch3d.ui.model

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

class ScreenshotResultTip(private val isSuccess: Boolean) {

    fun run() {
        val message = if (isSuccess) "已截图!" else "已截图保存失败!"
        val type = if (isSuccess) WaitDialog.TYPE.SUCCESS else WaitDialog.TYPE.ERROR
        TipDialog.show(message, type)
    }
}
