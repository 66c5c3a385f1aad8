/*
 * Handles pull-to-refresh and load-more for the issue list. Load-more advances IssueActivity.page
 * by one and reloads. Refresh goes back to page 1, reloads and turns load-more back on.
 */
package com.model.sketch3d.ui.mine;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.model.sketch3d.databinding.ActivityIssueBinding;

public final class IssueRefreshListener implements OnLoadMoreListener, OnRefreshListener {
    public final IssueActivity activity;

    public IssueRefreshListener(final IssueActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(final RefreshLayout layout) {
        int requestCode = IssueActivity.REQUEST_CODE;
        final IssueActivity issueActivity = activity;
        com.google.gson.internal.a_2.j(issueActivity, "this$0");
        com.google.gson.internal.a_2.j(layout, "it");
        // Repeated load-more gestures keep counting up (1, 2, 3 and so on) until a refresh resets
        // the page to 1.
        ++issueActivity.page;
        issueActivity.loadData();
    }

    @Override
    public final void onRefresh(final RefreshLayout layout) {
        final int requestCode = IssueActivity.REQUEST_CODE;
        final IssueActivity issueActivity = this.activity;
        com.google.gson.internal.a_2.j(issueActivity, "this$0");
        com.google.gson.internal.a_2.j(layout, "it");
        issueActivity.page = 1;
        issueActivity.loadData();
        final ActivityIssueBinding binding = issueActivity._binding;
        if (binding != null) {
            // Load-more is switched back on after every refresh, so paging can resume from page 1.
            // Without a binding this path ends in a throw.
            binding.refreshLayout.setEnableLoadMore(true);
            return;
        }
        com.google.gson.internal.a_2.O("_binding");
        throw null;
    }
}
