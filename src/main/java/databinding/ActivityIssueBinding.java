package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.model.sketch3d.widgets.TitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding of activity_model_list. The int is the minifier's merge tag. */
public final class ActivityIssueBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TitleLayout titleBar;

    public ActivityIssueBinding(ConstraintLayout root, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
                                TitleLayout titleBar, int tag) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
