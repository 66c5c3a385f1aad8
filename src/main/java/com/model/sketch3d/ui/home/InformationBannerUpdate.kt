/*
 * Fills the information banner, passing 0 to BannerContentAdapter and 2 to HomeClickListener,
 * scrolling vertically with a zoom-out transition; the wait dialog is not touched here.
 */
package com.model.sketch3d.ui.home

import com.model.sketch3d.adapter.BannerContentAdapter
import com.model.sketch3d.data.InformationBean
import com.youth.banner.Banner
import com.youth.banner.transformer.ZoomOutPageTransformer

internal fun HomeFragment.updateInformationBanner(result: List<InformationBean>) {
    binding?.infoBanner?.setAdapter(BannerContentAdapter(0, result))
        ?.setOrientation(Banner.VERTICAL)
        ?.setPageTransformer(ZoomOutPageTransformer())
        ?.setOnBannerListener(HomeClickListener(this, 2))
}
