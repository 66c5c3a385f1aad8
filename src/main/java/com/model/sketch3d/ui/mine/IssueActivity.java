/*
 * Shows a paged list in a RecyclerView inside a SmartRefreshLayout. onCreate binds the required
 * views, sets a linear layout manager and an IssueAdapter, wires IssueRefreshListener instances
 * for refresh and load-more, and loads the first page. loadData runs an IssueLoadCoroutine on the
 * IO dispatcher and keeps its Job so that onDestroy can cancel it, while page is the shared state
 * that the listeners change.
 */
package com.model.sketch3d.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.gson.internal.a_2;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.model.sketch3d.R;
import com.model.sketch3d.adapter.IssueAdapter;
import com.model.sketch3d.widgets.TitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.model.sketch3d.databinding.ActivityIssueBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class IssueActivity extends AppCompatActivity {
    /**
     * Created in onCreate before it is set on the RecyclerView.
     */
    public IssueAdapter adapter;

    public ActivityIssueBinding _binding;
    /**
     * Holds only the most recent load; each loadData call replaces it, so onDestroy cancels just
     * that job directly.
     */
    public Job loadJob;
    /**
     * 1-based page counter; only page 1 shows the wait dialog.
     */
    public int page = 1;
    public static final int REQUEST_CODE = 0;

    public final void loadData() {
        // Later pages load without the wait dialog, for example page 2 after a load-more.
        if (this.page == 1) {
            WaitDialog.show("数据加载中...");
        }
        // Launched in the lifecycle scope on the IO dispatcher; the coroutine object is given this
        // activity.
        this.loadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new IssueLoadCoroutine(this).run(continuation));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_issue, null, false);
        // i9 tracks the ID being checked so the exception below names the first missing view.
        int i9 = R.id.contentDataRv;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, i9);
        if (recyclerView != null) {
            i9 = R.id.pullLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(viewInflate, i9);
            if (smartRefreshLayout != null) {
                i9 = R.id.titleBar;
                TitleLayout titleLayout = (TitleLayout) ViewBindings.findChildViewById(viewInflate, i9);
                if (titleLayout != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                    this._binding = new ActivityIssueBinding(constraintLayout, recyclerView, smartRefreshLayout, titleLayout, 0);
                    setContentView(constraintLayout);
                    ImmersionBar.with(this).fitsSystemWindows(true).transparentStatusBar().statusBarDarkFont(true).init();
                    this.adapter = new IssueAdapter(this);
                    ActivityIssueBinding activityIssueBinding = this._binding;
                    if (activityIssueBinding == null) {
                        a_2.O("_binding");
                        throw null;
                    }
                    // Without a layout manager the RecyclerView lays out no items;
                    // LinearLayoutManager with only a context gives a vertical list.
                    activityIssueBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    ActivityIssueBinding activityIssueBinding2 = this._binding;
                    if (activityIssueBinding2 == null) {
                        a_2.O("_binding");
                        throw null;
                    }
                    activityIssueBinding2.recyclerView.setAdapter(this.adapter);
                    ActivityIssueBinding activityIssueBinding3 = this._binding;
                    if (activityIssueBinding3 == null) {
                        a_2.O("_binding");
                        throw null;
                    }
                    SmartRefreshLayout smartRefreshLayout2 = activityIssueBinding3.refreshLayout;
                    IssueRefreshListener issueRefreshListener = new IssueRefreshListener(this);
                    smartRefreshLayout2.setOnRefreshListener(issueRefreshListener);
                    // Separate listener instances handle refresh and load-more, both tied to this
                    // activity.
                    smartRefreshLayout2.setOnLoadMoreListener(new IssueRefreshListener(this));
                    // The first load starts only after the adapter and both listeners are in
                    // place.
                    loadData();
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // ID left in i9.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i9)));
    }

    /**
     * Cancels the stored job explicitly; the lifecycle scope also cancels its own jobs when the
     * activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
    }
}
