/*
 * Holds one question row of the issue list: the number, title and arrow inside the clickable title
 * view, and the content text under it. The constructor stores the six views it is given as final
 * fields and does no lookup or null check of its own.
 */
package com.model.sketch3d.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * The views of item_issue, as IssueViewHolder builds them.
 */
public final class ItemIssueBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView issueArrowsImg;
    public final AppCompatTextView issueContentTv;
    public final AppCompatTextView issueNumberTv;
    public final LinearLayoutCompat issueTitleItemView;
    public final AppCompatTextView issueTitleTv;

    public ItemIssueBinding(LinearLayoutCompat root, AppCompatImageView issueArrowsImg, AppCompatTextView issueContentTv,
                            AppCompatTextView issueNumberTv, LinearLayoutCompat issueTitleItemView, AppCompatTextView issueTitleTv) {
        this.root = root;
        this.issueArrowsImg = issueArrowsImg;
        this.issueContentTv = issueContentTv;
        this.issueNumberTv = issueNumberTv;
        this.issueTitleItemView = issueTitleItemView;
        this.issueTitleTv = issueTitleTv;
    }
}
