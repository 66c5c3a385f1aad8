/*
 * Holds the VIP purchase screen's views, handed in already found; the class does no lookup, null
 * check or setup of its own. Each field keeps the argument of the same-named parameter.
 */
package com.model.sketch3d.databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.model.sketch3d.widgets.TitleLayout;
import com.youth.banner.Banner;

/**
 * The views of activity_buy_vip, as BuyVipActivity builds them (the trailing int is unused).
 */
public final class ActivityBuyVipBinding {
    public final ConstraintLayout root;
    public final MotionButton buyBtn;
    public final RecyclerView buyVipDataRv;
    public final Banner buyVipHintBanner;
    public final FrameLayout flWeb;
    public final TitleLayout titleBar;
    public final AppCompatTextView vipExclusivePrivilegesTv;

    /**
     * The order of parameters is the caller's contract; a wrong order fails to compile only where
     * the types differ, and there are no two parameters of the same type here.
     */
    public ActivityBuyVipBinding(ConstraintLayout root, MotionButton buyBtn, RecyclerView buyVipDataRv, Banner buyVipHintBanner,
                                 FrameLayout flWeb, TitleLayout titleBar, AppCompatTextView vipExclusivePrivilegesTv, int kind) {
        this.root = root;
        this.buyBtn = buyBtn;
        this.buyVipDataRv = buyVipDataRv;
        this.buyVipHintBanner = buyVipHintBanner;
        this.flWeb = flWeb;
        this.titleBar = titleBar;
        this.vipExclusivePrivilegesTv = vipExclusivePrivilegesTv;
    }
}
