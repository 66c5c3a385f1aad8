package com.model.sketch3d;

public final class R$navigation {

    /**
     * Navigation graph id. R$id.mobile_navigation shares the name but not the value.
     */
    public static int mobile_navigation = 0x7f110000;

    private R$navigation() {
    }
}
