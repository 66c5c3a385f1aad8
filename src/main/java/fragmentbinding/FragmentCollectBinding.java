/*
 * Inflates the shared refreshable-list layout and binds its list and refresh views, and fails at
 * once if either id is absent. The constructor only stores the three views; inflate is the path
 * that finds them.
 */
package fragmentbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.model.sketch3d.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of layout_data_list (a refreshable list), as its view binding holds them:
 * refreshLayout is pullLayout, recyclerView is contentDataRv.
 */
public final class FragmentCollectBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public FragmentCollectBinding(FrameLayout root, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static FragmentCollectBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so container only supplies layout parameters, and the caller must
        // add the returned view or hand it back as a fragment view.
        View view = inflater.inflate(R.layout.layout_data_list, container, false);
        int id = R.id.contentDataRv;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.pullLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
            if (refreshLayout != null) {
                // The inflated root must be a FrameLayout, or this cast throws ClassCastException.
                return new FragmentCollectBinding((FrameLayout) view, recyclerView, refreshLayout);
            }
        }
        // id still holds the lookup that failed, so the message names contentDataRv or pullLayout.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
