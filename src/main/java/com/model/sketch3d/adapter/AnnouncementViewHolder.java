package com.model.sketch3d.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.model.sketch3d.databinding.SingleViewBinding;

/**
 * ViewHolder for Banner announcement items.
 * Holds the ViewBinding referencing item_banner_announcement.xml.
 */
public final class AnnouncementViewHolder extends RecyclerView.ViewHolder {

    /**
     * Built once from the item view. BannerContentAdapter reads its field m as the title text
     * view.
     */
    public final SingleViewBinding binding;

    public AnnouncementViewHolder(View view) {
        super(view);
        binding = SingleViewBinding.a(view);
    }
}
