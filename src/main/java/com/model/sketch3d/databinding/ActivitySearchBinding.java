/*
 * Holds the search screen's views, passed in typed but stored as plain View in lettered fields.
 * The concrete types survive only as parameter types, so each reader casts a field back, and a
 * wrong cast fails at run time with ClassCastException.
 */
package com.model.sketch3d.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.model.sketch3d.widgets.TitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of activity_search, under the short names the search screen reads: b modelListRv,
 * c pullLayout, d searchEdit, e searchImg, f searchView, g titleBar.
 */
public final class ActivitySearchBinding {
    /**
     * Unlike the lettered fields, root keeps its ConstraintLayout type and needs no cast.
     */
    public final ConstraintLayout root;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;

    /** kind is the merged binding's tag (2 for this layout); it is not kept. */
    public ActivitySearchBinding(ConstraintLayout root, RecyclerView modelListRv, SmartRefreshLayout pullLayout,
                                 AppCompatEditText searchEdit, AppCompatImageView searchImg, LinearLayoutCompat searchView,
                                 TitleLayout titleBar, int kind) {
        this.root = root;
        this.b = modelListRv;
        this.c = pullLayout;
        this.d = searchEdit;
        this.e = searchImg;
        this.f = searchView;
        this.g = titleBar;
    }
}
