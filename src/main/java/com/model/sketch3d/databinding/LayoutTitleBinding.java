/*
 * Holds the shared title bar's views: the bar inside its FrameLayout root, the back and menu
 * icons, the title tag icon, the menu and title texts, and viewRed. The constructor stores each
 * view it is given in a final field and looks nothing up, so the caller must supply every one.
 */
package com.model.sketch3d.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of layout_title, as its view binding holds them.
 */
public final class LayoutTitleBinding {
    public final FrameLayout root;
    public final ConstraintLayout clTitleBar;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivMenu;
    public final AppCompatImageView ivTitleTag;
    public final TextView tvMenu;
    public final AppCompatTextView tvTitleText;
    public final View viewRed;

    public LayoutTitleBinding(FrameLayout root, ConstraintLayout clTitleBar, AppCompatImageView ivBack, AppCompatImageView ivMenu,
                              AppCompatImageView ivTitleTag, TextView tvMenu, AppCompatTextView tvTitleText, View viewRed) {
        this.root = root;
        this.clTitleBar = clTitleBar;
        this.ivBack = ivBack;
        this.ivMenu = ivMenu;
        this.ivTitleTag = ivTitleTag;
        this.tvMenu = tvMenu;
        this.tvTitleText = tvTitleText;
        this.viewRed = viewRed;
    }
}
