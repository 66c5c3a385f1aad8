/*
 * Chooses between the two frame shapes that ClipView masks and outlines.
 */
package com.model.sketch3d.widgets;

/**
 * Shape of the clip frame: ClipViewLayout's clipType 1 is CIRCLE, any other value RECTANGLE.
 */
public enum ClipType {
    CIRCLE,
    RECTANGLE
}
