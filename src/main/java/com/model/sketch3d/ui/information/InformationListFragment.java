/*
 * Shows one paged list of information items of a given data type in a RecyclerView inside a
 * pull-to-refresh layout, with a manikinId taken from the arguments. onViewCreated reads the type
 * and id from the arguments, installs the adapter, the spacing and the refresh listeners, then
 * loads page 1. After that, InformationRefreshListener changes page and calls loadData, which runs
 * LoadInformationListAction in the background.
 */
package com.model.sketch3d.ui.information;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.a_2;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.model.sketch3d.adapter.InformationAdapter;
import com.model.sketch3d.ui.home.SpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fragmentbinding.FragmentCollectBinding;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class InformationListFragment extends Fragment {
    public static final int DEFAULT_PAGE_SIZE = 0;
    public FragmentCollectBinding binding;
    public InformationAdapter adapter;
    /**
     * 1 when the arguments are absent or lack "dataType".
     */
    public int dataType = 1;
    /**
     * Starts at 1; InformationRefreshListener sets it back to 1 or moves it forward before each
     * reload.
     */
    public int page = 1;
    public String manikinId = "0";

    public final void loadData() {
        // Only page 1 shows the wait dialog, so the first load and every refresh show it, while
        // load-more paging does not.
        if (page == 1) {
            WaitDialog.show("数据加载中...");
        }
        // Launched in the fragment's lifecycleScope, not the view's, so it is cancelled when the
        // fragment is destroyed, not when only its view is. The work runs on the IO dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadInformationListAction(this, null));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        a_2.j(inflater, "inflater");
        FragmentCollectBinding inflated = FragmentCollectBinding.inflate(inflater, container);
        binding = inflated;
        FrameLayout frameLayout = (FrameLayout) inflated.root;
        a_2.i(frameLayout, "getRoot(...)");
        return frameLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        a_2.j(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        String str = null;
        // getInt returns 1 when the bundle lacks the key.
        this.dataType = bundle == null ? 1 : bundle.getInt("dataType", 1);
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            str = bundle2.getString("manikinId");
        }
        if (str == null) {
            str = "0";
        }
        this.manikinId = str;
        FragmentActivity fragmentActivity = requireActivity();
        a_2.i(fragmentActivity, "requireActivity(...)");
        InformationAdapter informationAdapter = new InformationAdapter(fragmentActivity);
        this.adapter = informationAdapter;
        FragmentCollectBinding fragmentCollectBinding = this.binding;
        RecyclerView recyclerView = fragmentCollectBinding == null ? null : (RecyclerView) fragmentCollectBinding.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(informationAdapter);
        }
        FragmentCollectBinding fragmentCollectBinding2 = this.binding;
        if (fragmentCollectBinding2 != null) {
            RecyclerView recyclerView2 = (RecyclerView) fragmentCollectBinding2.recyclerView;
            if (recyclerView2 != null) {
                // Java resolves this to the InformationListFragment constructor, mode 3, which
                // pads all four sides.
                recyclerView2.addItemDecoration(new SpacingItemDecoration(this));
            }
        }
        FragmentCollectBinding fragmentCollectBinding3 = this.binding;
        if (fragmentCollectBinding3 != null) {
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) fragmentCollectBinding3.refreshLayout;
            if (smartRefreshLayout != null) {
                // Refresh and load-more each get their own listener object; both act on this
                // fragment, so they share page through it.
                smartRefreshLayout.setOnRefreshListener(new InformationRefreshListener(this));
            }
        }
        if (fragmentCollectBinding3 != null) {
            SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) fragmentCollectBinding3.refreshLayout;
            if (smartRefreshLayout2 != null) {
                smartRefreshLayout2.setOnLoadMoreListener(new InformationRefreshListener(this));
            }
        }
        // page is still 1 on the first view, so the first load shows the wait dialog.
        loadData();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        // Both are rebuilt in the next onViewCreated.
        this.adapter = null;
    }
}
