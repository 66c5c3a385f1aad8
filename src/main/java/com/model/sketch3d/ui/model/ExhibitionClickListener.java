/*
 * Handles three kinds of click on ModelExhibitionActivity, picked by type. Type 0 toggles
 * modelLoaded; when it turns on, it asks the renderer for a capture and opens the brush panel in
 * paint mode, and when it turns off, it resets the model. Type 1 toggles tipsVisible and expands
 * or collapses the panel to match. Any other type flips modelLoaded and always resets.
 */
package com.model.sketch3d.ui.model;

import android.view.View;

import com.model.sketch3d.databinding.ActivityModelExhibitionBinding;
import app.support.ModelRenderer;

public final class ExhibitionClickListener implements View.OnClickListener {
    public final ModelExhibitionActivity activity;
    public final int type;

    public ExhibitionClickListener(ModelExhibitionActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ModelExhibitionActivity activity = this.activity;
        switch (i) {
        case 0:
            // The assignment flips modelLoaded and the if tests the new value: false becomes true
            // and takes this branch, while true becomes false and resets.
            if (activity.modelLoaded = !activity.modelLoaded) {
                ModelRenderer renderer = activity.renderer;
                if (renderer != null) {
                    // Without a renderer, the capture request is skipped but the panel still
                    // opens.
                    renderer.activityRef = new ModelExhibitionRef(activity);
                    renderer.captureRequested = true;
                }
                activity.tipsVisible = true;
                ActivityModelExhibitionBinding binding = activity.binding;
                if (binding != null) {
                    binding.modelTwoToggle.setChecked(true);
                    binding = activity.binding;
                    if (binding != null) {
                        // 0 is View.VISIBLE.
                        binding.brushPanel.setVisibility(0);
                        activity.expandPanel();
                        binding = activity.binding;
                        if (binding != null) {
                            binding.paintBrushView.setOpenPaint(true);
                        } else {
                            com.google.gson.internal.a_2.O("_binding");
                            throw null;
                        }
                    } else {
                        com.google.gson.internal.a_2.O("_binding");
                        throw null;
                    }
                } else {
                    com.google.gson.internal.a_2.O("_binding");
                    throw null;
                }
            } else {
                activity.resetModel();
            }
            return;
        case 1:
            if (activity.tipsVisible = !activity.tipsVisible) {
                activity.expandPanel();
            } else {
                activity.collapsePanel();
            }
            return;
        default:
            activity.modelLoaded = !activity.modelLoaded;
            activity.resetModel();
        }
    }
}
