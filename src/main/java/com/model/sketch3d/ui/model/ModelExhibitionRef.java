/*
 * Holds a ModelExhibitionActivity for the renderer, which is given one each time a capture is
 * requested.
 */
package com.model.sketch3d.ui.model;

public final class ModelExhibitionRef {
    public final ModelExhibitionActivity activity;

    public ModelExhibitionRef(ModelExhibitionActivity activity) {
        this.activity = activity;
    }
}
