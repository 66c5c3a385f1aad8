package com.model.sketch3d.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dialog.DialogClauseBinding;

public final class SelectItemViewHolder extends RecyclerView.ViewHolder {

    public final DialogClauseBinding binding;

    public SelectItemViewHolder(View view) {
        super(view);
        // Built once from the item view at construction and reused on every bind.
        binding = DialogClauseBinding.bind(view);
    }
}
