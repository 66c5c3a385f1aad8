/*
 * Closes the wait dialog; loadVipData calls it on the main thread.
 */
package com.model.sketch3d.ui.mine

import com.kongzue.dialogx.dialogs.WaitDialog

internal fun BuyVipActivity.dismissWait() {
    WaitDialog.dismiss()
}
