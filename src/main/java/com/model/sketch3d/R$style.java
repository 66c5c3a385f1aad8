package com.model.sketch3d;

/**
 * Style and theme ids. Dots in resource names appear here as underscores, as
 * Theme_Sketch3D_Launcher shows.
 */
public final class R$style {

    public static int BrushPatternRadioTheme = 0x7f140121;

    public static int BrushPatternRadioTheme2 = 0x7f140122;

    public static int CoordinatorLayoutNoActionBar = 0x7f140126;

    public static int CustomCheckBox = 0x7f140127;

    public static int FullScreenTheme = 0x7f14014d;

    public static int MyRadioButton = 0x7f140162;

    public static int MyRadioButton2 = 0x7f140163;

    public static int TabLayoutTextStyle = 0x7f1401c2;

    public static int Theme_NavView = 0x7f1402a6;

    public static int Theme_Sketch3D = 0x7f1402a7;

    public static int Theme_Sketch3D_Launcher = 0x7f1402a8;

    public static int ThemeDialog = 0x7f1402a9;

    public static int circleImageStyle = 0x7f140495;

    public static int hintAppearence = 0x7f140496;

    private R$style() {
    }
}
