/*
 * Ends a list load by dismissing the wait dialog and stopping the refresh animation. The binding
 * is null-checked because the fragment's view may already be gone.
 */
package com.model.sketch3d.ui.model

import com.kongzue.dialogx.dialogs.WaitDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RefreshFinishCoroutine(private val fragment: ModeListFragment) {

    suspend operator fun invoke() {
        WaitDialog.dismiss()
        fragment.binding?.run {
            (debugFlag as SmartRefreshLayout?)?.finishRefresh()
        }
    }


}
