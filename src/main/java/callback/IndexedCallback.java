/*
 * On a pull-to-refresh gesture, starts the model-list load in the fragment's lifecycle scope on
 * the IO dispatcher, so the load is cancelled when that lifecycle is destroyed.
 */
package callback;

import androidx.lifecycle.LifecycleOwnerKt;

import com.model.sketch3d.ui.model.LoadManikinsListCoroutine;
import com.model.sketch3d.ui.model.ModeListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** The model tab's pull-to-refresh: loads the list again. The int is the minifier's merge tag. */
public final class IndexedCallback implements OnRefreshListener {
    private final ModeListFragment fragment;

    /**
     * The int argument is ignored; only the fragment is kept.
     */
    public IndexedCallback(ModeListFragment fragment, int tag) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each gesture launches a separate job, and nothing here stops a second load from starting
        // while one is still running.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadManikinsListCoroutine(fragment, null));
    }
}
