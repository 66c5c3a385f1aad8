/*
 * Merges one page of collected items into the fragment's list adapter. Page 1 replaces the list,
 * and later pages append to it. An empty page turns off load-more and shows a no-more-data toast.
 * The fragment's page counter picks the case.
 */
package com.model.sketch3d.ui.mine

import com.hjq.toast.Toaster
import com.model.sketch3d.data.CollectBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 更新收藏结果
 */
internal class CollectResultUpdate(
    private val fragment: CollectModelFragment,
    private val result: List<CollectBean>
) {

    fun execute() {
        when {
            result.isNotEmpty() && fragment.page == 1 -> {
                fragment.adapter?.differ?.submitList(result)
            }

            fragment.page > 1 && result.isNotEmpty() -> {
                // With no adapter this returns silently, and load-more stays enabled.
                val data = fragment.adapter ?: return
                // A new list is built from the current items plus the new ones, so 20 shown and 10
                // fetched gives 30.
                data.differ.submitList(ArrayList<CollectBean>().apply {
                    addAll(data.differ.currentList)
                    addAll(result)
                })
            }

            else -> {
                (fragment.binding?.refreshLayout as SmartRefreshLayout?)?.setEnableLoadMore(false)
                Toaster.show("没有更多数据了~")
            }
        }
    }
}
