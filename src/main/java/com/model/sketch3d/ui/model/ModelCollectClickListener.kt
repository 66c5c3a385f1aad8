/*
 * Click handler that runs the cancel-collect task in an IO coroutine bound to the activity's
 * lifecycle scope.
 */
package com.model.sketch3d.ui.model

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ModelCollectClickListener(private val activity: ModelExhibitionActivity) : (View) -> Unit {

    override operator fun invoke(it: View) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            CancelCollectTask(activity).run()
        }
    }

}
