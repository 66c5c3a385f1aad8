/*
 * Dismisses the wait dialog and submits a flat list to the fragment's adapter, marking every
 * parent and child as unfolded.
 */
package com.model.sketch3d.ui.model

import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.data.ModelBean

// Shows the models and their children, all unfolded, in the adapter.
internal class UnfoldModelListCoroutine(
    private val fragment: ModeListFragment,
    private val result: List<ModelBean>
) {

    suspend operator fun invoke() {
        WaitDialog.dismiss()
        val list = mutableListOf<ModelBean>()
        // Each parent is followed by its direct children: [A(B, C), D] becomes A, B, C, D, and
        // deeper levels are not added.
        for (bean in result) {
            bean.isUnfold = true
            list.add(bean)
            bean.children?.forEach {
                it.isUnfold = true
                list.add(it)
            }
        }
        fragment.adapter?.differ?.submitList(list)
    }

}
