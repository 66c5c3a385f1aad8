/*
 * Applies one page of issues: replaces the list on a non-empty page 1, appends on later pages, and
 * otherwise disables load-more with a no-more-data toast.
 */
package com.model.sketch3d.ui.mine

import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.data.IssueBean

suspend fun IssueActivity.showIssueList(result: List<IssueBean>) {
    WaitDialog.dismiss()

    when {
        result.isNotEmpty() && page == 1 -> adapter?.differ?.submitList(result)

        page > 1 && result.isNotEmpty() -> adapter?.let { issueAdapter ->
            val newList = ArrayList<IssueBean>()
            newList.addAll(issueAdapter.differ.currentList)
            newList.addAll(result)
            issueAdapter.differ.submitList(newList)
        }

        else -> {
            if (page == 1) adapter?.differ?.submitList(result)
            _binding.refreshLayout.setEnableLoadMore(false)
            Toaster.show("没有更多数据了~")
        }
    }
}
