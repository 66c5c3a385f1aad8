/*
 * Pads every RecyclerView item by 5dp converted to pixels, using a mode number set by whichever
 * screen built the decoration. Each constructor stores its mode and computes the same spacing from
 * the caller's display metrics. getItemOffsets then switches on that mode. Modes 0, 2, 3, 4 and 6
 * set all four sides. So does any value outside 0 to 7, including the 8 set for ModelListActivity.
 */
package com.model.sketch3d.ui.home;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.a_2;
import com.model.sketch3d.ui.information.InformationListFragment;
import com.model.sketch3d.ui.mine.CollectModelFragment;
import com.model.sketch3d.ui.mine.MyLikesFragment;
import com.model.sketch3d.ui.mine.MyWorksFragment;
import com.model.sketch3d.ui.model.ModeListFragment;
import com.model.sketch3d.ui.model.ModelListActivity;

/**
 * Adds a 5dp spacing around list items. The mode is chosen by the constructor;
 * modes 1, 5 and 7 only pad the left and right edges.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixel size of 5dp after the int cast truncates: at density 2.0 it is 10, and at density 2.75
     * it is 13.75, which becomes 13. Every constructor computes it the same way.
     */
    public final int spacing;
    /**
     * Fixed at construction; selects the branch taken in getItemOffsets.
     */
    public final int mode;

    public SpacingItemDecoration(ModelListActivity activity) {
        this.mode = 8;
        a_2.j(activity, "context");
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 5.0f is scaled by the activity's screen
        // density. Mode 8 has no case of its own and is handled by default.
        this.spacing = (int) TypedValue.applyDimension(1, 5.0f, activity.getResources().getDisplayMetrics());
    }

    public SpacingItemDecoration(ModeListFragment fragment) {
        this.mode = 7;
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // fragment constructors must run while it is attached, e.g. from onViewCreated.
        Context requireContext = fragment.requireContext();
        a_2.i(requireContext, "requireContext(...)");
        this.spacing = (int) TypedValue.applyDimension(1, 5.0f, requireContext.getResources().getDisplayMetrics());
    }

    public SpacingItemDecoration(MyLikesFragment fragment) {
        this.mode = 6;
        Context requireContext = fragment.requireContext();
        a_2.i(requireContext, "requireContext(...)");
        this.spacing = (int) TypedValue.applyDimension(1, 5.0f, requireContext.getResources().getDisplayMetrics());
    }

    public SpacingItemDecoration(CollectModelFragment fragment) {
        this.mode = 5;
        Context requireContext = fragment.requireContext();
        a_2.i(requireContext, "requireContext(...)");
        this.spacing = (int) TypedValue.applyDimension(1, 5.0f, requireContext.getResources().getDisplayMetrics());
    }

    public SpacingItemDecoration(MyWorksFragment fragment) {
        this.mode = 4;
        Context requireContext = fragment.requireContext();
        a_2.i(requireContext, "requireContext(...)");
        this.spacing = (int) TypedValue.applyDimension(1, 5.0f, requireContext.getResources().getDisplayMetrics());
    }

    public SpacingItemDecoration(InformationListFragment fragment) {
        this.mode = 3;
        Context requireContext = fragment.requireContext();
        a_2.i(requireContext, "requireContext(...)");
        this.spacing = (int) TypedValue.applyDimension(1, 5.0f, requireContext.getResources().getDisplayMetrics());
    }

    public SpacingItemDecoration(SearchActivity activity) {
        this.mode = 2;
        a_2.j(activity, "context");
        this.spacing = (int) TypedValue.applyDimension(1, 5.0f, activity.getResources().getDisplayMetrics());
    }

    /**
     * MyWorksFragment and MyLikesFragment pass themselves as a plain Fragment: their modes 4 and 6,
     * which both pad all four sides.
     */
    public SpacingItemDecoration(Fragment fragment) {
        // Any Fragment other than MyLikesFragment gets mode 4. Java picks the most specific
        // overload, so this constructor runs only when the caller's static type is plain Fragment.
        this.mode = fragment instanceof MyLikesFragment ? 6 : 4;
        Context requireContext = fragment.requireContext();
        a_2.i(requireContext, "requireContext(...)");
        this.spacing = (int) TypedValue.applyDimension(1, 5.0f, requireContext.getResources().getDisplayMetrics());
    }

    public SpacingItemDecoration(HomeFragment fragment, int orientation) {
        // The orientation argument becomes the mode unchecked. 0 pads all sides and 1 pads left
        // and right only. 2 to 7 reuse the branches of the other screens, and negative values or
        // values above 7 fall to default.
        this.mode = orientation;
        Context requireContext = fragment.requireContext();
        a_2.i(requireContext, "requireContext(...)");
        this.spacing = (int) TypedValue.applyDimension(1, 5.0f, requireContext.getResources().getDisplayMetrics());
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each branch lets the superclass fill outRect first. RecyclerView.ItemDecoration resets
        // it to zeros, so any side a branch does not assign stays 0. Because neighbouring items
        // each carry the spacing, the gap between two of them is twice it, e.g. 20px at density
        // 2.0.
        switch (this.mode) {
            case 0:
                a_2.j(outRect, "outRect");
                a_2.j(view, "view");
                a_2.j(parent, "parent");
                a_2.j(state, "state");
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = this.spacing;
                outRect.right = this.spacing;
                outRect.top = this.spacing;
                outRect.bottom = this.spacing;
                return;
            // Top and bottom are left at 0 here, so items get only horizontal padding from this
            // decoration.
            case 1:
                a_2.j(outRect, "outRect");
                a_2.j(view, "view");
                a_2.j(parent, "parent");
                a_2.j(state, "state");
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = this.spacing;
                outRect.right = this.spacing;
                return;
            case 2:
                a_2.j(outRect, "outRect");
                a_2.j(view, "view");
                a_2.j(parent, "parent");
                a_2.j(state, "state");
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = this.spacing;
                outRect.right = this.spacing;
                outRect.top = this.spacing;
                outRect.bottom = this.spacing;
                return;
            case 3:
                a_2.j(outRect, "outRect");
                a_2.j(view, "view");
                a_2.j(parent, "parent");
                a_2.j(state, "state");
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = this.spacing;
                outRect.right = this.spacing;
                outRect.top = this.spacing;
                outRect.bottom = this.spacing;
                return;
            case 4:
                a_2.j(outRect, "outRect");
                a_2.j(view, "view");
                a_2.j(parent, "parent");
                a_2.j(state, "state");
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = this.spacing;
                outRect.right = this.spacing;
                outRect.top = this.spacing;
                outRect.bottom = this.spacing;
                return;
            case 5:
                a_2.j(outRect, "outRect");
                a_2.j(view, "view");
                a_2.j(parent, "parent");
                a_2.j(state, "state");
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = this.spacing;
                outRect.right = this.spacing;
                return;
            case 6:
                a_2.j(outRect, "outRect");
                a_2.j(view, "view");
                a_2.j(parent, "parent");
                a_2.j(state, "state");
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = this.spacing;
                outRect.right = this.spacing;
                outRect.top = this.spacing;
                outRect.bottom = this.spacing;
                return;
            case 7:
                a_2.j(outRect, "outRect");
                a_2.j(view, "view");
                a_2.j(parent, "parent");
                a_2.j(state, "state");
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = this.spacing;
                outRect.right = this.spacing;
                return;
            // Reached by mode 8 and by any unlisted value; the result is the same four-sided
            // padding as case 0.
            default:
                a_2.j(outRect, "outRect");
                a_2.j(view, "view");
                a_2.j(parent, "parent");
                a_2.j(state, "state");
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = this.spacing;
                outRect.right = this.spacing;
                outRect.top = this.spacing;
                outRect.bottom = this.spacing;
                return;
        }
    }
}
