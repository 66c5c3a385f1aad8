/*
 * Flips isUnfold on the clicked row and on every row whose pid equals this bean's id, then redraws
 * that many rows.
 */
package com.model.sketch3d.adapter

import android.view.View
import com.model.sketch3d.data.ModelBean

class UnfoldClick(
    private val adapter: ModelListAdapter, private val position: Int, private val modelBean: ModelBean
) : Function1<View, Unit> {

    override fun invoke(view: View) {

        adapter.differ.currentList[position].isUnfold =
            !adapter.differ.currentList[position].isUnfold

        //需要更新item数量
        var itemNum = 1
        adapter.differ.currentList.forEach {
            if (it.pid == modelBean.id) {
                it.isUnfold = !it.isUnfold
                itemNum++
            }
        }

        // Redraws itemNum rows starting at position. For example, two children with the clicked
        // row at position 3 redraw rows 3 to 5.
        adapter.notifyItemRangeChanged(position, itemNum)
    }
}
