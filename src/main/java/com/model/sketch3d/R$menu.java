package com.model.sketch3d;

public final class R$menu {

    /**
     * This is the only menu resource id. It is not a view id, so findViewById cannot use it.
     */
    public static int bottom_nav_menu = 0x7f0f0000;

    private R$menu() {
    }
}
