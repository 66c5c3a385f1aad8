/*
 * Keeps the root, a FrameLayout and the title bar as passed in; kind, second among the parameters,
 * is not stored.
 */
package com.model.sketch3d.databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.model.sketch3d.widgets.TitleLayout;

/**
 * The views of activity_web_view, as its view binding holds them.
 */
public final class ActivityWebViewBinding {
    public final LinearLayoutCompat root;
    public final FrameLayout flWeb;
    public final TitleLayout titleBar;

    public ActivityWebViewBinding(LinearLayoutCompat root, int kind, FrameLayout flWeb, TitleLayout titleBar) {
        this.root = root;
        this.flWeb = flWeb;
        this.titleBar = titleBar;
    }
}
