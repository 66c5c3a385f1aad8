/*
 * Builds, without starting, the full-screen player's intent, with the URL under the extra
 * "videoUrl"; the caller must start it itself.
 */
package com.model.sketch3d.ui.information

import android.content.Context
import android.content.Intent

/**
 * Full-screen playback of a video article: the intent that opens FullScreenVideoActivity on
 * [videoUrl]. It answers with the position it stopped at ("videoPosition").
 */
object VideoPlayerActivity {
    fun newIntent(context: Context, videoUrl: String): Intent =
        Intent(context, FullScreenVideoActivity::class.java).putExtra("videoUrl", videoUrl)
}
