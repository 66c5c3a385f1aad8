/*
 * Handles the confirm button of a message dialog on the user-info screen. Clicking it starts
 * DeleteUserInfoTask on the IO dispatcher in the activity's lifecycle scope, so the work stops if
 * the activity is destroyed.
 */
package com.model.sketch3d.ui.mine;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ConfirmDialogListener implements OnDialogButtonClickListener<MessageDialog> {
    public final UserInfoActivity activity;

    public ConfirmDialogListener(final UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onClick(MessageDialog baseDialog, View view) {
        final MessageDialog messageDialog = (MessageDialog) baseDialog;
        UserInfoActivity userInfoActivity = this.activity;
        com.google.gson.internal.a_2.j(userInfoActivity, "this$0");
        final int modeDefault = UserInfoActivity.MODE_DEFAULT;
        // The launch returns at once, so the listener returns false without waiting for the task
        // to finish.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(userInfoActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteUserInfoTask(userInfoActivity).run(continuation));
        return false;
    }
}
