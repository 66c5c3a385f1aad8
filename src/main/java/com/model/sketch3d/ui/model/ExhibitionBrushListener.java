/*
 * Handles a brush color pick: the checked radio button's id selects one of eight color resources,
 * which is stored in brushColor. That color is then applied, with the current brushAlpha, to the
 * PaintBrushView's paint and to the colorView swatch. The binding is read twice, and a null either
 * time ends in a thrown exception, so the swatch step can fail after the paint has already been
 * updated.
 */
package com.model.sketch3d.ui.model;

import android.graphics.Paint;
import android.widget.RadioGroup;

import com.model.sketch3d.R;
import com.model.sketch3d.widgets.PaintBrushView;
import androidx.core.content.ContextCompat;
import com.model.sketch3d.databinding.ActivityModelExhibitionBinding;

public final class ExhibitionBrushListener implements RadioGroup.OnCheckedChangeListener {
    public final ModelExhibitionActivity activity;

    public ExhibitionBrushListener(ModelExhibitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int colorRes;
        ModelExhibitionActivity activity = this.activity;
        if (checkedId == R.id.brushModelRadioButton1) {
            colorRes = R.color.black;
        } else if (checkedId == R.id.brushModelRadioButton2) {
            colorRes = R.color.brush_color_1;
        } else if (checkedId == R.id.brushModelRadioButton3) {
            colorRes = R.color.brush_color_2;
        } else if (checkedId == R.id.brushModelRadioButton4) {
            colorRes = R.color.brush_color_3;
        } else if (checkedId == R.id.brushModelRadioButton5) {
            colorRes = R.color.brush_color_4;
        } else if (checkedId == R.id.brushModelRadioButton6) {
            colorRes = R.color.brush_color_5;
        } else if (checkedId == R.id.brushModelRadioButton7) {
            colorRes = R.color.brush_color_6;
        } else if (checkedId == R.id.brushModelRadioButton8) {
            colorRes = R.color.brush_color_7;
        } else {
            // Unknown button: keep the current color but still refresh the brush
            colorRes = activity.brushColor;
        }
        // brushColor holds a color resource id, not an ARGB value; each use resolves it through
        // ContextCompat.getColor.
        activity.brushColor = colorRes;
        ActivityModelExhibitionBinding b = activity.binding;
        if (b == null) {
            com.google.gson.internal.a_2.O("_binding");
            throw null;
        }
        int colorRes2 = activity.brushColor;
        int alpha = activity.brushAlpha;
        PaintBrushView paintBrushView = b.paintBrushView;
        Paint paint = paintBrushView.paint;
        paint.setColor(ContextCompat.getColor(paintBrushView.getContext(), colorRes2));
        // Setting alpha again after setColor keeps the transparency chosen on the alpha bar,
        // because setColor overwrites it with the resource's own alpha.
        paint.setAlpha(alpha);
        ActivityModelExhibitionBinding b2 = activity.binding;
        if (b2 == null) {
            com.google.gson.internal.a_2.O("_binding");
            throw null;
        }
        ModelExhibitionActivity activity2 = activity;
        int colorRes3 = activity2.brushColor;
        // The swatch resolves the same resource against the activity rather than against the brush
        // view's context.
        b2.colorView.setBackgroundColor(ContextCompat.getColor(activity2, colorRes3));
    }
}
