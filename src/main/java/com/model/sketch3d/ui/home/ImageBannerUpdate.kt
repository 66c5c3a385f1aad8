/*
 * Closes the wait dialog, then fills the image banner with the list, passing 1 to both
 * BannerContentAdapter and HomeClickListener; without a binding, the banner is left untouched.
 */
package com.model.sketch3d.ui.home

import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.adapter.BannerContentAdapter
import com.model.sketch3d.data.ImgBannerBean
import com.youth.banner.indicator.RectangleIndicator

internal fun HomeFragment.updateImageBanner(result: List<ImgBannerBean>) {
    WaitDialog.dismiss()
    binding?.imageBanner?.setAdapter(BannerContentAdapter(1, result))
        ?.setIndicator(RectangleIndicator(requireContext()))
        ?.setOnBannerListener(HomeClickListener(this, 1))
}
