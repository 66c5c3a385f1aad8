/*
 * Keeps the image clipping screen's views as handed to its constructor, with no lookup or null
 * check; each field mirrors the parameter of the same name.
 */
package com.model.sketch3d.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.model.sketch3d.widgets.ClipViewLayout;
import com.model.sketch3d.widgets.TitleLayout;

/**
 * The views of activity_clip_image, as ClipImageActivity builds them.
 */
public final class ActivityClipImageBinding {
    public final ConstraintLayout root;
    public final TextView clipImageCancel;
    public final TextView clipImageSelect;
    public final ClipViewLayout clipViewLayout;
    public final TitleLayout titleBar;
    public final ConstraintLayout xx;

    /**
     * clipImageCancel and clipImageSelect share a type, so passing them swapped compiles but wires
     * each action to the other view.
     */
    public ActivityClipImageBinding(ConstraintLayout root, TextView clipImageCancel, TextView clipImageSelect,
                                    ClipViewLayout clipViewLayout, TitleLayout titleBar, ConstraintLayout xx) {
        this.root = root;
        this.clipImageCancel = clipImageCancel;
        this.clipImageSelect = clipImageSelect;
        this.clipViewLayout = clipViewLayout;
        this.titleBar = titleBar;
        this.xx = xx;
    }
}
