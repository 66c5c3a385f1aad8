/*
 * Holds the views of the personal page that MineFragment fills and wires: the user's head image,
 * nickname, phone number and VIP level texts, and the rows for about, buying VIP, collection,
 * issues and study records. All twelve are public final fields set once by the constructor, so a
 * name never switches to another view. The binding finds no views itself and leaves any lookup and
 * null check to the code that calls the constructor.
 */
package com.model.sketch3d.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of fragment_mine that MineFragment uses, as MineFragment builds them.
 */
public final class FragmentMineBinding {
    public final ConstraintLayout root;
    public final LinearLayoutCompat mineAboutLayout;
    public final LinearLayoutCompat mineBuyVipLayout;
    public final LinearLayoutCompat mineCollectionLayout;
    public final LinearLayoutCompat mineIssueLayout;
    public final LinearLayoutCompat mineStudyRecordLayout;
    public final ShapeableImageView mineUserHeadImg;
    public final LinearLayoutCompat mineUserInfoLayout;
    public final AppCompatTextView mineUserNickNameTv;
    public final AppCompatTextView mineUserPhoneNumTv;
    public final AppCompatTextView mineUserVipLevelTv;
    public final LinearLayoutCompat mineUserVipView;

    /**
     * Parameters come in the same order as the fields, root first. Most share the type
     * LinearLayoutCompat or AppCompatTextView, so two swapped arguments still compile, and the
     * call site must follow this order.
     */
    public FragmentMineBinding(ConstraintLayout root, LinearLayoutCompat mineAboutLayout, LinearLayoutCompat mineBuyVipLayout,
                               LinearLayoutCompat mineCollectionLayout, LinearLayoutCompat mineIssueLayout,
                               LinearLayoutCompat mineStudyRecordLayout, ShapeableImageView mineUserHeadImg,
                               LinearLayoutCompat mineUserInfoLayout, AppCompatTextView mineUserNickNameTv,
                               AppCompatTextView mineUserPhoneNumTv, AppCompatTextView mineUserVipLevelTv,
                               LinearLayoutCompat mineUserVipView) {
        this.root = root;
        this.mineAboutLayout = mineAboutLayout;
        this.mineBuyVipLayout = mineBuyVipLayout;
        this.mineCollectionLayout = mineCollectionLayout;
        this.mineIssueLayout = mineIssueLayout;
        this.mineStudyRecordLayout = mineStudyRecordLayout;
        this.mineUserHeadImg = mineUserHeadImg;
        this.mineUserInfoLayout = mineUserInfoLayout;
        this.mineUserNickNameTv = mineUserNickNameTv;
        this.mineUserPhoneNumTv = mineUserPhoneNumTv;
        this.mineUserVipLevelTv = mineUserVipLevelTv;
        this.mineUserVipView = mineUserVipView;
    }
}
