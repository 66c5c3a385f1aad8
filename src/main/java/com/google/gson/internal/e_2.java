package com.google.gson.internal;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.model.sketch3d.R;

/**
 * One view binding name for two layouts of one view each: activity_full_screen_video (root and
 * its PlayerView fullScreenVideo) and item_banner_announcement (a(view): root and its
 * announcementTitleTv). m is that one view.
 */
public final class e_2 {
    public final View root;
    public final View m;

    public e_2(View root, View m) {
        this.root = root;
        this.m = m;
    }

    /** Binds item_banner_announcement. */
    public static e_2 a(View view) {
        View title = ViewBindings.findChildViewById(view, R.id.announcementTitleTv);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.announcementTitleTv));
        }
        return new e_2(view, title);
    }
}
