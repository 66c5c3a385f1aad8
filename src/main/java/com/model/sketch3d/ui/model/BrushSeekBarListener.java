/*
 * Adjusts the brush of ModelExhibitionActivity from a seek bar, with type choosing the role. Type
 * 0 sets the PaintBrushView's brush size on every progress change. Any other type stores progress
 * as brushAlpha, and applies color and alpha to the view's paint only when the user lifts off the
 * bar. When there is no binding, each path ends in a thrown exception.
 */
package com.model.sketch3d.ui.model;

import android.graphics.Paint;
import android.widget.SeekBar;

import com.model.sketch3d.widgets.PaintBrushView;
import androidx.core.content.ContextCompat;
import com.model.sketch3d.databinding.ActivityModelExhibitionBinding;

public final class BrushSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * 0 means the size bar; every other value means the alpha bar.
     */
    public final int type;

    public final ModelExhibitionActivity activity;


    public BrushSeekBarListener(ModelExhibitionActivity modelExhibitionActivity, int i) {
        this.type = i;
        this.activity = modelExhibitionActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean changed) {
        int type = this.type;
        ModelExhibitionActivity activity = this.activity;
        switch (type) {
        case 0:
            ActivityModelExhibitionBinding binding = activity.binding;
            if (binding != null) {
                binding.paintBrushView.setPaintSize(progress);
            } else {
                com.google.gson.internal.a_2.O("_binding");
                throw null;
            }
            return;
        default:
            // The value is only stored here; the paint picks it up in onStopTrackingTouch or on
            // the next color pick in ExhibitionBrushListener.
            activity.brushAlpha = progress;

        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The size bar needs no work here, since onProgressChanged has already applied each value.
        switch (type) {
        case 0:
            break;
        default:
            ModelExhibitionActivity activity = this.activity;
            ActivityModelExhibitionBinding binding = activity.binding;
            if (binding != null) {
                int colorRes = activity.brushColor;
                int alpha = activity.brushAlpha;
                PaintBrushView paintBrushView = binding.paintBrushView;
                Paint paint = paintBrushView.paint;
                paint.setColor(ContextCompat.getColor(paintBrushView.getContext(), colorRes));
                // setAlpha must come after setColor, because setColor replaces all four ARGB
                // channels, including alpha, with those of the resource color.
                paint.setAlpha(alpha);
            } else {
                com.google.gson.internal.a_2.O("_binding");
                throw null;
            }
            return;
        }
    }
}
