/*
 * Sends a bitmap to the exhibition screen's preview by switching to the main dispatcher and
 * running SetBitmapCoroutine there.
 */
package com.model.sketch3d.ui.model

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBitmapCoroutine(private val activity: ModelExhibitionActivity, private val bitmap: Bitmap) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Views may only be changed on the main thread, so the switch lets callers on background
        // dispatchers use this.
        withContext(Dispatchers.Main, SetBitmapCoroutine(activity,bitmap))
    }
}
