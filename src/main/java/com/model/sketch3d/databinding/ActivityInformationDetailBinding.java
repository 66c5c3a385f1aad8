/*
 * Holds the information detail screen's views, passed in typed but stored as plain View in
 * lettered fields. The concrete types appear only as constructor parameter types, so every reader
 * must cast a field back, and a cast to the wrong type fails at run time with ClassCastException.
 */
package com.model.sketch3d.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.model.sketch3d.widgets.TitleLayout;

/**
 * The views of activity_information_detail, under the short names the detail screen reads:
 * b flWeb, c informationCollectCkb, d informationDetailTimeTv, e informationDetailTitleTv,
 * f informationDetailWatchNumTv, g titleBar, h videoPlayerView.
 */
public final class ActivityInformationDetailBinding {
    public final ConstraintLayout root;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;

    /**
     * Which view a letter holds is fixed by the assignments below; reordering them moves views
     * between letters without any compile error.
     */
    public ActivityInformationDetailBinding(ConstraintLayout root, FrameLayout flWeb, CheckBox informationCollectCkb,
                                            AppCompatTextView informationDetailTimeTv, AppCompatTextView informationDetailTitleTv,
                                            AppCompatTextView informationDetailWatchNumTv, TitleLayout titleBar,
                                            PlayerView videoPlayerView) {
        this.root = root;
        this.b = flWeb;
        this.c = informationCollectCkb;
        this.d = informationDetailTimeTv;
        this.e = informationDetailTitleTv;
        this.f = informationDetailWatchNumTv;
        this.g = titleBar;
        this.h = videoPlayerView;
    }
}
