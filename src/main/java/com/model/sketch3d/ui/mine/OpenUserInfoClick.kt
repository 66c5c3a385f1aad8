/*
 * Click handler usable as a (View) -> Unit that starts UserInfoActivity from the fragment's host
 * activity.
 */
package com.model.sketch3d.ui.mine

import android.content.Intent
import android.view.View

class OpenUserInfoClick(private val fragment: MineFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), UserInfoActivity::class.java))
    }
}
