package com.model.sketch3d.ui.information

import com.hjq.toast.Toaster
import com.model.sketch3d.data.InformationBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal fun InformationListFragment.appendListTask(data: List<InformationBean>) {
    // Page 1 replaces the list (an empty one clears it); later pages build a new list, since
    // submitList ignores the same instance.
    if (data.isNotEmpty() && page == 1) {
        adapter?.differ?.submitList(data)
    } else if (page > 1 && data.isNotEmpty()) {
        adapter?.let { adapter ->
            val list = ArrayList<InformationBean>()
            list.addAll(adapter.differ.currentList)
            list.addAll(data)
            adapter.differ.submitList(list)
        }
    } else {
        if (page == 1) adapter?.differ?.submitList(data)
        (binding?.refreshLayout as SmartRefreshLayout?)?.setEnableLoadMore(false)
        Toaster.show("没有更多数据了~")
    }
}
