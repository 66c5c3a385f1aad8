package com.model.sketch3d;

/**
 * Resource ids of the app, one nested class per resource type. The build pins these values in res
 * (build/prepare.sh writes public.xml from this file), so aapt assigns the same ids.
 */
public final class R {

    private R() {
    }

    /**
     * Attribute ids. clipBorderWidth, clipType and mHorizontalPadding reappear inside
     * R$styleable.ClipViewLayout, and the rest inside TitleLayout.
     */
    public static final class attr {

        public static int backIconRes = 0x7f010051;

        public static int clipBorderWidth = 0x7f010100;

        public static int clipType = 0x7f010101;

        public static int isShowBack = 0x7f01027a;

        public static int isShowTitleTag = 0x7f01027b;

        public static int mHorizontalPadding = 0x7f01030c;

        public static int titleBackgroundColor = 0x7f010543;

        public static int titleIconRes = 0x7f010547;

        public static int titleText = 0x7f01054f;

        public static int titleTextColor = 0x7f010551;

        public static int titleTextSize = 0x7f010553;

        private attr() {
        }
    }

    /**
     * Color resource ids. These fields are static but not final, so they cannot be switch case labels,
     * and any assignment changes every later lookup.
     */
    public static final class color {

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

        private color() {
        }
    }

    /**
     * Dimension resource ids. Nothing in the Java types tells a dimen id apart from a color or string
     * id, so a mixed-up id compiles and only goes wrong when the resource is looked up.
     */
    public static final class dimen {

        public static int activity_horizontal_margin = 0x7f070051;

        public static int activity_vertical_margin = 0x7f070052;

        public static int buy_btn_height = 0x7f070054;

        public static int buy_btn_round = 0x7f070055;

        public static int common_margin = 0x7f07005a;

        public static int common_margin_x = 0x7f07005b;

        public static int common_margin_xx = 0x7f07005c;

        public static int common_radius = 0x7f07005d;

        public static int common_text_size = 0x7f07005e;

        public static int common_text_size_x = 0x7f07005f;

        public static int common_text_title_size = 0x7f070060;

        public static int common_top_height = 0x7f070061;

        public static int common_top_height_d = 0x7f070062;

        public static int home_advertising_height = 0x7f0700ca;

        public static int home_advertising_qr_code = 0x7f0700cb;

        public static int home_advertising_qr_code_margin_end = 0x7f0700cc;

        public static int home_advertising_qr_code_margin_top = 0x7f0700cd;

        public static int home_banner_height = 0x7f0700ce;

        public static int home_search_height = 0x7f0700cf;

        public static int home_sketch_information_height = 0x7f0700d0;

        public static int indicator_width = 0x7f0700d1;

        public static int login_margin = 0x7f0700d5;

        public static int mine_layout_radius = 0x7f070278;

        public static int mine_menu_arrow_size = 0x7f070279;

        public static int mine_menu_height = 0x7f07027a;

        public static int mine_menu_ic_size = 0x7f07027b;

        public static int mine_title = 0x7f07027c;

        public static int mine_title_margin = 0x7f07027d;

        public static int mine_user_nick_name = 0x7f07027e;

        public static int mine_vip_buy_radius = 0x7f07027f;

        public static int model_exhibition_ic_margin = 0x7f070280;

        public static int model_list_height = 0x7f070281;

        public static int model_list_img_height = 0x7f070282;

        public static int model_list_img_width = 0x7f070283;

        public static int model_list_text_margin = 0x7f070284;

        public static int model_list_width = 0x7f070285;

        public static int user_info_margin = 0x7f070363;

        public static int view_radius = 0x7f070364;

        public static int view_radius_12 = 0x7f070365;

        public static int view_radius_15 = 0x7f070366;

        /**
         * The private constructor keeps this holder of static ids from being instantiated, here and in
         * every sibling class.
         */
        private dimen() {
        }
    }

    /**
     * Drawable resource ids. Five names here (black, orange_f9de4a, transparent, white_4dffffff,
     * selector_touch_black_bg_color) also exist in R$color with other values, so the class prefix
     * decides which resource is loaded.
     */
    public static final class drawable {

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

        private drawable() {
        }
    }

    /**
     * View ids. findViewById accepts any int, including layout or drawable ids from the sibling
     * classes. Such a mix-up shows only at runtime, as a null view.
     */
    public static final class id {

        public static int aboutAgreementTv = 0x7f0a0013;

        public static int aboutClauseTv = 0x7f0a0014;

        public static int aboutVersionTv = 0x7f0a0015;

        public static int about_app_name_tv = 0x7f0a0016;

        public static int about_company_name_tv = 0x7f0a0017;

        public static int about_icp_tv = 0x7f0a0018;

        public static int about_logo_img = 0x7f0a0019;

        public static int account_tv = 0x7f0a003c;

        public static int advertising_layout = 0x7f0a0055;

        public static int announcementTitleTv = 0x7f0a005f;

        public static int banner = 0x7f0a0069;

        public static int brushArrowsImg = 0x7f0a0082;

        public static int brushCancelImg = 0x7f0a0083;

        public static int brushColorHintView = 0x7f0a0084;

        public static int brushColorRadioGroup = 0x7f0a0085;

        public static int brushEmptyTv = 0x7f0a0086;

        public static int brushModeCkb = 0x7f0a0087;

        public static int brushModelLayout = 0x7f0a0088;

        /**
         * brushModelRadioButton1 to 8 hold the unbroken run 0x7f0a0089 to 0x7f0a0090. Each is still a
         * distinct id, and RadioGroup reports the checked button by that id.
         */
        public static int brushModelRadioButton1 = 0x7f0a0089;

        public static int brushModelRadioButton2 = 0x7f0a008a;

        public static int brushModelRadioButton3 = 0x7f0a008b;

        public static int brushModelRadioButton4 = 0x7f0a008c;

        public static int brushModelRadioButton5 = 0x7f0a008d;

        public static int brushModelRadioButton6 = 0x7f0a008e;

        public static int brushModelRadioButton7 = 0x7f0a008f;

        public static int brushModelRadioButton8 = 0x7f0a0090;

        public static int brushQuashTv = 0x7f0a0091;

        public static int brushScreenshotImg = 0x7f0a0092;

        public static int brushSeekBar = 0x7f0a0093;

        public static int brushToolLayout = 0x7f0a0094;

        public static int buyBtn = 0x7f0a009a;

        public static int buySubtractTypeTv1 = 0x7f0a009b;

        public static int buyVipAveragePriceTv1 = 0x7f0a009c;

        public static int buyVipDataRv = 0x7f0a009d;

        public static int buyVipHintBanner = 0x7f0a009e;

        public static int buyVipPriceBgLayout1 = 0x7f0a009f;

        public static int buyVipPriceItemView = 0x7f0a00a0;

        public static int buyVipPriceTv1 = 0x7f0a00a1;

        public static int buyVipSelectGroup1 = 0x7f0a00a2;

        public static int buyVipTimeTv1 = 0x7f0a00a3;

        public static int buy_vip_price_view = 0x7f0a00a4;

        public static int buy_vip_select_bg_img1 = 0x7f0a00a5;

        public static int buy_vip_select_ic_img1 = 0x7f0a00a6;

        public static int circle = 0x7f0a00b7;

        public static int cl_titleBar = 0x7f0a00b9;

        /**
         * Like every id here, these can serve as View.setTag(int, Object) keys. The platform requires
         * those keys to be resource ids rather than arbitrary ints.
         */
        public static int click_debounce_action = 0x7f0a00bb;

        public static int click_timestamp = 0x7f0a00bc;

        public static int clipViewLayout = 0x7f0a00bd;

        public static int clip_image_Select = 0x7f0a00bf;

        public static int clip_image_cancel = 0x7f0a00c0;

        public static int consentClauseTv = 0x7f0a00c8;

        public static int constraint = 0x7f0a00c9;

        public static int container = 0x7f0a00ca;

        public static int contentDataRv = 0x7f0a00cc;

        public static int contentLayout = 0x7f0a00cd;

        public static int contentTypeTab = 0x7f0a00cf;

        public static int dismissBtn = 0x7f0a00ef;

        public static int eraserModeCkb = 0x7f0a0107;

        /**
         * The exo_ ids match the names ExoPlayer's control view looks up in a custom controller
         * layout. Renaming them in the layout detaches the matching player control.
         */
        public static int exo_duration = 0x7f0a0115;

        public static int exo_fullscreen = 0x7f0a011b;

        public static int exo_pause = 0x7f0a0124;

        public static int exo_play = 0x7f0a0125;

        public static int exo_position = 0x7f0a0128;

        public static int exo_progress = 0x7f0a012a;

        public static int fl_web = 0x7f0a014a;

        public static int fullScreenVideo = 0x7f0a0150;

        public static int homeInformationRv = 0x7f0a015f;

        public static int homeModelRv = 0x7f0a0160;

        public static int homeQRCodeImg = 0x7f0a0161;

        public static int homeSearchLayout = 0x7f0a0162;

        public static int homeSketchInformationBanner = 0x7f0a0163;

        public static int informationCollectCkb = 0x7f0a017a;

        public static int informationCoverImg = 0x7f0a017b;

        public static int informationDetailTimeTv = 0x7f0a017c;

        public static int informationDetailTitleTv = 0x7f0a017d;

        public static int informationDetailWatchNumTv = 0x7f0a017e;

        public static int informationItemView = 0x7f0a017f;

        public static int informationTitleTv = 0x7f0a0180;

        public static int informationTypeContentVp = 0x7f0a0181;

        public static int informationTypeTab = 0x7f0a0182;

        /**
         * information_title_tv (0x7f0a0183) and informationTitleTv (0x7f0a0180) are different ids. A
         * lookup with the wrong one returns another view or null.
         */
        public static int information_title_tv = 0x7f0a0183;

        public static int issueArrowsImg = 0x7f0a0187;

        public static int issueContentTv = 0x7f0a0188;

        public static int issueNumberTv = 0x7f0a0189;

        public static int issueTitleItemView = 0x7f0a018a;

        public static int issueTitleTv = 0x7f0a018b;

        public static int iv_back = 0x7f0a018e;

        public static int iv_menu = 0x7f0a0190;

        public static int iv_title_tag = 0x7f0a0191;

        public static int latest_top_bg_img = 0x7f0a0195;

        public static int loading = 0x7f0a01a1;

        public static int loginAgreementCkb = 0x7f0a01a3;

        public static int loginAgreementTv = 0x7f0a01a4;

        public static int loginBtn = 0x7f0a01a5;

        public static int loginClauseTv = 0x7f0a01a6;

        public static int loginLargeTitleTv = 0x7f0a01a7;

        public static int loginToRegisterTv = 0x7f0a01a8;

        public static int login_title_line = 0x7f0a01a9;

        public static int login_top_bg_img = 0x7f0a01aa;

        public static int main = 0x7f0a01ad;

        public static int mineAboutLayout = 0x7f0a01cd;

        public static int mineBuyVipLayout = 0x7f0a01ce;

        public static int mineCollectionLayout = 0x7f0a01cf;

        public static int mineIssueLayout = 0x7f0a01d0;

        public static int mineStudyRecordLayout = 0x7f0a01d1;

        public static int mineUserHeadImg = 0x7f0a01d2;

        public static int mineUserInfoLayout = 0x7f0a01d3;

        public static int mineUserInfoTopLayout = 0x7f0a01d4;

        public static int mineUserNickNameTv = 0x7f0a01d5;

        public static int mineUserPhoneNumTv = 0x7f0a01d6;

        public static int mineUserVipLevelTv = 0x7f0a01d7;

        public static int mineUserVipView = 0x7f0a01d8;

        public static int mine_title_tv = 0x7f0a01d9;

        public static int mine_top_bg = 0x7f0a01da;

        public static int mine_top_vip = 0x7f0a01db;

        /**
         * This view id (0x7f0a01dd) differs from R$navigation.mobile_navigation (0x7f110000). The two
         * are not interchangeable despite the shared name.
         */
        public static int mobile_navigation = 0x7f0a01dd;

        public static int modelBrushTv = 0x7f0a01de;

        public static int modelCollectTv = 0x7f0a01df;

        public static int modelCollectTv2 = 0x7f0a01e0;

        public static int modelGridTv = 0x7f0a01e1;

        public static int modelImg = 0x7f0a01e2;

        public static int modelInformationTv = 0x7f0a01e3;

        public static int modelItemView = 0x7f0a01e4;

        public static int modelListRv = 0x7f0a01e5;

        public static int modelNameTv = 0x7f0a01e6;

        public static int modelResetTv = 0x7f0a01e7;

        public static int modelShareTv = 0x7f0a01e8;

        public static int modelTypeArrowsImg = 0x7f0a01e9;

        public static int modelTypeItemView = 0x7f0a01ea;

        public static int modelTypeTitleTv = 0x7f0a01eb;

        public static int modelTypeTv = 0x7f0a01ec;

        public static int model_title_tv = 0x7f0a01ed;

        public static int nav_host_fragment_activity_main = 0x7f0a020e;

        public static int nav_view = 0x7f0a0210;

        public static int navigation_home = 0x7f0a0218;

        public static int navigation_information = 0x7f0a0219;

        public static int navigation_mine = 0x7f0a021a;

        public static int navigation_model = 0x7f0a021b;

        public static int opaquenessSeekBar = 0x7f0a022c;

        public static int paintBrushCanvasView = 0x7f0a023f;

        public static int passwordEdit = 0x7f0a0245;

        public static int passwordInput = 0x7f0a0246;

        public static int password_tv = 0x7f0a0248;

        public static int pullLayout = 0x7f0a0254;

        public static int qrCodeImg = 0x7f0a0255;

        public static int qrPhoneTv = 0x7f0a0256;

        public static int rectangle = 0x7f0a0259;

        public static int refuseClauseTv = 0x7f0a025b;

        public static int registerTv = 0x7f0a025c;

        public static int revokedBtn = 0x7f0a025f;

        public static int schedule = 0x7f0a026b;

        public static int searchEdit = 0x7f0a0272;

        public static int searchImg = 0x7f0a0273;

        public static int searchView = 0x7f0a0274;

        public static int splash_tv = 0x7f0a0298;

        public static int submitBtn = 0x7f0a02b3;

        public static int surfaceView = 0x7f0a02b6;

        public static int tipsContentTv = 0x7f0a02d8;

        public static int tipsDismissBtn = 0x7f0a02d9;

        public static int tipsLayout = 0x7f0a02da;

        public static int tipsTv = 0x7f0a02db;

        public static int titleBar = 0x7f0a02dd;

        public static int title_bg = 0x7f0a02df;

        public static int topLine = 0x7f0a02e3;

        public static int tv_menu = 0x7f0a02ef;

        public static int tv_titleText = 0x7f0a02f2;

        public static int typeContentVp = 0x7f0a02fc;

        public static int userAccountEdit = 0x7f0a0302;

        public static int userAccountInput = 0x7f0a0303;

        public static int userInfoHeadImg = 0x7f0a0304;

        public static int userInfoNickNameEdit = 0x7f0a0305;

        public static int userInfoPhoneEdit = 0x7f0a0306;

        public static int userInfoRealNameEdit = 0x7f0a0307;

        public static int userInfoSexTv = 0x7f0a0308;

        public static int videoBackImg = 0x7f0a030b;

        public static int videoPlayerView = 0x7f0a030c;

        public static int view_red = 0x7f0a030f;

        public static int vip_exclusive_privileges_tv = 0x7f0a0315;

        public static int xx = 0x7f0a0323;

        private id() {
        }
    }

    /**
     * Layout ids passed to inflate or setContentView. As in the other classes, the fields are not
     * final, so they cannot be switch case labels.
     */
    public static final class layout {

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

        private layout() {
        }
    }

    public static final class menu {

        /**
         * This is the only menu resource id. It is not a view id, so findViewById cannot use it.
         */
        public static int bottom_nav_menu = 0x7f0f0000;

        private menu() {
        }
    }

    public static final class mipmap {

        public static int ic_close = 0x7f100000;

        public static int ic_full_screen = 0x7f100001;

        /**
         * ic_launcher is a mipmap id, unlike the ic_launcher_ layer entries in R$drawable.
         */
        public static int ic_launcher = 0x7f100002;

        public static int ic_launcher_round = 0x7f100003;

        public static int logo = 0x7f10000c;

        private mipmap() {
        }
    }

    public static final class navigation {

        /**
         * Navigation graph id. R$id.mobile_navigation shares the name but not the value.
         */
        public static int mobile_navigation = 0x7f110000;

        private navigation() {
        }
    }

    /**
     * String resource ids for getString and setText(int). Any int from the sibling classes also
     * compiles in those calls, and a non-string id fails only when the text is resolved.
     */
    public static final class string {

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

        private string() {
        }
    }

    /**
     * Style and theme ids. Dots in resource names appear here as underscores, as
     * Theme_Sketch3D_Launcher shows.
     */
    public static final class style {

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

        private style() {
        }
    }

    public static final class styleable {

        private styleable() {
        }

        /**
         * Holds R$attr.clipBorderWidth, clipType and mHorizontalPadding, in that order.
         */
        public static int[] ClipViewLayout = {
                0x7f010100, 0x7f010101,
                0x7f01030c
        };

        public static int ClipViewLayout_clipBorderWidth = 0;

        public static int ClipViewLayout_clipType = 1;

        public static int ClipViewLayout_mHorizontalPadding = 2;

        public static int[] TitleLayout = {
                0x7f010051, 0x7f01027a,
                0x7f01027b, 0x7f010543,
                0x7f010547, 0x7f01054f,
                0x7f010551, 0x7f010553
        };

        public static int TitleLayout_backIconRes = 0;

        public static int TitleLayout_isShowBack = 1;

        public static int TitleLayout_isShowTitleTag = 2;

        public static int TitleLayout_titleBackgroundColor = 3;

        public static int TitleLayout_titleIconRes = 4;

        /**
         * Index 5 picks TitleLayout[5], 0x7f01054f, which is R$attr.titleText. Each index field must
         * match its attribute's position in the array, or the TypedArray read returns another
         * attribute.
         */
        public static int TitleLayout_titleText = 5;

        public static int TitleLayout_titleTextColor = 6;

        public static int TitleLayout_titleTextSize = 7;
    }

    public static final class xml {

        /**
         * XML resource ids. share_file_provider_paths and the others load through getXml, not as
         * layouts.
         */
        public static int backup_rules = 0x7f160001;

        public static int data_extraction_rules = 0x7f160002;

        public static int network_security_config = 0x7f160003;

        public static int share_file_provider_paths = 0x7f160004;

        private xml() {
        }
    }
}
