/*
 * Click handler that erases the brush view's whole drawing, including its undo and redo history,
 * and then redraws the view.
 */
package com.model.sketch3d.ui.model

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View

class ClearPaintClickListener(private val activity: ModelExhibitionActivity) : (View) -> Unit {
    override fun invoke(it: View) = activity._binding.paintBrushView.run {
        redoPaths.clear()
        undoPaths.clear()
        // CLEAR mode zeroes every pixel, so both canvases end up fully transparent.
        mHoldCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        mBufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        invalidate()
    }
}
