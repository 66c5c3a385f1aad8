/*
 * Holds one row of the VIP plan list with its views renamed for the adapter: the constructor takes
 * the layout names and stores each view under the field the adapter reads. It performs no view
 * lookup and keeps nothing beyond these final references.
 */
package com.model.sketch3d.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * The views of item_buy_vip_list, as BuyVipViewHolder builds them, under the names BuyVipAdapter
 * reads: the plan name (customYi) and the three parts of its value (time, price, price per day).
 */
public final class ItemBuyVipListBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView customYiText;
    public final AppCompatTextView firstValueText;
    public final AppCompatTextView secondValueText;
    public final AppCompatTextView thirdValueText;
    public final ConstraintLayout priceBackground;
    public final ConstraintLayout buyVipPriceItemView;
    public final LinearLayoutCompat buyVipPriceView;
    public final AppCompatImageView buyVipSelectBgImg1;
    public final Group selectedGroup;

    /**
     * Parameters follow the alphabetical order of the layout names, not the order of the fields,
     * so the assignments below are the only place that says which view becomes which field.
     */
    public ItemBuyVipListBinding(ConstraintLayout root, AppCompatTextView buySubtractTypeTv1, AppCompatTextView buyVipAveragePriceTv1,
                             ConstraintLayout buyVipPriceBgLayout1, ConstraintLayout buyVipPriceItemView,
                             AppCompatTextView buyVipPriceTv1, LinearLayoutCompat buyVipPriceView,
                             AppCompatImageView buyVipSelectBgImg1, Group buyVipSelectGroup1, AppCompatTextView buyVipTimeTv1) {
        this.root = root;
        this.customYiText = buySubtractTypeTv1;
        // The value texts are taken out of parameter order to match first, second and third: time,
        // then price, then average price.
        this.firstValueText = buyVipTimeTv1;
        this.secondValueText = buyVipPriceTv1;
        this.thirdValueText = buyVipAveragePriceTv1;
        this.priceBackground = buyVipPriceBgLayout1;
        this.buyVipPriceItemView = buyVipPriceItemView;
        this.buyVipPriceView = buyVipPriceView;
        this.buyVipSelectBgImg1 = buyVipSelectBgImg1;
        this.selectedGroup = buyVipSelectGroup1;
    }
}
