package com.model.sketch3d.data;

import util.CoroutineUtils;

import enums.EnumEntries;

public enum EnumGesture {
    ROTATION,
    SCALE,
    TRANSLATE,
    NONE;

    /**
     * Built once from values(); getEntries returns this same instance on every call.
     */
    private static final EnumEntries $ENTRIES = CoroutineUtils.toEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
