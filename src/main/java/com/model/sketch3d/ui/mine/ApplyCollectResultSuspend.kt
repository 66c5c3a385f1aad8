package com.model.sketch3d.ui.mine

import com.hjq.toast.Toaster
import com.model.sketch3d.data.CollectBean

suspend fun MyWorksFragment.ApplyCollectResult(result: List<CollectBean>) {
    // A non-empty page 1 replaces the list and later non-empty pages append. An empty result stops
    // loading more; an empty page 1 clears the list.
    when {
        result.isNotEmpty() && page == 1 -> adapter?.differ?.submitList(result)
        page > 1 && result.isNotEmpty() -> adapter?.appendItems(result)
        else -> {
            if (page == 1) adapter?.differ?.submitList(result)
            binding?.refreshLayout?.setEnableLoadMore(false)
            Toaster.show("没有更多数据了~")
        }
    }
}
