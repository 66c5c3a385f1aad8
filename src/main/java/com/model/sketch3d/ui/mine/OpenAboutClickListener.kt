/*
 * Click handler that starts AboutActivity from the MineFragment's host activity; requireActivity
 * throws if the fragment is detached.
 */
package com.model.sketch3d.ui.mine

import android.content.Intent
import android.view.View

// Opens the about screen.
internal class OpenAboutClickListener(
    private val fragment: MineFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), AboutActivity::class.java))
    }

}
