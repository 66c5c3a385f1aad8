/*
 * Click handler that resets the rendered model: it clears rotation and translation, rotates by pi
 * about Z then Y, and refits the model to the screen.
 */
package com.model.sketch3d.ui.model

import android.view.View

class RotateResetClickListener(private val activity: ModelExhibitionActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.renderer.run {
            this?.model?.run {
                clearRotation()
                pi.run {
                    model?.rotateZ(this)
                    model?.rotateY(this)
                }
                model?.clearTranslation()
                fitToScreen()
            }
        }
    }
}
