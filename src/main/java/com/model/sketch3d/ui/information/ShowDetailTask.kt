/*
 * Fills the detail screen from an InformationBean, sets the collect state and media by item type,
 * then starts the coupon request in the background. The fields it sets (collectId, collected,
 * pendingUrl and infoType) are later read by collectRequest and couponRequest.
 */
package com.model.sketch3d.ui.information

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.exoplayer2.ui.PlayerView
import com.model.sketch3d.data.InformationBean
import coroutine.CoroutineUtils
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope

internal suspend fun InformationDetailActivity.showDetailTask(it: InformationBean) {
    val date = "发布于 ${it.createTime}"
    (binding.e as AppCompatTextView).text = it.title
    (binding.d as AppCompatTextView).text = date
    // collectId only changes when the item is collected; otherwise the previous value stays.
    if (it.isSc == 1) {
        collectId = it.scId
        collected = true
    } else {
        collected = false
    }
    (binding.c as CheckBox).isChecked = collected
    (binding.f as AppCompatTextView).text = "${it.viewsNumber}人看过"
    pendingUrl = it.manikinId

    when (it.type) {
        1 -> {
            infoType = 2
            renderContent(it)
        }

        2 -> {
            infoType = 3
            (binding.h as PlayerView).visibility = View.VISIBLE
            // videoUrl takes priority over videoFile; with neither, the player is shown but never
            // initialised.
            if (!it.videoUrl.isNullOrEmpty()) {
                initPlayer(it.videoUrl)
            } else if (!it.videoFile.isNullOrEmpty()) {
                initPlayer(it.videoFile)
            }
        }

        // Type 3 leaves infoType unchanged and hides the collect box.
        3 -> {
            renderContent(it)
            (binding.c as CheckBox).visibility = View.GONE
        }
    }
    CoroutineUtils.launch(lifecycleScope, Dispatchers.IO) { couponRequest() }
}
