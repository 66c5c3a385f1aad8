/*
 * Binds a row's arrow image and title text views into a PermissionHelper at construction. If a
 * child cannot be found, construction throws an exception naming it.
 */
package com.model.sketch3d.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.PermissionHelper;
import androidx.viewbinding.ViewBindings;

import com.model.sketch3d.R;

public final class ModelTypeViewHolder extends RecyclerView.ViewHolder {

    public final PermissionHelper binding;

    public ModelTypeViewHolder(View view) {
        super(view);
        int i = R.id.modelTypeArrowsImg;
        AppCompatImageView modelTypeArrowsImg = ViewBindings.findChildViewById(view, i);
        if (modelTypeArrowsImg != null) {
            // The row view must itself be a ConstraintLayout. It is passed twice to the
            // PermissionHelper constructor, together with the two children.
            ConstraintLayout root = (ConstraintLayout) view;
            i = R.id.modelTypeTitleTv;
            AppCompatTextView modelTypeTitleTv = ViewBindings.findChildViewById(view, i);
            if (modelTypeTitleTv != null) {
                binding = new PermissionHelper(root, modelTypeArrowsImg, root, modelTypeTitleTv, 11);
                return;
            }
        }
        // The id left in i is that of the failed lookup, so its resource name appears in the
        // message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
