/*
 * Defines the four gesture modes, one of them NONE, and exposes them as a Kotlin EnumEntries list
 * built once from values().
 */
package com.model.sketch3d.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EnumGesture {
    ROTATION,
    SCALE,
    TRANSLATE,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
