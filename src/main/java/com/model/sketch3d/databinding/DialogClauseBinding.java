/*
 * Inflates dialog_clause with no parent and finds its frame and two text views by id on the new
 * root. The root is cast to LinearLayout, so the layout's top view must be one; findViewById gives
 * null for an absent id, and nothing here checks for it.
 */
package com.model.sketch3d.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.sketch3d.R;

/**
 * The views of dialog_clause, as its view binding holds them.
 */
public final class DialogClauseBinding {
    public final LinearLayout root;
    public final FrameLayout flWeb;
    public final TextView consentClauseTv;
    public final TextView refuseClauseTv;

    private DialogClauseBinding(View root) {
        this.root = (LinearLayout) root;
        // The id is snake case, fl_web, unlike the camel-case field name.
        this.flWeb = root.findViewById(R.id.fl_web);
        this.consentClauseTv = root.findViewById(R.id.consentClauseTv);
        this.refuseClauseTv = root.findViewById(R.id.refuseClauseTv);
    }

    public static DialogClauseBinding inflate(LayoutInflater inflater) {
        return new DialogClauseBinding(inflater.inflate(R.layout.dialog_clause, null, false));
    }
}
