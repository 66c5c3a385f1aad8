package com.model.sketch3d;

public final class R$mipmap {

    public static int ic_close = 0x7f100000;

    public static int ic_full_screen = 0x7f100001;

    /**
     * ic_launcher is a mipmap id, unlike the ic_launcher_ layer entries in R$drawable.
     */
    public static int ic_launcher = 0x7f100002;

    public static int ic_launcher_round = 0x7f100003;

    public static int logo = 0x7f10000c;

    private R$mipmap() {
    }
}
