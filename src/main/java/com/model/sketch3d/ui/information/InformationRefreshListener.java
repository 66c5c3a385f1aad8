/*
 * Turns the refresh layout's gestures into page changes on one InformationListFragment. Load-more
 * moves its page forward and reloads. Refresh returns to page 1, reloads and turns load-more back
 * on.
 */
package com.model.sketch3d.ui.information;

import com.google.gson.internal.a_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import fragmentbinding.FragmentCollectBinding;

public final class InformationRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final InformationListFragment fragment;

    public InformationRefreshListener(InformationListFragment informationListFragment) {
        this.fragment = informationListFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout it) {
        InformationListFragment fragment = this.fragment;
        a_2.j(fragment, "this$0");
        a_2.j(it, "it");
        // For example, after pages 1 to 3 have loaded, page is 3; a load-more makes it 4, and a
        // later refresh sets it back to 1.
        fragment.page++;
        fragment.loadData();
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        InformationListFragment fragment = this.fragment;
        a_2.j(fragment, "this$0");
        a_2.j(it, "it");
        fragment.page = 1;
        // The reload starts before load-more is re-enabled; the search screen's listener
        // re-enables it first.
        fragment.loadData();
        FragmentCollectBinding binding = fragment.binding;
        if (binding != null) {
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) binding.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(true);
            }
        }
    }
}
