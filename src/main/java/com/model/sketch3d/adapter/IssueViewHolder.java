/*
 * Finds the title row, arrow, number, title and content views of one issue row at construction and
 * keeps them in an ItemIssueBinding. A missing child stops construction with an exception that
 * names it.
 */
package com.model.sketch3d.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.model.sketch3d.R;
import com.model.sketch3d.databinding.ItemIssueBinding;

/**
 * 问题Item
 */
public final class IssueViewHolder extends RecyclerView.ViewHolder {

    public final ItemIssueBinding binding;

    public IssueViewHolder(View view) {
        super(view);
        // Each lookup first stores its id in i, so the throw below reports the view whose lookup
        // failed.
        int i = R.id.issueArrowsImg;
        AppCompatImageView arrowImg = ViewBindings.findChildViewById(view, i);
        if (arrowImg != null) {
            i = R.id.issueContentTv;
            AppCompatTextView contentTv = ViewBindings.findChildViewById(view, i);
            if (contentTv != null) {
                i = R.id.issueNumberTv;
                AppCompatTextView numberTv = ViewBindings.findChildViewById(view, i);
                if (numberTv != null) {
                    i = R.id.issueTitleItemView;
                    LinearLayoutCompat titleItemView = ViewBindings.findChildViewById(view, i);
                    if (titleItemView != null) {
                        i = R.id.issueTitleTv;
                        AppCompatTextView titleTv = ViewBindings.findChildViewById(view, i);
                        if (titleTv != null) {
                            // The row view itself is cast to LinearLayoutCompat and used as the
                            // binding's root, so the item layout must have that root type.
                            this.binding = new ItemIssueBinding((LinearLayoutCompat) view, arrowImg, contentTv, numberTv, titleItemView, titleTv);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of the id left in i becomes
        // the exception message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
