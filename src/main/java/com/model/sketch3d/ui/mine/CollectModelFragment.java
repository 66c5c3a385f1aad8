/*
 * Lists collected models in a RecyclerView with pull-to-refresh and load-more. onViewCreated
 * builds the adapter, attaches it with item spacing, wires one CollectRefreshListener for refresh
 * and another for load-more, and then loads page 1. Those listeners change page and call loadData,
 * which launches the page loader in the fragment's lifecycle scope on the IO dispatcher. The view
 * binding exists only between onCreateView and onDestroyView, so every access to it here checks
 * for null first.
 */
package com.model.sketch3d.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.a_2;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.model.sketch3d.adapter.CollectModelAdapter;
import com.model.sketch3d.ui.home.SpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fragmentbinding.FragmentCollectBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CollectModelFragment extends Fragment {

    /**
     * Null before onCreateView and again after onDestroyView.
     */
    public FragmentCollectBinding binding;
    public CollectModelAdapter adapter = null;
    /**
     * 1-based page number; refresh resets it to 1 and load-more adds 1 before loadData runs.
     */
    public int page = 1;

    /**
     * Only the first page shows the wait dialog: at page 1 it is shown, while after one load-more
     * the page is 2 and the load runs without it.
     */
    public final void loadData() {
        if (this.page == 1) {
            WaitDialog.show("数据加载中...");
        }
        // Uses the fragment's own lifecycle scope, not the view's, so the job is cancelled when
        // the fragment is destroyed rather than when only its view is.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> CollectModelLoadCoroutineKt.collectPageLoader(this, continuation));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        a_2.j(inflater, "inflater");
        // The container is passed so the root gets its layout params; the binding is kept so
        // onViewCreated and the listeners can reach its views.
        FragmentCollectBinding inflated = FragmentCollectBinding.inflate(inflater, container);
        this.binding = inflated;
        FrameLayout root = (FrameLayout) inflated.root;
        a_2.i(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed view hierarchy is not held while the fragment
        // itself lives on.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        a_2.j(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        a_2.i(fragmentActivityRequireActivity, "requireActivity(...)");
        // A new adapter is built on every onViewCreated, so a recreated view is given a fresh
        // adapter instead of the previous one.
        CollectModelAdapter collectModelAdapter = new CollectModelAdapter(fragmentActivityRequireActivity);
        this.adapter = collectModelAdapter;
        FragmentCollectBinding fragmentCollectBinding = this.binding;
        RecyclerView recyclerView = fragmentCollectBinding != null ? (RecyclerView) fragmentCollectBinding.recyclerView : null;
        if (recyclerView != null) {
            recyclerView.setAdapter(collectModelAdapter);
        }
        FragmentCollectBinding fragmentCollectBinding2 = this.binding;
        if (fragmentCollectBinding2 != null && ((RecyclerView) fragmentCollectBinding2.recyclerView) != null) {
            ((RecyclerView) fragmentCollectBinding2.recyclerView).addItemDecoration(new SpacingItemDecoration(this));
        }
        FragmentCollectBinding fragmentCollectBinding3 = this.binding;
        if (fragmentCollectBinding3 != null) {
            if (((SmartRefreshLayout) fragmentCollectBinding3.refreshLayout) != null) {
                ((SmartRefreshLayout) fragmentCollectBinding3.refreshLayout).setOnRefreshListener(new CollectRefreshListener(this));
            }
        }
        // Checks the same binding as above; a second listener instance serves load-more.
        if (fragmentCollectBinding3 != null && ((SmartRefreshLayout) fragmentCollectBinding3.refreshLayout) != null) {
            ((SmartRefreshLayout) fragmentCollectBinding3.refreshLayout).setOnLoadMoreListener(new CollectRefreshListener(this));
        }
        // The first load starts only after the adapter, item spacing and refresh listeners are in
        // place, from page 1 for the new adapter.
        this.page = 1;
        loadData();
    }
}
