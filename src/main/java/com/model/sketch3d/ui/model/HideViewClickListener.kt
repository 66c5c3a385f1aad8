/*
 * Click handler that hides the tips view; GONE also frees its layout space.
 */
package com.model.sketch3d.ui.model

import android.view.View

class HideViewClickListener(private val activity: ModelExhibitionActivity) : (View) -> Unit {
    override fun invoke(it: View) = activity._binding.tipsView.setVisibility(View.GONE)
}
