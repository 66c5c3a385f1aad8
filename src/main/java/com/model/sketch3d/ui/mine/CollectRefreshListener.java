/*
 * Drives paging for CollectModelFragment from a SmartRefreshLayout. One class serves as both the
 * refresh and the load-more listener, and each callback changes the fragment's page counter before
 * calling the fragment's loadData.
 */
package com.model.sketch3d.ui.mine;

import com.google.gson.internal.a_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import fragmentbinding.FragmentCollectBinding;

public final class CollectRefreshListener implements OnLoadMoreListener, OnRefreshListener {
    /**
     * The fragment whose page, binding and loadData both callbacks use.
     */
    public final CollectModelFragment owner;

    public CollectRefreshListener(CollectModelFragment collectModelFragment) {
        this.owner = collectModelFragment;
    }

    // Loads the next page.
    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        CollectModelFragment fragment = this.owner;
        a_2.j(fragment, "this$0");
        a_2.j(refreshLayout, "it");
        // Incremented before loadData so the load that follows uses the new value; from page 2
        // this moves to page 3.
        fragment.page++;
        fragment.loadData();
    }

    // Reloads from the first page.
    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        CollectModelFragment fragment = this.owner;
        a_2.j(fragment, "this$0");
        a_2.j(smartRefreshLayout, "it");
        // After the reset to page 1, load-more is switched back on so paging can continue; this
        // step is skipped when the fragment's view binding is already null.
        fragment.page = 1;
        fragment.loadData();
        FragmentCollectBinding fragmentCollectBinding = fragment.binding;
        if (fragmentCollectBinding != null) {
            if (((SmartRefreshLayout) fragmentCollectBinding.refreshLayout) != null) {
                ((SmartRefreshLayout) fragmentCollectBinding.refreshLayout).setEnableLoadMore(true);
            }
        }
    }
}
