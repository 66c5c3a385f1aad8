/*
 * Applies the same paging pattern as CollectRefreshListener, but to MyLikesFragment. Refresh sets
 * page to 1, load-more adds 1, and each then calls the fragment's loadData.
 */
package com.model.sketch3d.ui.mine;

import com.google.gson.internal.a_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import fragmentbinding.FragmentCollectBinding;

public final class RecordRefreshListener implements OnLoadMoreListener, OnRefreshListener {
    /**
     * The fragment whose page, binding and loadData are used; its binding is a
     * FragmentCollectBinding.
     */
    public final MyLikesFragment owner;

    public RecordRefreshListener(MyLikesFragment myLikesFragment) {
        this.owner = myLikesFragment;
    }

    // Loads the next page.
    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        MyLikesFragment fragment = this.owner;
        a_2.j(fragment, "this$0");
        a_2.j(refreshLayout, "it");
        // The page is raised first so the following load uses it; page 1 becomes 2 on the first
        // load-more.
        fragment.page++;
        fragment.loadData();
    }

    // Reloads from the first page.
    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        MyLikesFragment fragment = this.owner;
        a_2.j(fragment, "this$0");
        a_2.j(smartRefreshLayout, "it");
        fragment.page = 1;
        fragment.loadData();
        // Load-more is enabled again after the reset to page 1; nothing happens here if the
        // fragment's view binding is already null.
        FragmentCollectBinding fragmentCollectBinding = fragment.binding;
        if (fragmentCollectBinding != null) {
            if (((SmartRefreshLayout) fragmentCollectBinding.refreshLayout) != null) {
                ((SmartRefreshLayout) fragmentCollectBinding.refreshLayout).setEnableLoadMore(true);
            }
        }
    }
}
