/*
 * Inflates activity_about with no parent and fills each field by an id lookup on the new root.
 * findChildViewById returns null for an absent id, so a field can be null, and nothing here throws
 * for it.
 */
package com.model.sketch3d.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.model.sketch3d.R;

/**
 * The views of activity_about that AboutActivity reads.
 */
public final class ActivityAboutBinding {
    public final View root;
    public final TextView aboutVersionTv;
    public final TextView aboutAgreementTv;
    public final TextView aboutClauseTv;

    private ActivityAboutBinding(View root) {
        this.root = root;
        aboutVersionTv = ViewBindings.findChildViewById(root, R.id.aboutVersionTv);
        aboutAgreementTv = ViewBindings.findChildViewById(root, R.id.aboutAgreementTv);
        aboutClauseTv = ViewBindings.findChildViewById(root, R.id.aboutClauseTv);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        // Since attachToRoot is false, the caller must attach root to a window or parent itself.
        return new ActivityAboutBinding(inflater.inflate(R.layout.activity_about, null, false));
    }
}
