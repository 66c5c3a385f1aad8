/*
 * Holds a row view together with its ItemModelListBinding, which bind builds from that view when
 * the holder is made.
 */
package com.model.sketch3d.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.model.sketch3d.databinding.ItemModelListBinding;

public final class SelectItemViewHolder extends RecyclerView.ViewHolder {

    public final ItemModelListBinding binding;

    public SelectItemViewHolder(View view) {
        super(view);
        binding = ItemModelListBinding.bind(view);
    }
}
