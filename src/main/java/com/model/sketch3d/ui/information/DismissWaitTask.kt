/*
 * Closes the shared WaitDialog; loadDetailTask calls it on the main thread.
 */
package com.model.sketch3d.ui.information

import com.kongzue.dialogx.dialogs.WaitDialog

internal fun dismissWaitTask() {
    WaitDialog.dismiss()
}
