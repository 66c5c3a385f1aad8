/*
 * Pages the search screen's results in response to pull gestures. Load-more moves the activity's
 * page counter forward and reloads. Pull-to-refresh sets the page back to 1, empties the stored
 * keyword and the search box, turns load-more back on and reloads. All of this state lives on the
 * shared SearchActivity, whose loadData does the fetching.
 */
package com.model.sketch3d.ui.home;

import androidx.appcompat.widget.AppCompatEditText;
import com.model.sketch3d.databinding.ActivitySearchBinding;

import com.google.gson.internal.a_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class SearchRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final SearchActivity searchActivity;

    public SearchRefreshListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public final void onLoadMore(RefreshLayout it) {
        SearchActivity searchActivity = this.searchActivity;
        a_2.j(searchActivity, "this$0");
        a_2.j(it, "it");
        // The page rises by one per gesture, e.g. 2 becomes 3, before loadData runs, so the
        // request asks for the new page.
        searchActivity.page++;
        searchActivity.loadData();
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        SearchActivity searchActivity = this.searchActivity;
        a_2.j(searchActivity, "this$0");
        a_2.j(it, "it");
        searchActivity.page = 1;
        // The keyword and the field are emptied before loadData, so the reload runs with an empty
        // keyword.
        searchActivity.keyword = "";
        ActivitySearchBinding binding = searchActivity._binding;
        // If the binding is null the method throws here, before load-more is re-enabled or any
        // reload starts.
        if (binding == null) {
            a_2.O("_binding");
            throw null;
        }
        ((AppCompatEditText) binding.d).setText("");
        ActivitySearchBinding binding2 = searchActivity._binding;
        if (binding2 == null) {
            a_2.O("_binding");
            throw null;
        }
        ((SmartRefreshLayout) binding2.c).setEnableLoadMore(true);
        searchActivity.loadData();
    }
}
