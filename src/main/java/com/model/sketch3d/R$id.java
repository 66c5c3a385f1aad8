package com.model.sketch3d;

/**
 * View ids. findViewById accepts any int, including layout or drawable ids from the sibling
 * classes. Such a mix-up shows only at runtime, as a null view.
 */
public final class R$id {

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

    private R$id() {
    }
}
