/*
 * Lists the models of one category in pages. onCreate builds the views, reads the category id and
 * title from the launching Intent, and wires a ModelAdapter, spacing and a
 * ModelListRefreshListener. It then calls loadModels for the first page, which launches
 * LoadModelListCoroutine on the IO dispatcher. pageIndex and modelId are the shared state, and
 * ModelListRefreshListener changes pageIndex before each call.
 */
package com.model.sketch3d.ui.model;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.model.sketch3d.R;
import com.model.sketch3d.adapter.ModelAdapter;
import com.model.sketch3d.ui.home.SpacingItemDecoration;
import com.model.sketch3d.widgets.TitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import companion.SharedCompanion;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.model.sketch3d.databinding.ActivityIssueBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import com.gyf.immersionbar.ImmersionBar;
import android.content.Context;

public final class ModelListActivity extends AppCompatActivity {

    public ActivityIssueBinding binding;
    public ModelAdapter adapter;
    /**
     * Category id from the Intent's "id" extra; it is empty when the extra is absent.
     */
    public String modelId;
    /**
     * Page number starting at 1: refresh sets it back to 1, and load-more adds 1.
     */
    public int pageIndex;
    public static final SharedCompanion Companion = new SharedCompanion(25, 0);

    /** Opens the list of one category: its id and the title shown. */
    public static void start(Context context, String id, String title) {
        Companion.start(context, id, title);
    }

    public ModelListActivity() {
        pageIndex = 1;
        modelId = "";
    }

    public final void loadModels() {
        // Only a load of page 1, at startup or after a refresh, shows the wait dialog; later pages
        // load without it.
        if (pageIndex == 1) {
            WaitDialog.show("数据加载中...");
        }
        // The lifecycle scope cancels the load when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadModelListCoroutine(this, null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.activity_model_list, null, false);
        // Each required view is looked up in turn; the first one missing stops onCreate with a
        // NullPointerException naming its resource.
        RecyclerView modelListRv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.modelListRv);
        if (modelListRv != null) {
            SmartRefreshLayout pullLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.pullLayout);
            if (pullLayout != null) {
                TitleLayout titleBar = (TitleLayout) ViewBindings.findChildViewById(view, R.id.titleBar);
                if (titleBar != null) {
                    // These views become the binding's recyclerView, refreshLayout and titleBar,
                    // which the code below uses.
                    this.binding = new ActivityIssueBinding((ConstraintLayout) view, modelListRv, pullLayout, titleBar, 1);
                } else {
                    String missingId = view.getResources().getResourceName(R.id.titleBar);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
            } else {
                String missingId = view.getResources().getResourceName(R.id.pullLayout);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        } else {
            String missingId = view.getResources().getResourceName(R.id.modelListRv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(this.binding.root);
        Intent intent = this.getIntent();
        String stringExtra = intent.getStringExtra("id");
        // A missing extra becomes an empty string, so modelId and the title are never null.
        if (stringExtra == null) {
            stringExtra = "";
        }
        modelId = stringExtra;
        String stringExtra2 = intent.getStringExtra("title");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        this.binding.titleBar.setTitleText(stringExtra2);
        // Load-more starts off, so onLoadMore can only fire once something enables it.
        this.binding.refreshLayout.setEnableLoadMore(false);
        ModelAdapter adapter = new ModelAdapter(this);
        this.adapter = adapter;
        ActivityIssueBinding binding2 = this.binding;
        binding2.recyclerView.setAdapter(this.adapter);
        this.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(this));
        ActivityIssueBinding binding3 = this.binding;
        // Two separate listener instances, one for refresh and one for load-more, both acting on
        // this activity's pageIndex.
        ModelListRefreshListener modelListRefreshListener = new ModelListRefreshListener(this);
        SmartRefreshLayout refreshLayout = binding3.refreshLayout;
        refreshLayout.setOnRefreshListener(modelListRefreshListener);
        refreshLayout.setOnLoadMoreListener(new ModelListRefreshListener(this));
        // This first load uses the pageIndex of 1 set in the constructor, so it shows the wait
        // dialog.
        loadModels();
    }
}
