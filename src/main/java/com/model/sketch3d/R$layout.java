package com.model.sketch3d;

/**
 * Layout ids passed to inflate or setContentView. As in the other classes, the fields are not
 * final, so they cannot be switch case labels.
 */
public final class R$layout {

    public static int activity_about = 0x7f0d001c;

    public static int activity_buy_vip = 0x7f0d001d;

    public static int activity_clip_image = 0x7f0d001e;

    public static int activity_full_screen_video = 0x7f0d001f;

    public static int activity_information_detail = 0x7f0d0020;

    public static int activity_information_list = 0x7f0d0021;

    public static int activity_issue = 0x7f0d0022;

    public static int activity_login = 0x7f0d0023;

    public static int activity_main = 0x7f0d0024;

    public static int activity_model_exhibition = 0x7f0d0025;

    public static int activity_model_list = 0x7f0d0026;

    public static int activity_search = 0x7f0d0027;

    public static int activity_tab_content_list = 0x7f0d0028;

    public static int activity_user_info = 0x7f0d0029;

    public static int activity_web_view = 0x7f0d002a;

    public static int dialog_clause = 0x7f0d003d;

    public static int dialog_qr_code = 0x7f0d003e;

    /**
     * exo_playback_control_view shares its name with a layout ExoPlayer uses for its controller,
     * so a resource of the same name in the app takes the place of the library's one.
     */
    public static int exo_playback_control_view = 0x7f0d0040;

    public static int fragment_home = 0x7f0d004b;

    public static int fragment_information = 0x7f0d004c;

    public static int fragment_mine = 0x7f0d004d;

    public static int fragment_model_list = 0x7f0d004e;

    public static int item_banner_announcement = 0x7f0d0051;

    public static int item_buy_vip_list = 0x7f0d0052;

    public static int item_information_list = 0x7f0d0055;

    public static int item_issue = 0x7f0d0056;

    public static int item_model_list = 0x7f0d0057;

    public static int item_model_list_type = 0x7f0d0058;

    public static int layout_data_list = 0x7f0d0059;

    public static int layout_title = 0x7f0d0069;

    public static int video_control_view = 0x7f0d00b2;

    private R$layout() {
    }
}
