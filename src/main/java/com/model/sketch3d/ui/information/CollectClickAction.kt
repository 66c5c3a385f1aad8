package com.model.sketch3d.ui.information

import android.view.View
import coroutine.CoroutineUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.d0_2

internal fun InformationDetailActivity.collectClickAction(view: View) {
    // Already collected goes to toggleCollectTask; otherwise a new collect request is sent.
    if (collected) {
        CoroutineUtils.launch(d0_2.l(this), Dispatchers.IO) { toggleCollectTask() }
    } else {
        CoroutineUtils.launch(d0_2.l(this), Dispatchers.IO) { collectRequest() }
    }
}
