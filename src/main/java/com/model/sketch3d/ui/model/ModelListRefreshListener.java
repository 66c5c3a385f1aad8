package com.model.sketch3d.ui.model;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Handles both the load-more and the refresh callbacks for ModelListActivity.
 */
public final class ModelListRefreshListener implements o5.e_2, o5.d_2 {
    public final ModelListActivity activity;


    public ModelListRefreshListener(ModelListActivity modelListActivity) {
        this.activity = modelListActivity;
    }

    // Loads the next page.
    @Override
    public final void a(m5.d_2 layout) {
        // The page number is advanced before the request, so loadModels fetches the new page.
        activity.pageIndex++;
        activity.loadModels();
    }

    // Reloads from the first page.
    @Override
    public final void d(SmartRefreshLayout smartRefreshLayout) {
        // Going back to page 1 also makes loadModels show the wait dialog again.
        activity.pageIndex = 1;
        activity.loadModels();
    }
}
