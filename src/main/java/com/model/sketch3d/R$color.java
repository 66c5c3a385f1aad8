package com.model.sketch3d;

/**
 * Color resource ids. These fields are static but not final, so they cannot be switch case labels,
 * and any assignment changes every later lookup.
 */
public final class R$color {

    /**
     * R$drawable also has an entry named black, with a different value. The two are not
     * interchangeable even though both are plain ints.
     */
    public static int black = 0x7f060021;

    public static int black_0e1019 = 0x7f06002e;

    public static int black_141414 = 0x7f06002f;

    public static int black_212121 = 0x7f060030;

    public static int black_e2e2e3 = 0x7f060031;

    public static int black_e5e5e5 = 0x7f060032;

    public static int blue_0899FF = 0x7f060033;

    public static int blue_0b98fd = 0x7f060034;

    public static int blue_7ac7fd = 0x7f060035;

    public static int blue_d0ecff = 0x7f060036;

    public static int blue_ecf4fd = 0x7f060037;

    public static int blue_ecf7ff = 0x7f060038;

    public static int brush_color_1 = 0x7f06003f;

    public static int brush_color_2 = 0x7f060040;

    public static int brush_color_3 = 0x7f060041;

    public static int brush_color_4 = 0x7f060042;

    public static int brush_color_5 = 0x7f060043;

    public static int brush_color_6 = 0x7f060044;

    public static int brush_color_7 = 0x7f060045;

    public static int grey_999999 = 0x7f06008c;

    public static int grey_b6b6b6 = 0x7f06008d;

    public static int hint_text = 0x7f060090;

    public static int hint_text_78797c = 0x7f060091;

    public static int orange_f9de4a = 0x7f060305;

    public static int orange_ff6600 = 0x7f060306;

    public static int pink_ffd6d2 = 0x7f060307;

    public static int pink_fff2f1 = 0x7f060308;

    public static int purple_200 = 0x7f060311;

    public static int purple_500 = 0x7f060312;

    public static int purple_700 = 0x7f060313;

    public static int red_ff4a57 = 0x7f060314;

    public static int red_ff5d4d = 0x7f060315;

    public static int red_ff741f = 0x7f060316;

    public static int red_fff449 = 0x7f060317;

    /**
     * selector_touch_black_bg_color exists here and in R$drawable, and each has its own id.
     */
    public static int selector_touch_bg_color = 0x7f06031f;

    public static int selector_touch_black_bg_color = 0x7f060320;

    public static int teal_142d47 = 0x7f060327;

    public static int teal_200 = 0x7f060328;

    public static int teal_700 = 0x7f060329;

    public static int teal_b8dbfb = 0x7f06032a;

    public static int transparent = 0x7f06032d;

    public static int white = 0x7f06032e;

    public static int white_4dffffff = 0x7f06033b;

    private R$color() {
    }
}
