package com.model.sketch3d.ui.mine;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import coroutine.CoroutineUtils;

/**
 * Confirm button handler for a UserInfoActivity message dialog; it starts DeleteUserInfoTask.
 */
public final class ConfirmDialogListener implements OnDialogButtonClickListener {
    public final UserInfoActivity activity;

    public ConfirmDialogListener(final UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onClick(BaseDialog baseDialog, View view) {
        final MessageDialog messageDialog = (MessageDialog) baseDialog;
        UserInfoActivity userInfoActivity = this.activity;
        com.google.gson.internal.a_2.j(userInfoActivity, "this$0");
        final int modeDefault = UserInfoActivity.MODE_DEFAULT;
        // The task is only launched. The click returns false at once without waiting for it to
        // finish.
        CoroutineUtils.launch(kotlinx.coroutines.d0_2.l(userInfoActivity), kotlinx.coroutines.k0_2.b, new DeleteUserInfoTask(userInfoActivity, null), 2);
        return false;
    }
}
