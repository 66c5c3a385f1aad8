/*
 * Click handler that moves the newest stroke from the undo list to the redo list; when there are
 * no strokes it does nothing.
 */
package com.model.sketch3d.ui.model

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View

class UndoClickListener(private val activity: ModelExhibitionActivity) : (View) -> Unit {
    override fun invoke(it: View) = activity._binding.paintBrushView.run {
        if (undoPaths.size > 0) {
            val lastPath = undoPaths.removeAt(undoPaths.size - 1)
            redoPaths.add(lastPath)
            // Only the buffer canvas is wiped; the hold canvas keeps its pixels.
            mBufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            invalidate()
        }
    }
}
