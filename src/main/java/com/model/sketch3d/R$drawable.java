package com.model.sketch3d;

/**
 * Drawable resource ids. Five names here (black, orange_f9de4a, transparent, white_4dffffff,
 * selector_touch_black_bg_color) also exist in R$color with other values, so the class prefix
 * decides which resource is loaded.
 */
public final class R$drawable {

    public static int avatar = 0x7f08007c;

    public static int bg_blue = 0x7f08007f;

    public static int bg_bottom_advertising = 0x7f080080;

    public static int bg_circle_red = 0x7f080081;

    public static int bg_common_top = 0x7f080082;

    public static int bg_information_top = 0x7f080083;

    public static int bg_lgoin = 0x7f080084;

    public static int bg_line = 0x7f080085;

    public static int bg_login_title = 0x7f080086;

    public static int bg_mine_top = 0x7f080087;

    public static int bg_model_exhibition = 0x7f080088;

    public static int bg_model_list = 0x7f080089;

    public static int bg_search = 0x7f08008a;

    public static int bg_sketch_information = 0x7f08008b;

    public static int bg_top_buy_vip = 0x7f08008c;

    /**
     * R$drawable.black is 0x7f08008d while R$color.black is 0x7f060021. Swapping one for the other
     * makes the lookup target a different resource type.
     */
    public static int black = 0x7f08008d;

    public static int ic_about = 0x7f0800ec;

    public static int ic_arrow_end = 0x7f0800ee;

    public static int ic_baseline_arrow_back_ios_24 = 0x7f0800ef;

    public static int ic_below_arrows = 0x7f0800f0;

    public static int ic_brush_pattern = 0x7f0800f1;

    /**
     * ic_brush_pattern and ic_brush_pattern_on are two separate ids. Nothing in this class links
     * them, so renaming one does not move the other.
     */
    public static int ic_brush_pattern_on = 0x7f0800f2;

    public static int ic_cancel = 0x7f0800f9;

    public static int ic_collect = 0x7f0800fc;

    public static int ic_collect_on = 0x7f0800fd;

    public static int ic_dashboard_black_24dp = 0x7f0800fe;

    public static int ic_dot_5 = 0x7f0800ff;

    public static int ic_eraser_pattern = 0x7f080100;

    public static int ic_eraser_pattern_on = 0x7f080101;

    public static int ic_home = 0x7f080102;

    public static int ic_home_black_24dp = 0x7f080103;

    public static int ic_information = 0x7f080104;

    public static int ic_launcher_background = 0x7f080106;

    public static int ic_launcher_foreground = 0x7f080107;

    public static int ic_login_logo = 0x7f080108;

    public static int ic_mine = 0x7f08010c;

    public static int ic_mine_collect = 0x7f08010d;

    public static int ic_mine_issue = 0x7f08010e;

    public static int ic_mine_study_record = 0x7f08010f;

    public static int ic_mine_user_info = 0x7f080110;

    public static int ic_mine_vip = 0x7f080111;

    public static int ic_mine_vip_buy = 0x7f080112;

    public static int ic_model = 0x7f080113;

    public static int ic_model_brush = 0x7f080114;

    public static int ic_model_collect = 0x7f080115;

    public static int ic_model_grid = 0x7f080116;

    public static int ic_model_information = 0x7f080117;

    public static int ic_model_share = 0x7f080118;

    public static int ic_notifications_black_24dp = 0x7f08011d;

    public static int ic_reset = 0x7f08011e;

    public static int ic_screenshot = 0x7f08011f;

    public static int ic_search = 0x7f080120;

    public static int ic_seek_btn = 0x7f080122;

    public static int ic_sketch_information_title = 0x7f080123;

    public static int ll_dotted_line = 0x7f080124;

    public static int orange_f9de4a = 0x7f08016e;

    public static int poc_seek_bar = 0x7f08016f;

    public static int selector_brush_pattern = 0x7f080182;

    public static int selector_buy_vip = 0x7f080183;

    public static int selector_collect_btn = 0x7f080184;

    public static int selector_eraser_pattern = 0x7f080185;

    public static int selector_tab_select_background = 0x7f080186;

    public static int selector_touch_black_bg_color = 0x7f080187;

    public static int selector_touch_lucency_bg_color = 0x7f080188;

    public static int shape_radius_10_pink = 0x7f080189;

    public static int shape_radius_10_pink_on = 0x7f08018a;

    public static int shape_radius_10_red = 0x7f08018b;

    public static int shape_radius_15_black = 0x7f08018c;

    public static int shape_radius_18_red = 0x7f08018d;

    public static int shape_radius_20_black = 0x7f08018e;

    public static int shape_radius_6_blue = 0x7f08018f;

    public static int shape_radius_bottom_10_blue = 0x7f080190;

    public static int shape_radius_bottom_10_red = 0x7f080191;

    public static int shape_radius_bottom_15_red = 0x7f080192;

    public static int shape_radius_top_12_red = 0x7f080193;

    public static int shape_radius_top_15_blue = 0x7f080194;

    public static int shape_radius_x_10_red = 0x7f080195;

    public static int shape_tab_bg = 0x7f080196;

    public static int shape_tab_select = 0x7f080197;

    public static int toast_success_ic = 0x7f080199;

    public static int transparent = 0x7f08019c;

    public static int white_4dffffff = 0x7f08019d;

    private R$drawable() {
    }
}
