/*
 * Looks up the fixed set of child views of an inflated row once and keeps them in an
 * ItemBuyVipListBinding. Later binding code then reads fields instead of searching the view tree.
 * The lookups are nested, so the first missing view ends the chain and is reported by name.
 */
package com.model.sketch3d.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.model.sketch3d.databinding.ItemBuyVipListBinding;
import androidx.viewbinding.ViewBindings;

import com.model.sketch3d.R;

public final class BuyVipViewHolder extends RecyclerView.ViewHolder {

    public final ItemBuyVipListBinding binding;

    public BuyVipViewHolder(View view) {
        super(view);
        // i is reassigned before every lookup. When a lookup returns null, i still holds that
        // view's id for the error message at the end.
        int i = R.id.buySubtractTypeTv1;
        AppCompatTextView buySubtractTypeTv1 = ViewBindings.findChildViewById(view, i);
        if (buySubtractTypeTv1 != null) {
            i = R.id.buyVipAveragePriceTv1;
            AppCompatTextView buyVipAveragePriceTv1 = ViewBindings.findChildViewById(view, i);
            if (buyVipAveragePriceTv1 != null) {
                i = R.id.buyVipPriceBgLayout1;
                ConstraintLayout buyVipPriceBgLayout1 = ViewBindings.findChildViewById(view, i);
                if (buyVipPriceBgLayout1 != null) {
                    // The row view itself must be a ConstraintLayout, or this cast throws
                    // ClassCastException. root is passed twice to the binding, as its first and
                    // fifth arguments.
                    ConstraintLayout root = (ConstraintLayout) view;
                    i = R.id.buyVipPriceTv1;
                    AppCompatTextView buyVipPriceTv1 = ViewBindings.findChildViewById(view, i);
                    if (buyVipPriceTv1 != null) {
                        i = R.id.buy_vip_price_view;
                        LinearLayoutCompat buyVipPriceView = ViewBindings.findChildViewById(view, i);
                        if (buyVipPriceView != null) {
                            i = R.id.buy_vip_select_bg_img1;
                            AppCompatImageView buyVipSelectBgImg1 = ViewBindings.findChildViewById(view, i);
                            if (buyVipSelectBgImg1 != null) {
                                i = R.id.buyVipSelectGroup1;
                                Group buyVipSelectGroup1 = ViewBindings.findChildViewById(view, i);
                                if (buyVipSelectGroup1 != null) {
                                    i = R.id.buy_vip_select_ic_img1;
                                    AppCompatImageView buyVipSelectIcImg1 = ViewBindings.findChildViewById(view, i);
                                    if (buyVipSelectIcImg1 != null) {
                                        i = R.id.buyVipTimeTv1;
                                        AppCompatTextView buyVipTimeTv1 = ViewBindings.findChildViewById(view, i);
                                        if (buyVipTimeTv1 != null) {
                                            // Reached only when every lookup succeeded, so no
                                            // binding field is null. The return skips the throw
                                            // below.
                                            binding = new ItemBuyVipListBinding(root, buySubtractTypeTv1, buyVipAveragePriceTv1, buyVipPriceBgLayout1, root, buyVipPriceTv1, buyVipPriceView, buyVipSelectBgImg1, buyVipSelectGroup1, buyVipTimeTv1);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id left in i in package:type/name form, for example
        // com.model.sketch3d:id/buyVipTimeTv1. The NullPointerException message therefore names
        // the exact missing view.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
