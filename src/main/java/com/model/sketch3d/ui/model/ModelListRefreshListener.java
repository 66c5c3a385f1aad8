/*
 * Drives paging for ModelListActivity: refresh and load-more each set pageIndex and then call
 * loadModels.
 */
package com.model.sketch3d.ui.model;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ModelListRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final ModelListActivity activity;


    public ModelListRefreshListener(ModelListActivity modelListActivity) {
        this.activity = modelListActivity;
    }

    // Loads the next page.
    @Override
    public final void onLoadMore(RefreshLayout layout) {
        // Incrementing first means loadModels sees a page above 1 and skips the wait dialog.
        activity.pageIndex++;
        activity.loadModels();
    }

    // Reloads from the first page.
    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        // Back at page 1, loadModels shows the wait dialog again.
        activity.pageIndex = 1;
        activity.loadModels();
    }
}
