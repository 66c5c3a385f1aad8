/*
 * Builds a table from EnumGesture ordinals to fixed small numbers, so code can switch on a gesture
 * by number: ROTATION 1, TRANSLATE 2, SCALE 3, NONE 4, and any other constant 0.
 */
package com.model.sketch3d.ui.model;

import com.model.sketch3d.data.EnumGesture;

// Maps EnumGesture ordinals to switch case indices.
public abstract class GestureOrdinalMap {
    public static final int[] $SwitchMap$com$model$sketch3d$data$EnumGesture;

    static {
        int[] ordinals = new int[EnumGesture.values().length];
        // A constant absent at run time raises NoSuchFieldError; catching it leaves that slot at 0
        // instead of failing class setup.
        try {
            ordinals[EnumGesture.ROTATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EnumGesture.TRANSLATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EnumGesture.SCALE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EnumGesture.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$model$sketch3d$data$EnumGesture = ordinals;
    }
}
