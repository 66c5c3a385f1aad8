/*
 * Dialog button handler that starts downloading the given version in ModelExhibitionActivity each
 * time the button is pressed.
 */
package com.model.sketch3d.ui.model;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public final class ExhibitionVersionClickListener implements OnDialogButtonClickListener<MessageDialog> {
    public final ModelExhibitionActivity activity;
    /**
     * Passed unchanged to downloadModel on every click.
     */
    public final String version;

    public ExhibitionVersionClickListener(ModelExhibitionActivity activity, String str) {
        this.activity = activity;
        this.version = str;
    }

    @Override
    public final boolean onClick(MessageDialog baseDialog, View view) {
        MessageDialog messageDialog = (MessageDialog) baseDialog;
        ModelExhibitionActivity activity = this.activity;
        activity.downloadModel(this.version);
        // false is returned in every case, after the download has been started.
        return false;
    }
}
