/*
 * Pairs a layout's root with its single child. a looks up that child in an inflated announcement
 * item, and the constructor serves callers that already hold both views.
 */
package com.model.sketch3d.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.model.sketch3d.R;

/**
 * One view binding name for two layouts of one view each: activity_full_screen_video (root and
 * its PlayerView fullScreenVideo) and item_banner_announcement (a(view): root and its
 * announcementTitleTv). child is that one view.
 */
public final class SingleViewBinding {
    public final View root;
    public final View child;

    public SingleViewBinding(View root, View child) {
        this.root = root;
        this.child = child;
    }

    /** Binds item_banner_announcement. */
    public static SingleViewBinding a(View view) {
        // This one child is the only required view. If it is absent, the NullPointerException
        // names its id, as the other bindings do for a missing view.
        View title = ViewBindings.findChildViewById(view, R.id.announcementTitleTv);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.announcementTitleTv));
        }
        return new SingleViewBinding(view, title);
    }
}
