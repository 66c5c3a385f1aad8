/*
 * Holds the information screen's title text, page pager, tab strip and top background image as
 * public final fields, set once by the constructor; it performs no lookup and keeps no other
 * state.
 */
package com.model.sketch3d.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of fragment_information, as its view binding holds them.
 */
public final class FragmentInformationBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView informationTitleTv;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final ImageFilterView latestTopBgImg;

    /** kind is the merged binding's tag (4 for this layout); it is not kept. */
    public FragmentInformationBinding(ConstraintLayout root, AppCompatTextView informationTitleTv, ViewPager viewPager,
                               TabLayout tabLayout, ImageFilterView latestTopBgImg, int kind) {
        // Only the five views are stored, so two bindings built with different values of the
        // trailing int cannot be told apart.
        this.root = root;
        this.informationTitleTv = informationTitleTv;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.latestTopBgImg = latestTopBgImg;
    }
}
