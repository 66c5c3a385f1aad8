package com.model.sketch3d.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class UserPurchaseViewHolder extends RecyclerView.ViewHolder {

    public final com.google.gson.internal.e_2 binding;

    public UserPurchaseViewHolder(View view) {
        super(view);
        // Built once from the item view at construction and reused on every bind.
        binding = com.google.gson.internal.e_2.a(view);
    }
}
