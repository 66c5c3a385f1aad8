/*
 * Binds one model card from an inflated item view: bind finds the image, name and type views by
 * id, and the constructor fills two names for each shared view. modelItemView is the root itself,
 * and modelTitle and chargeTypeText are the same objects as title and tag.
 */
package com.model.sketch3d.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.model.sketch3d.R;

/**
 * The views of item_model_list, as its view binding holds them. The model adapters read the name
 * and the charge tag as title/tag or as modelTitle/chargeTypeText.
 */
public final class ItemModelListBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout modelItemView;
    public final ImageView modelImg;
    public final TextView title;
    public final TextView tag;
    public final TextView modelTitle;
    public final TextView chargeTypeText;

    public ItemModelListBinding(ConstraintLayout root, ImageView modelImg, TextView title, TextView tag) {
        this.root = root;
        this.modelItemView = root;
        this.modelImg = modelImg;
        this.title = title;
        this.tag = tag;
        this.modelTitle = title;
        this.chargeTypeText = tag;
    }

    /**
     * Looks each child up in turn and keeps the id last tried, so the exception names the first
     * view that is missing. The view must be a ConstraintLayout, or the cast throws
     * ClassCastException.
     */
    public static ItemModelListBinding bind(View view) {
        int id = R.id.modelImg;
        ImageView modelImg = (ImageView) ViewBindings.findChildViewById(view, id);
        if (modelImg != null) {
            id = R.id.modelNameTv;
            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.modelTypeTv;
                TextView tag = (TextView) ViewBindings.findChildViewById(view, id);
                if (tag != null) {
                    return new ItemModelListBinding((ConstraintLayout) view, modelImg, title, tag);
                }
            }
        }
        // Reached only after a lookup returned null. id then holds that view's id; if the image
        // and name were found, it is R.id.modelTypeTv.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
