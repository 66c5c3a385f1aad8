/*
 * Hands the collect tap to an IO coroutine tied to the activity lifecycle; the collected flag
 * picks toggleCollect or collectRequest.
 */
package com.model.sketch3d.ui.information

import android.view.View
import coroutine.CoroutineUtils
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope

internal fun InformationDetailActivity.collectClickAction(view: View) {
    if (collected) {
        CoroutineUtils.launch(lifecycleScope, Dispatchers.IO) { toggleCollect() }
    } else {
        CoroutineUtils.launch(lifecycleScope, Dispatchers.IO) { collectRequest() }
    }
}
