/*
 * Closes ModelExhibitionActivity once its wait dialog is dismissed, running the base callback's
 * onDismiss first and then finish().
 */
package com.model.sketch3d.ui.model;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;

public final class ExhibitionDismissCallback extends DialogLifecycleCallback<WaitDialog> {
    public final ModelExhibitionActivity activity;

    public ExhibitionDismissCallback(ModelExhibitionActivity exhibition) {
        this.activity = exhibition;
    }

    @Override
    public void onDismiss(WaitDialog dialog) {
        super.onDismiss(dialog);
        this.activity.finish();
    }
}
