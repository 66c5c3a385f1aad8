/*
 * Sets a bitmap as the preview image on the exhibition screen.
 */
package com.model.sketch3d.ui.model

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

class SetBitmapCoroutine(private val activity: ModelExhibitionActivity, private val bitmap: Bitmap) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This touches a view without switching dispatcher, so it must run on the main thread, as
        // LoadBitmapCoroutine arranges.
        activity.binding.preview.setImageBitmap(bitmap)
    }
}
