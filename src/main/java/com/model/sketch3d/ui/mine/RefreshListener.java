/*
 * Drives the page counter of MyWorksFragment through its pull-to-refresh and load-more callbacks.
 * Load-more moves to the next page. Refresh goes back to page 1 and turns load-more on again. Each
 * then calls loadData.
 */
package com.model.sketch3d.ui.mine;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import fragmentbinding.FragmentCollectBinding;

public final class RefreshListener implements OnLoadMoreListener, OnRefreshListener {
    public final MyWorksFragment fragment;

    public RefreshListener(final MyWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(final RefreshLayout layout) {
        final int startIndex = MyWorksFragment.START_INDEX;
        final MyWorksFragment myWorksFragment = this.fragment;
        com.google.gson.internal.a_2.j(myWorksFragment, "this$0");
        com.google.gson.internal.a_2.j(layout, "it");
        // Incremented before loadData, so the check there sees a page above 1 and skips the wait
        // dialog.
        ++myWorksFragment.page;
        myWorksFragment.loadData();
    }

    @Override
    public final void onRefresh(final RefreshLayout layout) {
        final int startIndex = MyWorksFragment.START_INDEX;
        final MyWorksFragment myWorksFragment = this.fragment;
        com.google.gson.internal.a_2.j(myWorksFragment, "this$0");
        com.google.gson.internal.a_2.j(layout, "it");
        myWorksFragment.page = 1;
        myWorksFragment.loadData();
        // Read after loadData, so the fragment's view must still exist; onDestroyView clears this
        // binding.
        final FragmentCollectBinding binding = myWorksFragment.binding;
        com.google.gson.internal.a_2.g(binding);
        ((SmartRefreshLayout) binding.refreshLayout).setEnableLoadMore(true);
    }
}
