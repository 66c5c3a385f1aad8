/*
 * Holds a purchase-line banner page and the SingleViewBinding made from it, whose child text view
 * BannerContentAdapter fills.
 */
package com.model.sketch3d.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.model.sketch3d.databinding.SingleViewBinding;

public final class UserPurchaseViewHolder extends RecyclerView.ViewHolder {

    public final SingleViewBinding binding;

    public UserPurchaseViewHolder(View view) {
        super(view);
        binding = SingleViewBinding.a(view);
    }
}
