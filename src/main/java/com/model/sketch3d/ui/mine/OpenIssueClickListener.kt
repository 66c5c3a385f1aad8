/*
 * Click handler that starts IssueActivity from the MineFragment's host activity; requireActivity
 * throws if the fragment is detached.
 */
package com.model.sketch3d.ui.mine

import android.content.Intent
import android.view.View

// Opens the issue screen.
internal class OpenIssueClickListener(
    private val fragment: MineFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), IssueActivity::class.java))
    }

}
