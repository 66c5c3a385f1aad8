/*
 * Applies one fetched page of collect items to the fragment's list.
 */
package com.model.sketch3d.ui.mine

import com.hjq.toast.Toaster
import com.model.sketch3d.data.CollectBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout

private fun MyLikesFragment.handleResult(data: List<CollectBean>) {
    // Example: page 1 with items replaces the list, and page 3 with items appends.
    if (data.isNotEmpty() && page == 1) {
        adapter?.differ?.submitList(data)
    } else if (page > 1 && data.isNotEmpty()) {
        adapter?.appendItems(data)
    } else {
        (binding?.refreshLayout as? SmartRefreshLayout)?.setEnableLoadMore(false)
        Toaster.show("没有更多数据了~")
    }
}
