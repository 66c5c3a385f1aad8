/*
 * Stores a non-null cover in qrCodeContent and loads it into coverImage; a non-null customYi
 * becomes qrCodeTitle, and null fields leave the old values.
 */
package com.model.sketch3d.ui.home

import coil.load
import com.model.sketch3d.data.BuyVipChildren

internal fun HomeFragment.updateCoverImage(children: BuyVipChildren) {
    children.cover?.let {
        qrCodeContent = it
        binding?.coverImage?.apply {
            load(it)
        }
    }
    children.customYi?.let {
        qrCodeTitle = it
    }
}
