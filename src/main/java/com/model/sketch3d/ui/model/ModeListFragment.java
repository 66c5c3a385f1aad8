/*
 * Shows a two-column grid of models that can be pulled to refresh. onCreateView inflates
 * fragment_model_list and wraps its list, title and refresh views in a PermissionHelper.
 * onViewCreated then wires the refresh listener, adapter, grid layout, span lookup and spacing,
 * shows a wait dialog, and launches LoadManikinsListCoroutine on the IO dispatcher. onDestroyView
 * drops the binding and adapter, so each later access null-checks them.
 */
package com.model.sketch3d.ui.model;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.IndexedCallback;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.model.sketch3d.R;
import com.model.sketch3d.adapter.ModelListAdapter;
import com.model.sketch3d.ui.home.SpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.permission.PermissionHelper;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ModeListFragment extends Fragment {

    public static final int defaultIndex = 0;
    /**
     * Holds the inflated views: as the casts in onViewCreated show, context is the RecyclerView
     * and debugFlag is the SmartRefreshLayout. It is null outside the view's lifetime.
     */
    public PermissionHelper binding;

    /**
     * Read by ModeListSpanSizeLookup for span sizes; it is null after onDestroyView.
     */
    public ModelListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppCompatTextView modelTitleTv;
        RecyclerView modelListRv;
        View view = inflater.inflate(R.layout.fragment_model_list, container, false);
        // id always holds the last looked-up id, so the exception below names the first missing
        // view; if only pullLayout is absent, its name is reported.
        int id = R.id.modelListRv;
        modelListRv = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (modelListRv != null) {
            id = R.id.model_title_tv;
            modelTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (modelTitleTv != null) {
                id = R.id.pullLayout;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
                if (smartRefreshLayout != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    PermissionHelper binding = new PermissionHelper(root, modelListRv, modelTitleTv, smartRefreshLayout, 9);
                    this.binding = binding;
                    return root;
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PermissionHelper binding = this.binding;
        if (binding != null) {
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) binding.debugFlag;
            if (smartRefreshLayout != null) {
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }
        PermissionHelper binding2 = this.binding;
        if (binding2 != null) {
            SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) binding2.debugFlag;
            if (smartRefreshLayout2 != null) {
                smartRefreshLayout2.setOnRefreshListener(new IndexedCallback(this, 23));
            }
        }
        getActivity();
        // Two spans per row; ModeListSpanSizeLookup lets an item take one or both.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        this.adapter = new ModelListAdapter(requireActivity());
        PermissionHelper binding3 = this.binding;
        RecyclerView recyclerView = binding3 != null ? (RecyclerView) binding3.context : null;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        // The lookup reads fragment.adapter at layout time, not at this point.
        layoutManager.setSpanSizeLookup(new ModeListSpanSizeLookup(this));
        PermissionHelper binding4 = this.binding;
        RecyclerView recyclerView2 = binding4 != null ? (RecyclerView) binding4.context : null;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(layoutManager);
        }
        PermissionHelper binding5 = this.binding;
        if (binding5 != null) {
            RecyclerView recyclerView3 = (RecyclerView) binding5.context;
            if (recyclerView3 != null) {
                recyclerView3.addItemDecoration(new SpacingItemDecoration(this));
            }
        }
        WaitDialog.show("数据加载中...");
        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when the
        // fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadManikinsListCoroutine(this, null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both lets the views and adapter be released while the fragment lives on; the
        // span lookup then falls back to its default.
        binding = null;
        adapter = null;
    }
}
