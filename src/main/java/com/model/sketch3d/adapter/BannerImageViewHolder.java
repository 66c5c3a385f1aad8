/*
 * Holds one banner image view, which the creating adapter assigns after construction instead of
 * the constructor.
 */
package com.model.sketch3d.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 图片 Banner ViewHolder.
 */
public final class BannerImageViewHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView imageView;

    public BannerImageViewHolder(View view) {
        super(view);
    }
}
