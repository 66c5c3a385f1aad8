/*
 * Shows the same paged collection list as MyLikesFragment, but with dataType 1 by default,
 * LoadMyCollect as the loader and RefreshListener for both gestures. onViewCreated attaches a new
 * CollectAdapter, the spacing decoration and the listeners before loading page 1. onDestroyView
 * drops both the binding and the adapter.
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

public final class MyWorksFragment extends Fragment {
    public static final int START_INDEX = 0;
    /**
     * Valid only between onCreateView and onDestroyView. onViewCreated and
     * RefreshListener.onRefresh read it during that span.
     */
    public FragmentCollectBinding binding;
    public CollectAdapter adapter;
    /**
     * Replaced by the "dataType" argument, or 1 when that argument is absent.
     */
    public int dataType = 1;
    public int page = 1;

    public final void loadData() {
        // page must be set before this call, since page 1 is what shows the wait dialog.
        // RefreshListener and onViewCreated both set it first.
        if (page == 1) {
            WaitDialog.show("数据加载中...");
        }
        // Runs on the IO dispatcher in the fragment's lifecycle scope and hands this fragment to
        // LoadMyCollect.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> LoadMyCollectSuspendKt.LoadMyCollect(this, continuation));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.a_2.j(inflater, "inflater");
        FragmentCollectBinding binding2 = FragmentCollectBinding.inflate(inflater, container);
        this.binding = binding2;
        FrameLayout root = (FrameLayout) binding2.root;
        com.google.gson.internal.a_2.i(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        com.google.gson.internal.a_2.j(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = this.getArguments();
        this.dataType = (arguments != null) ? arguments.getInt("dataType", 1) : 1;

        FragmentActivity requireActivity = this.requireActivity();
        com.google.gson.internal.a_2.i(requireActivity, "requireActivity(...)");
        CollectAdapter adapter = new CollectAdapter(requireActivity);
        this.adapter = adapter;
        FragmentCollectBinding binding3 = this.binding;
        com.google.gson.internal.a_2.g(binding3);
        ((RecyclerView) binding3.recyclerView).setAdapter(adapter);
        FragmentCollectBinding binding4 = this.binding;
        com.google.gson.internal.a_2.g(binding4);
        ((RecyclerView) binding4.recyclerView).addItemDecoration(new SpacingItemDecoration(this));
        FragmentCollectBinding binding5 = this.binding;
        com.google.gson.internal.a_2.g(binding5);
        ((SmartRefreshLayout) binding5.refreshLayout).setOnRefreshListener(new RefreshListener(this));
        FragmentCollectBinding binding6 = this.binding;
        com.google.gson.internal.a_2.g(binding6);
        ((SmartRefreshLayout) binding6.refreshLayout).setOnLoadMoreListener(new RefreshListener(this));
        // A recreated view has a new, empty adapter, so it starts again from page 1.
        this.page = 1;
        this.loadData();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        // The adapter is dropped along with the view, since onViewCreated always builds a new one.
        this.adapter = null;
    }
}
