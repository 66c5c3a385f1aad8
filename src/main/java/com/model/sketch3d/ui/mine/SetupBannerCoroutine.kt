/*
 * Fills the activity's hint banner with the given users, paging vertically with a zoom-out
 * transformer.
 */
package com.model.sketch3d.ui.mine

import com.model.sketch3d.adapter.BannerContentAdapter
import com.model.sketch3d.data.UserInfoBean
import com.youth.banner.Banner
import com.youth.banner.transformer.ZoomOutPageTransformer

internal fun BuyVipActivity.setupBanner(data: List<UserInfoBean>) {
    // Each setter returns the banner, so the calls chain.
    _binding.buyVipHintBanner.setAdapter(BannerContentAdapter(2, data))
        .setOrientation(Banner.VERTICAL)
        .setPageTransformer(ZoomOutPageTransformer())
        .setOnBannerListener { data, position ->
        }
}
