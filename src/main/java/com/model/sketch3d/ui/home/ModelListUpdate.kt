/*
 * Hands the list to modelAdapter's differ; it does nothing when either is null.
 */
package com.model.sketch3d.ui.home

import com.model.sketch3d.data.ModelBean

internal fun HomeFragment.updateModelList(list: List<ModelBean>) {
    modelAdapter?.differ?.submitList(list)
}
