/*
 * Click handler that opens the information list screen and passes the current model's id as the
 * "id" extra.
 */
package com.model.sketch3d.ui.model

import android.content.Intent
import android.view.View
import com.model.sketch3d.ui.information.InformationListActivity

class OpenInformationClickListener(private val activity: ModelExhibitionActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        val intent = Intent(activity, InformationListActivity::class.java)
        intent.putExtra("id", activity.modelId)
        activity.startActivity(intent)
    }

}
