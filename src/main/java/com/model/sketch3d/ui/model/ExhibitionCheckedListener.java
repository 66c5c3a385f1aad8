/*
 * Keeps two model toggles of ModelExhibitionActivity exclusive and tells the PaintBrushView which
 * model to draw. When a toggle turns on, type 1 unchecks modelTwoToggle and sets model 2, and type
 * 0 unchecks modelOneToggle and sets model 1. A change to unchecked is ignored, and any other type
 * does nothing.
 */
package com.model.sketch3d.ui.model;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.model.sketch3d.databinding.ActivityModelExhibitionBinding;

public final class ExhibitionCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Only 0 and 1 act, and either one requires target to be a ModelExhibitionActivity, or the
     * cast throws ClassCastException.
     */
    public final int type;
    public final KeyEvent.Callback target;


    public ExhibitionCheckedListener(KeyEvent.Callback obj, int i) {
      this.type = i;
      this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.type) {
        case 1:
            ModelExhibitionActivity activity2 = (ModelExhibitionActivity) this.target;
            // The flag is the state after the change, so this branch runs only when the button has
            // just turned on.
            if (checked) {
                ActivityModelExhibitionBinding binding = activity2.binding;
                if (binding != null) {
                    binding.modelTwoToggle.setChecked(false);
                    binding = activity2.binding;
                    if (binding != null) {
                        binding.paintBrushView.setModel(2L);
                    } else {
                        com.google.gson.internal.a_2.O("_binding");
                        throw null;
                    }
                } else {
                    com.google.gson.internal.a_2.O("_binding");
                    throw null;
                }
            }
        break;

        case 0:
            ModelExhibitionActivity activity1 = (ModelExhibitionActivity) this.target;
            // A missing binding at either read ends in a thrown exception rather than a silent
            // skip.
            if (checked) {
                ActivityModelExhibitionBinding binding = activity1.binding;
                if (binding != null) {
                    binding.modelOneToggle.setChecked(false);
                    binding = activity1.binding;
                    if (binding != null) {
                        binding.paintBrushView.setModel(1L);
                    } else {
                        com.google.gson.internal.a_2.O("_binding");
                        throw null;
                    }
                } else {
                    com.google.gson.internal.a_2.O("_binding");
                    throw null;
                }
            }
        break;
        default:
            // Material's own handling of a Chip's checked change (telling its group and its
            // listener) was merged in here; those members are private to the library, which does
            // that work itself. Nothing here builds this listener for a Chip.
            break;
        }
    }
}
