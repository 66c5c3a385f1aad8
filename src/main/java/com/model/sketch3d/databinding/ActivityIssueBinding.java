/*
 * Holds a list screen's recycler view, pull-to-refresh layout and title bar, handed in by the
 * caller; the class does no lookup and keeps each argument as given.
 */
package com.model.sketch3d.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.model.sketch3d.widgets.TitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of activity_issue and of activity_model_list, as IssueActivity and ModelListActivity
 * build them: recyclerView, refreshLayout (pullLayout) and titleBar (the trailing int is unused).
 */
public final class ActivityIssueBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TitleLayout titleBar;

    /**
     * Because kind is dropped, nothing here tells which of the two layouts a binding came from;
     * both must offer these three views with these types.
     */
    public ActivityIssueBinding(ConstraintLayout root, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
                                TitleLayout titleBar, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
