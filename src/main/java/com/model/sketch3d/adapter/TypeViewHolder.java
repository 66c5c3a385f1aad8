/*
 * Pairs one row view with a PermissionHelper binding, created by PermissionHelper.bind when the
 * holder is constructed.
 */
package com.model.sketch3d.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.permission.PermissionHelper;

public final class TypeViewHolder extends RecyclerView.ViewHolder {

    public final PermissionHelper binding;

    public TypeViewHolder(View view) {
        super(view);
        binding = PermissionHelper.bind(view);
    }
}
