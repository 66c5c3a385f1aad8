/*
 * Hands the list to informationAdapter's differ; it does nothing when either is null.
 */
package com.model.sketch3d.ui.home

import com.model.sketch3d.data.InformationBean

internal fun HomeFragment.updateInformationList(list: List<InformationBean>) {
    informationAdapter?.differ?.submitList(list)
}
