package com.model.sketch3d;

/**
 * String resource ids for getString and setText(int). Any int from the sibling classes also
 * compiles in those calls, and a non-string id fails only when the text is resolved.
 */
public final class R$string {

    /**
     * Information_top_title and Model_top_title start with a capital letter. References must match
     * that case exactly, since Java field names are case-sensitive.
     */
    public static int Information_top_title = 0x7f130000;

    public static int Model_top_title = 0x7f130001;

    public static int app_name = 0x7f130039;

    public static int brush_empty = 0x7f13004f;

    public static int brush_quash = 0x7f130050;

    public static int brush_size = 0x7f130051;

    public static int buy_vip = 0x7f130052;

    public static int confirm_buy = 0x7f13005e;

    public static int exclusive_privileges = 0x7f130062;

    public static int go_buy = 0x7f13009b;

    public static int home_search_hint = 0x7f13009d;

    public static int instantly_login = 0x7f1300a0;

    public static int instantly_register = 0x7f1300a1;

    public static int issue_title = 0x7f1300a2;

    public static int learning_materials_title = 0x7f1300a4;

    public static int mine_about = 0x7f1300cb;

    public static int mine_collect = 0x7f1300cc;

    public static int mine_issue = 0x7f1300cd;

    public static int mine_study_record = 0x7f1300ce;

    public static int mine_top_title = 0x7f1300cf;

    public static int mine_user_info = 0x7f1300d0;

    public static int model_exhibition_brush = 0x7f1300d1;

    public static int model_exhibition_collect = 0x7f1300d2;

    public static int model_exhibition_grid = 0x7f1300d3;

    public static int model_exhibition_information = 0x7f1300d4;

    public static int model_exhibition_reset = 0x7f1300d5;

    public static int model_exhibition_share = 0x7f1300d6;

    public static int model_list_title = 0x7f1300d7;

    public static int opaqueness = 0x7f130118;

    public static int title_activity_login = 0x7f130136;

    public static int title_activity_register = 0x7f130137;

    public static int title_dashboard = 0x7f130138;

    public static int title_home = 0x7f130139;

    public static int title_information = 0x7f13013a;

    public static int title_mine = 0x7f13013b;

    public static int title_model = 0x7f13013c;

    public static int title_notifications = 0x7f13013d;

    public static int tool_selection = 0x7f13013e;

    public static int user_nick_name = 0x7f13013f;

    public static int vip_hint = 0x7f130140;

    public static int vip_overdue_hint = 0x7f130141;

    public static int welcome_login = 0x7f130142;

    public static int welcome_register = 0x7f130143;

    private R$string() {
    }
}
