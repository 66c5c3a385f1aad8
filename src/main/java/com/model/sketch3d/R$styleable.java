package com.model.sketch3d;

public final class R$styleable {

    private R$styleable() {
    }

    /**
     * Holds R$attr.clipBorderWidth, clipType and mHorizontalPadding, in that order.
     */
    public static int[] ClipViewLayout = {
            0x7f040100, 0x7f040101,
            0x7f04030c
    };

    public static int ClipViewLayout_clipBorderWidth = 0;

    public static int ClipViewLayout_clipType = 1;

    public static int ClipViewLayout_mHorizontalPadding = 2;

    public static int[] TitleLayout = {
            0x7f040051, 0x7f04027a,
            0x7f04027b, 0x7f040543,
            0x7f040547, 0x7f04054f,
            0x7f040551, 0x7f040553
    };

    public static int TitleLayout_backIconRes = 0;

    public static int TitleLayout_isShowBack = 1;

    public static int TitleLayout_isShowTitleTag = 2;

    public static int TitleLayout_titleBackgroundColor = 3;

    public static int TitleLayout_titleIconRes = 4;

    /**
     * Index 5 picks TitleLayout[5], 0x7f04054f, which is R$attr.titleText. Each index field must
     * match its attribute's position in the array, or the TypedArray read returns another
     * attribute.
     */
    public static int TitleLayout_titleText = 5;

    public static int TitleLayout_titleTextColor = 6;

    public static int TitleLayout_titleTextSize = 7;
}
