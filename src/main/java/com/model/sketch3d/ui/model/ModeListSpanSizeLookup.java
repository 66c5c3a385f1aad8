/*
 * Gives each grid position its span count by reading the fragment's adapter on every call, so the
 * item view type itself is the span size.
 */
package com.model.sketch3d.ui.model;

import androidx.recyclerview.widget.GridLayoutManager;

import com.model.sketch3d.adapter.ModelListAdapter;

public final class ModeListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ModeListFragment fragment;

    public ModeListSpanSizeLookup(ModeListFragment modeListFragment) {
        this.fragment = modeListFragment;
    }

    // Span size per position; 2 when the adapter is gone.
    @Override
    public final int getSpanSize(int position) {
        ModelListAdapter modelListAdapter = fragment.adapter;
        // In ModeListFragment's two-span grid, a view type of 1 fills half a row and 2 fills a
        // whole row.
        return modelListAdapter != null ? modelListAdapter.getItemViewType(position) : 2;
    }
}
