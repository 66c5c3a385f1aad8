/*
 * Shows a paged list of collected items in a RecyclerView inside a SmartRefreshLayout.
 * onCreateView inflates the view. onViewCreated then reads dataType from the arguments, attaches a
 * new CollectAdapter, the spacing decoration and RecordRefreshListener for both gestures, and
 * loads page 1. loadData starts LoadUserCollect in the background and passes it this fragment. The
 * listeners receive the same fragment, so the page and dataType fields are reachable from both.
 */
package com.model.sketch3d.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.model.sketch3d.adapter.CollectAdapter;
import com.model.sketch3d.ui.home.SpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fragmentbinding.FragmentCollectBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MyLikesFragment extends androidx.fragment.app.Fragment  {
    public static final int START_INDEX = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists. The
     * code below checks for that.
     */
    public FragmentCollectBinding binding;
    public CollectAdapter adapter;
    /**
     * Defaults to 2 and is replaced by the "dataType" argument when one is passed.
     */
    public int dataType = 2;
    /**
     * One-based page number. loadData treats page 1 as a fresh load.
     */
    public int page = 1;

    public final void loadData() {
        // Only the first page blocks the screen with a wait dialog. Later pages load without it.
        if (page == 1) {
            WaitDialog.show("数据加载中...");
        }
        // Runs on the IO dispatcher in the fragment's lifecycle scope, so it is cancelled when the
        // fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> LoadUserCollectSuspendKt.LoadUserCollect(this, continuation));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        com.google.gson.internal.a_2.j(inflater, "inflater");
        FragmentCollectBinding binding = FragmentCollectBinding.inflate(inflater, container);
        this.binding = binding;
        FrameLayout root = (FrameLayout) this.binding.root;
        com.google.gson.internal.a_2.i(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        com.google.gson.internal.a_2.j(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = this.getArguments();
        // A missing bundle and a bundle without the key both fall back to 2.
        this.dataType = (arguments != null) ? arguments.getInt("dataType", 2) : 2;

        FragmentActivity requireActivity = this.requireActivity();
        com.google.gson.internal.a_2.i(requireActivity, "requireActivity(...)");
        CollectAdapter adapter = new CollectAdapter(requireActivity);
        this.adapter = adapter;
        FragmentCollectBinding binding = this.binding;
        RecyclerView recyclerView = null;
        if (binding != null) {
            recyclerView = (RecyclerView) binding.recyclerView;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        FragmentCollectBinding binding1 = this.binding;
        if (binding1 != null) {
            RecyclerView recyclerView2 = (RecyclerView) binding1.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.addItemDecoration(new SpacingItemDecoration(this));
            }
        }
        FragmentCollectBinding binding2 = this.binding;
        if (binding2 != null) {
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) binding2.refreshLayout;
            if (refreshLayout != null) {
                // Two instances of the same listener class handle pull-to-refresh and load-more.
                refreshLayout.setOnRefreshListener(new RecordRefreshListener(this));
            }
        }
        if (binding2 != null) {
            SmartRefreshLayout refreshLayout2 = (SmartRefreshLayout) binding2.refreshLayout;
            if (refreshLayout2 != null) {
                refreshLayout2.setOnLoadMoreListener(new RecordRefreshListener(this));
            }
        }
        // The request starts only after the adapter and refresh callbacks are attached, from page 1
        // for the new adapter.
        this.page = 1;
        this.loadData();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }
}
