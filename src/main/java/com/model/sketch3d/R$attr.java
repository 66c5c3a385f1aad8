package com.model.sketch3d;

/**
 * Attribute ids. clipBorderWidth, clipType and mHorizontalPadding reappear inside
 * R$styleable.ClipViewLayout, and the rest inside TitleLayout.
 */
public final class R$attr {

    public static int backIconRes = 0x7f040051;

    public static int clipBorderWidth = 0x7f040100;

    public static int clipType = 0x7f040101;

    public static int isShowBack = 0x7f04027a;

    public static int isShowTitleTag = 0x7f04027b;

    public static int mHorizontalPadding = 0x7f04030c;

    public static int titleBackgroundColor = 0x7f040543;

    public static int titleIconRes = 0x7f040547;

    public static int titleText = 0x7f04054f;

    public static int titleTextColor = 0x7f040551;

    public static int titleTextSize = 0x7f040553;

    private R$attr() {
    }
}
