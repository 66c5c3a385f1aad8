/*
 * Inflates the model viewer layout and finds its views by id, keeping some views under several
 * field names. A chained assignment such as paintBrushView = sceneView = preview = ... stores the
 * one looked-up view in every name, so all aliases of a view are the same object and a change made
 * through one shows through the others. View.findViewById yields null for an absent id, so a field
 * can be null, and nothing here throws for it.
 */
package com.model.sketch3d.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.model.sketch3d.R;
import com.model.sketch3d.widgets.PaintBrushView;
import com.model.sketch3d.widgets.TitleLayout;

/**
 * View binding of activity_model_exhibition. Some views are also read under a second name: the
 * brush and eraser toggles (modelTwoToggle, modelOneToggle), the brush layer (brushPanel), the
 * drawing view (paintBrushView, sceneView, preview), the colour swatch (colorView), the tips
 * (tipsView), the 3D view (modelView) and the two collect buttons (collectButton; collectedButton
 * and uncollectButton).
 */
public final class ActivityModelExhibitionBinding {
    public final ConstraintLayout root;
    public final TitleLayout titleBar;
    public final GLSurfaceView surfaceView;
    public final GLSurfaceView modelView;
    public final View tipsLayout;
    public final View tipsView;
    public final TextView tipsContentTv;
    public final View tipsDismissBtn;
    public final View modelBrushTv;
    public final View modelCollectTv;
    public final View collectButton;
    public final View modelCollectTv2;
    public final View collectedButton;
    public final View uncollectButton;
    public final View modelShareTv;
    public final View modelInformationTv;
    public final View modelResetTv;
    public final View brushModelLayout;
    public final View brushPanel;
    public final PaintBrushView paintBrushCanvasView;
    public final PaintBrushView paintBrushView;
    public final PaintBrushView sceneView;
    public final PaintBrushView preview;
    public final View brushCancelImg;
    public final View brushScreenshotImg;
    public final View brushColorHintView;
    public final View colorView;
    public final View brushArrowsImg;
    public final View brushToolLayout;
    public final CheckBox brushModeCkb;
    public final CheckBox modelTwoToggle;
    public final CheckBox eraserModeCkb;
    public final CheckBox modelOneToggle;
    public final View brushQuashTv;
    public final View brushEmptyTv;
    public final SeekBar brushSeekBar;
    public final SeekBar opaquenessSeekBar;
    public final RadioGroup brushColorRadioGroup;

    private ActivityModelExhibitionBinding(View view) {
        // The cast needs the layout's top view to be a ConstraintLayout; otherwise building the
        // binding fails with ClassCastException.
        root = (ConstraintLayout) view;
        titleBar = view.findViewById(R.id.titleBar);
        // surfaceView and modelView are one GLSurfaceView, so a renderer or pause and resume
        // applied through either name affects the same view.
        surfaceView = modelView = view.findViewById(R.id.surfaceView);
        tipsLayout = tipsView = view.findViewById(R.id.tipsLayout);
        tipsContentTv = view.findViewById(R.id.tipsContentTv);
        tipsDismissBtn = view.findViewById(R.id.tipsDismissBtn);
        modelBrushTv = view.findViewById(R.id.modelBrushTv);
        modelCollectTv = collectButton = view.findViewById(R.id.modelCollectTv);
        // Three names for one view: collectedButton and uncollectButton are the same object, so
        // hiding or showing one does the same to the other.
        modelCollectTv2 = collectedButton = uncollectButton = view.findViewById(R.id.modelCollectTv2);
        modelShareTv = view.findViewById(R.id.modelShareTv);
        modelInformationTv = view.findViewById(R.id.modelInformationTv);
        modelResetTv = view.findViewById(R.id.modelResetTv);
        brushModelLayout = brushPanel = view.findViewById(R.id.brushModelLayout);
        // Four names for one PaintBrushView; the lookup's type comes from the chain's last field,
        // so the view under this id must be a PaintBrushView.
        paintBrushCanvasView = paintBrushView = sceneView = preview = view.findViewById(R.id.paintBrushCanvasView);
        brushCancelImg = view.findViewById(R.id.brushCancelImg);
        brushScreenshotImg = view.findViewById(R.id.brushScreenshotImg);
        brushColorHintView = colorView = view.findViewById(R.id.brushColorHintView);
        brushArrowsImg = view.findViewById(R.id.brushArrowsImg);
        brushToolLayout = view.findViewById(R.id.brushToolLayout);
        // The brush and eraser modes are separate CheckBoxes, each under two names; nothing here
        // keeps only one of them checked.
        brushModeCkb = modelTwoToggle = view.findViewById(R.id.brushModeCkb);
        eraserModeCkb = modelOneToggle = view.findViewById(R.id.eraserModeCkb);
        brushQuashTv = view.findViewById(R.id.brushQuashTv);
        brushEmptyTv = view.findViewById(R.id.brushEmptyTv);
        // No range, progress or listener is set on the seek bars here.
        brushSeekBar = view.findViewById(R.id.brushSeekBar);
        opaquenessSeekBar = view.findViewById(R.id.opaquenessSeekBar);
        brushColorRadioGroup = view.findViewById(R.id.brushColorRadioGroup);
    }

    public static ActivityModelExhibitionBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller attaches the root.
        return new ActivityModelExhibitionBinding(inflater.inflate(R.layout.activity_model_exhibition, null, false));
    }
}
