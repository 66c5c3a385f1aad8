package com.model.sketch3d.ui.home

import com.hjq.toast.Toaster
import com.model.sketch3d.data.ModelBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.ArrayList

class SearchResultsUpdate(private val result:MutableList<ModelBean>,private val activity: SearchActivity) {
    /**
     * Page 1 replaces the list and later pages append to it. An empty result on any page disables
     * load-more and shows a toast; an empty page 1 also clears the list.
     */
    operator fun invoke() {
        //获取到数据后的UI刷新过程
        if (result.isNotEmpty() && activity.page == 1) {
            activity.searchAdapter?.differ?.submitList(result)
        } else if (activity.page > 1 && result.isNotEmpty()) {
            activity.searchAdapter?.let { adapter ->
                // 在当前列表后追加新数据
                val list = ArrayList<ModelBean>()
                // Current items are copied before the new ones, so 20 shown plus 20 fetched
                // submits 40.
                list.addAll(adapter.differ.currentList)
                list.addAll(result)
                adapter.differ.submitList(list)
            }
        } else {
            if (activity.page == 1) activity.searchAdapter?.differ?.submitList(result)
            (activity._binding.c as SmartRefreshLayout).setEnableLoadMore(false)
            Toaster.show("没有更多数据了~")
        }
    }
}
