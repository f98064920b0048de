/*
 * Assigns each image name an int constant and does nothing else: there is no logic, no state and
 * no call order, only fixed numbers that other code reads by name. Every value keeps the upper 16
 * bits 0x7f0e, while the lower 16 bits rise by one from 0x0000 at ad_news to 0x01c4 at zz. The 453
 * fields therefore form a dense run with no gaps or repeats. Fields appear in ascending character
 * order of their names, and that position alone sets each low half. Being static final ints with
 * literal values, they are compile-time constants, so callers copy the numbers in when they are
 * compiled.
 */
package com.velviren.zlb.shop;

/**
 * 此类是自动生成的！
 */
public final class R$mipmap {

	/**
	 * Start of the count: the low half begins at 0x0000 and grows by one per field, so it equals
	 * the field's zero-based position. ad_news is therefore 0x7f0e0000, which is 2131623936 in
	 * decimal. The ad_ names come before add_mili because '_' (0x5F) ranks below 'd' (0x64) at the
	 * third character.
	 */
	public static final int ad_news = 0x7f0e0000;
	public static final int ad_novel = 0x7f0e0001;
	public static final int ad_task = 0x7f0e0002;
	public static final int ad_video = 0x7f0e0003;
	public static final int add_mili = 0x7f0e0004;
	public static final int alipay_small = 0x7f0e0005;
	public static final int aliyun_logo = 0x7f0e0006;
	public static final int anniu_bg = 0x7f0e0007;
	/**
	 * Both arrow_ names sit together at 0x0008 and 0x0009, ordered by their first differing letter
	 * ('d' before 'r'), which is the same rule that places every other pair in this list.
	 */
	public static final int arrow_down_gray = 0x7f0e0008;
	public static final int arrow_right_black = 0x7f0e0009;
	/**
	 * A base name followed by its _big and _small variants takes three consecutive values, here
	 * 0x000a, 0x000b and 0x000c (decimal 10 to 12). The same trio pattern recurs for jianxi,
	 * qingtong, rongyao and zuanshi, each placed wherever its name falls in the sort.
	 */
	public static final int baiyin_bg = 0x7f0e000a;
	public static final int baiyin_bg_big = 0x7f0e000b;
	public static final int baiyin_bg_small = 0x7f0e000c;
	public static final int base_back_icon = 0x7f0e000d;
	public static final int base_back_white_icon = 0x7f0e000e;
	public static final int base_view_icon_clear = 0x7f0e000f;
	public static final int bianji = 0x7f0e0010;
	public static final int biyan = 0x7f0e0011;
	public static final int cancel_white = 0x7f0e0012;
	public static final int captcha_failed = 0x7f0e0013;
	public static final int captcha_refresh = 0x7f0e0014;
	public static final int captcha_success = 0x7f0e0015;
	/**
	 * certificate_place_holder (0x0016) comes before certify_failed_kefu (0x0017) because the two
	 * names first differ at 'i' against 'y'.
	 */
	public static final int certificate_place_holder = 0x7f0e0016;
	public static final int certify_failed_kefu = 0x7f0e0017;
	public static final int chenggong_huang = 0x7f0e0018;
	public static final int chenggong_white = 0x7f0e0019;
	public static final int choujiang = 0x7f0e001a;
	public static final int choujiang_wcj = 0x7f0e001b;
	public static final int choujiang_ycj = 0x7f0e001c;
	public static final int chuli = 0x7f0e001d;
	public static final int classify_home_tab = 0x7f0e001e;
	public static final int click_to_face = 0x7f0e001f;
	public static final int close_cross = 0x7f0e0020;
	public static final int coupon_balance = 0x7f0e0021;
	public static final int coupon_checked_btn = 0x7f0e0022;
	public static final int current_level_default = 0x7f0e0023;
	public static final int daifahuo = 0x7f0e0024;
	public static final int daifahuo_white = 0x7f0e0025;
	public static final int daili_fuli_top = 0x7f0e0026;
	public static final int daishouhuo = 0x7f0e0027;
	public static final int daishouhuo_white = 0x7f0e0028;
	public static final int daituihuo = 0x7f0e0029;
	public static final int daituikuan = 0x7f0e002a;
	public static final int daiyanren = 0x7f0e002b;
	public static final int daiyanren_bg = 0x7f0e002c;
	public static final int daizhifu = 0x7f0e002d;
	public static final int daizhifu_white = 0x7f0e002e;
	/**
	 * dd takes 0x002f, between daizhifu_white and default_avatar, because after the shared leading
	 * 'd' the second letter 'd' ranks below 'e'.
	 */
	public static final int dd = 0x7f0e002f;
	public static final int default_avatar = 0x7f0e0030;
	public static final int delete = 0x7f0e0031;
	public static final int delivery_o = 0x7f0e0032;
	public static final int dianjishangchuan = 0x7f0e0033;
	public static final int dianpu = 0x7f0e0034;
	public static final int dianpu_b = 0x7f0e0035;
	public static final int dingbu_fanhui = 0x7f0e0036;
	public static final int dingbu_fenxiang = 0x7f0e0037;
	public static final int dingbu_fh = 0x7f0e0038;
	public static final int dingbu_fx = 0x7f0e0039;
	public static final int dingbu_guanbi = 0x7f0e003a;
	public static final int dizhi = 0x7f0e003b;
	public static final int duobao_bg = 0x7f0e003c;
	public static final int dyr = 0x7f0e003d;
	public static final int dz = 0x7f0e003e;
	public static final int dzf = 0x7f0e003f;
	public static final int empty_tuandui = 0x7f0e0040;
	/**
	 * A name that is a prefix of another always sorts first, as fanhui (0x0041) does before
	 * fanhui_small (0x0042). Every base name in this list sits directly ahead of its
	 * underscore-suffixed variants for that reason.
	 */
	public static final int fanhui = 0x7f0e0041;
	public static final int fanhui_small = 0x7f0e0042;
	/**
	 * The seven farmer_ names take 0x0043 to 0x0049. Within them, farmer_pocket_null precedes
	 * farmer_price_bg because 'o' ranks below 'r'.
	 */
	public static final int farmer_active_icon = 0x7f0e0043;
	public static final int farmer_button_normal_bg = 0x7f0e0044;
	public static final int farmer_button_selected_bg = 0x7f0e0045;
	public static final int farmer_get_price_icon = 0x7f0e0046;
	public static final int farmer_pocket_null = 0x7f0e0047;
	public static final int farmer_price_bg = 0x7f0e0048;
	public static final int farmer_title_bg = 0x7f0e0049;
	public static final int fenjiexian = 0x7f0e004a;
	public static final int fenxiang = 0x7f0e004b;
	public static final int fuli_bg = 0x7f0e004c;
	public static final int fuzhi = 0x7f0e004d;
	public static final int fuzhi_yellow = 0x7f0e004e;
	public static final int gaojijingli = 0x7f0e004f;
	public static final int gaojijingli_bg = 0x7f0e0050;
	public static final int gengduo = 0x7f0e0051;
	public static final int gengduo_1 = 0x7f0e0052;
	public static final int gjjl = 0x7f0e0053;
	public static final int glmlsp = 0x7f0e0054;
	public static final int glsp = 0x7f0e0055;
	public static final int gongxian_bg = 0x7f0e0056;
	public static final int goods_o = 0x7f0e0057;
	public static final int gouwuche = 0x7f0e0058;
	public static final int gouwuche_s = 0x7f0e0059;
	/**
	 * guan, guan_1, guanb and guanbi occupy 0x005a to 0x005d. guan_1 precedes guanb because '_'
	 * (0x5F) is below 'b' (0x62), and the same comparison decides every underscore-versus-letter
	 * tie in the list.
	 */
	public static final int guan = 0x7f0e005a;
	public static final int guan_1 = 0x7f0e005b;
	public static final int guanb = 0x7f0e005c;
	public static final int guanbi = 0x7f0e005d;
	public static final int guige_guanbi = 0x7f0e005e;
	public static final int gundongtiao_bg = 0x7f0e005f;
	public static final int gwc_1 = 0x7f0e0060;
	/**
	 * The thirteen home_ names span 0x0061 to 0x006d, which are positions 97 to 109. The count
	 * works out as 0x6d minus 0x61, which is 12, plus one for the first entry.
	 */
	public static final int home_aiqiyi = 0x7f0e0061;
	public static final int home_farmer_mall = 0x7f0e0062;
	public static final int home_games = 0x7f0e0063;
	public static final int home_goods_price = 0x7f0e0064;
	public static final int home_hot = 0x7f0e0065;
	public static final int home_hungary = 0x7f0e0066;
	public static final int home_luck = 0x7f0e0067;
	public static final int home_meituan = 0x7f0e0068;
	public static final int home_novel = 0x7f0e0069;
	public static final int home_search = 0x7f0e006a;
	public static final int home_tencent_video = 0x7f0e006b;
	public static final int home_video = 0x7f0e006c;
	public static final int home_wangyiyun = 0x7f0e006d;
	public static final int huadong = 0x7f0e006e;
	/**
	 * huangjin_bg (0x006f) sorts ahead of huangjing_bg_big (0x0070) because '_' ranks below 'g'.
	 * The two spellings are distinct names, each with its own value, so a reference to one never
	 * reaches the other.
	 */
	public static final int huangjin_bg = 0x7f0e006f;
	public static final int huangjing_bg_big = 0x7f0e0070;
	public static final int huangjing_bg_small = 0x7f0e0071;
	/**
	 * The ic_ block, 0x0072 to 0x0080, comes before every icon_ name because at the third
	 * character '_' ranks below 'o'.
	 */
	public static final int ic_controller_easy_photos = 0x7f0e0072;
	public static final int ic_delete_easy_photos = 0x7f0e0073;
	public static final int ic_divider_line = 0x7f0e0074;
	public static final int ic_down_price = 0x7f0e0075;
	public static final int ic_editor_easy_photos = 0x7f0e0076;
	public static final int ic_fail_tip_icon = 0x7f0e0077;
	public static final int ic_launcher = 0x7f0e0078;
	public static final int ic_merchant_upload = 0x7f0e0079;
	public static final int ic_mirror_easy_photos = 0x7f0e007a;
	public static final int ic_msg_notice = 0x7f0e007b;
	public static final int ic_msg_sys = 0x7f0e007c;
	public static final int ic_rotate_easy_photos = 0x7f0e007d;
	public static final int ic_upload_1 = 0x7f0e007e;
	public static final int ic_upload_video = 0x7f0e007f;
	public static final int ic_version_update_tag = 0x7f0e0080;
	/**
	 * The icon_ names form the largest family, running from 0x0081 to 0x00d4; 0xd4 minus 0x81 is
	 * 83, so there are 84 constants. Each is distinct from its look-alike without the prefix:
	 * icon_dizhi is 0x008a, while dizhi is 0x003b.
	 */
	public static final int icon_arrow_gray_tiny = 0x7f0e0081;
	public static final int icon_baiyin_bg_1 = 0x7f0e0082;
	public static final int icon_circle_selected = 0x7f0e0083;
	public static final int icon_circle_unselected = 0x7f0e0084;
	public static final int icon_clear = 0x7f0e0085;
	public static final int icon_close_volume = 0x7f0e0086;
	public static final int icon_close_volume_1 = 0x7f0e0087;
	public static final int icon_delete = 0x7f0e0088;
	public static final int icon_delivery_o = 0x7f0e0089;
	public static final int icon_dizhi = 0x7f0e008a;
	public static final int icon_dw = 0x7f0e008b;
	public static final int icon_edit = 0x7f0e008c;
	public static final int icon_end = 0x7f0e008d;
	public static final int icon_fanhui_gray = 0x7f0e008e;
	public static final int icon_fanhui_orange = 0x7f0e008f;
	public static final int icon_fanhui_tiny = 0x7f0e0090;
	public static final int icon_fanhui_white = 0x7f0e0091;
	public static final int icon_get_the_success = 0x7f0e0092;
	public static final int icon_goods_o = 0x7f0e0093;
	public static final int icon_huangjing_bg_1 = 0x7f0e0094;
	public static final int icon_jinbi = 0x7f0e0095;
	public static final int icon_liwu = 0x7f0e0096;
	/**
	 * The numbered variants icon_love_grade_1 to _5 run from 0x0097 to 0x009b, so grade 3 is
	 * 0x0099. That offset holds only while the list stays exactly as it is, so callers should use
	 * the names rather than compute values.
	 */
	public static final int icon_love_grade_1 = 0x7f0e0097;
	public static final int icon_love_grade_2 = 0x7f0e0098;
	public static final int icon_love_grade_3 = 0x7f0e0099;
	public static final int icon_love_grade_4 = 0x7f0e009a;
	public static final int icon_love_grade_5 = 0x7f0e009b;
	public static final int icon_mil = 0x7f0e009c;
	public static final int icon_mine_bank = 0x7f0e009d;
	public static final int icon_mine_daili_bg = 0x7f0e009e;
	public static final int icon_mine_daily_task_1 = 0x7f0e009f;
	public static final int icon_mine_daiyanren_bg = 0x7f0e00a0;
	public static final int icon_mine_farmer_package_1 = 0x7f0e00a1;
	public static final int icon_mine_favorite = 0x7f0e00a2;
	public static final int icon_mine_huangqing_bg = 0x7f0e00a3;
	public static final int icon_mine_kefu = 0x7f0e00a4;
	public static final int icon_mine_ketang = 0x7f0e00a5;
	public static final int icon_mine_lvyou = 0x7f0e00a6;
	public static final int icon_mine_my_team = 0x7f0e00a7;
	public static final int icon_mine_qingtong_bg = 0x7f0e00a8;
	public static final int icon_mine_receive_address = 0x7f0e00a9;
	public static final int icon_mine_share_friends = 0x7f0e00aa;
	public static final int icon_mine_tianqi = 0x7f0e00ab;
	public static final int icon_mine_title_bg = 0x7f0e00ac;
	public static final int icon_mine_zhuanshi_bg = 0x7f0e00ad;
	public static final int icon_notification_dialog = 0x7f0e00ae;
	public static final int icon_oder_o = 0x7f0e00af;
	public static final int icon_oval = 0x7f0e00b0;
	public static final int icon_pay_o = 0x7f0e00b1;
	public static final int icon_pin = 0x7f0e00b2;
	public static final int icon_pin_wallet = 0x7f0e00b3;
	public static final int icon_pintuan = 0x7f0e00b4;
	public static final int icon_qingtong_bg_1 = 0x7f0e00b5;
	public static final int icon_qq = 0x7f0e00b6;
	public static final int icon_qq_login = 0x7f0e00b7;
	public static final int icon_rongyao_bg_1 = 0x7f0e00b8;
	public static final int icon_settings = 0x7f0e00b9;
	public static final int icon_shanchu = 0x7f0e00ba;
	public static final int icon_shouji = 0x7f0e00bb;
	public static final int icon_start = 0x7f0e00bc;
	public static final int icon_start_logo = 0x7f0e00bd;
	public static final int icon_start_logo_text = 0x7f0e00be;
	public static final int icon_start_text = 0x7f0e00bf;
	public static final int icon_start_text_bottom = 0x7f0e00c0;
	public static final int icon_system = 0x7f0e00c1;
	public static final int icon_tab_down_green_bg = 0x7f0e00c2;
	public static final int icon_task_daka = 0x7f0e00c3;
	public static final int icon_task_farmer_icon = 0x7f0e00c4;
	public static final int icon_task_farmer_icon_small = 0x7f0e00c5;
	public static final int icon_task_progress_icon = 0x7f0e00c6;
	public static final int icon_task_qiandao = 0x7f0e00c7;
	public static final int icon_task_share = 0x7f0e00c8;
	public static final int icon_task_shipin = 0x7f0e00c9;
	public static final int icon_task_xiaban = 0x7f0e00ca;
	public static final int icon_version_bg = 0x7f0e00cb;
	public static final int icon_version_close = 0x7f0e00cc;
	public static final int icon_white_mine_city_daili = 0x7f0e00cd;
	public static final int icon_wx = 0x7f0e00ce;
	public static final int icon_wx_login = 0x7f0e00cf;
	public static final int icon_zanting = 0x7f0e00d0;
	public static final int icon_zanting_1 = 0x7f0e00d1;
	public static final int icon_zfb = 0x7f0e00d2;
	public static final int icon_zhuanshi_bg_1 = 0x7f0e00d3;
	public static final int icon_zhunong_isempt = 0x7f0e00d4;
	/**
	 * The ill_ names (0x00d5 to 0x00d9) precede the illustrations_ names (from 0x00da) because '_'
	 * ranks below 'u'. incon_ follows both because its second letter 'n' comes after 'l'.
	 */
	public static final int ill_chahua = 0x7f0e00d5;
	public static final int ill_jiangjia = 0x7f0e00d6;
	public static final int ill_jiangjiaq = 0x7f0e00d7;
	public static final int ill_pop = 0x7f0e00d8;
	public static final int ill_red_bg = 0x7f0e00d9;
	public static final int illustrations_pay2 = 0x7f0e00da;
	public static final int illustrations_prompt = 0x7f0e00db;
	public static final int illustrations_waring = 0x7f0e00dc;
	public static final int incon_mine_baiying_bg = 0x7f0e00dd;
	public static final int incon_mine_zhuanshi_bg = 0x7f0e00de;
	/**
	 * invite_1 to invite_4 take 0x00df to 0x00e2, one value each in digit order.
	 */
	public static final int invite_1 = 0x7f0e00df;
	public static final int invite_2 = 0x7f0e00e0;
	public static final int invite_3 = 0x7f0e00e1;
	public static final int invite_4 = 0x7f0e00e2;
	public static final int jianxi_bg = 0x7f0e00e3;
	public static final int jianxi_bg_big = 0x7f0e00e4;
	public static final int jianxi_bg_small = 0x7f0e00e5;
	public static final int jingli = 0x7f0e00e6;
	public static final int jingli_bg = 0x7f0e00e7;
	public static final int jl = 0x7f0e00e8;
	public static final int kai = 0x7f0e00e9;
	public static final int kefu = 0x7f0e00ea;
	/**
	 * The eleven kong_ names occupy 0x00eb to 0x00f5, ordered by the letters after the prefix,
	 * from kong_dd at 0x00eb to kong_xx at 0x00f5.
	 */
	public static final int kong_dd = 0x7f0e00eb;
	public static final int kong_dz = 0x7f0e00ec;
	public static final int kong_fhg = 0x7f0e00ed;
	public static final int kong_gwc = 0x7f0e00ee;
	public static final int kong_gxz = 0x7f0e00ef;
	public static final int kong_jifen = 0x7f0e00f0;
	public static final int kong_pj = 0x7f0e00f1;
	public static final int kong_sc = 0x7f0e00f2;
	public static final int kong_sh = 0x7f0e00f3;
	public static final int kong_wdsc = 0x7f0e00f4;
	public static final int kong_xx = 0x7f0e00f5;
	public static final int launch_image = 0x7f0e00f6;
	public static final int level_1 = 0x7f0e00f7;
	public static final int lingqu_bg = 0x7f0e00f8;
	public static final int lingqu_bt = 0x7f0e00f9;
	public static final int lishi = 0x7f0e00fa;
	public static final int lishi_bg = 0x7f0e00fb;
	public static final int ls = 0x7f0e00fc;
	public static final int luck_wzj = 0x7f0e00fd;
	public static final int luck_zj = 0x7f0e00fe;
	/**
	 * m_daizhifu (0x00ff) precedes mask_level_blue (0x0100) because '_' ranks below 'a'. The step
	 * from 0x00ff to 0x0100 is just the next integer; it does not start a new block, and the upper
	 * half stays 0x7f0e.
	 */
	public static final int m_daizhifu = 0x7f0e00ff;
	public static final int mask_level_blue = 0x7f0e0100;
	public static final int max_3 = 0x7f0e0101;
	public static final int mili = 0x7f0e0102;
	public static final int mili_bg = 0x7f0e0103;
	public static final int mili_white = 0x7f0e0104;
	/**
	 * The mine_ names run from 0x0105 to 0x011c, which is 24 constants. They are separate from the
	 * icon_mine_ and incon_mine_ names that sort under i: mine_bank is 0x0106, while
	 * icon_mine_bank is 0x009d.
	 */
	public static final int mine_baiyin_icon = 0x7f0e0105;
	public static final int mine_bank = 0x7f0e0106;
	public static final int mine_city_daili = 0x7f0e0107;
	public static final int mine_daili_bg = 0x7f0e0108;
	public static final int mine_daily_task = 0x7f0e0109;
	public static final int mine_daiyanren_bg = 0x7f0e010a;
	public static final int mine_farmer_package = 0x7f0e010b;
	public static final int mine_favorite = 0x7f0e010c;
	public static final int mine_huangjin_icon = 0x7f0e010d;
	public static final int mine_level_blue_right = 0x7f0e010e;
	public static final int mine_level_right = 0x7f0e010f;
	public static final int mine_lottery_record = 0x7f0e0110;
	public static final int mine_merchant = 0x7f0e0111;
	public static final int mine_my_team = 0x7f0e0112;
	public static final int mine_pin_bank = 0x7f0e0113;
	public static final int mine_pin_orders = 0x7f0e0114;
	public static final int mine_qingtong_bg = 0x7f0e0115;
	public static final int mine_receive_address = 0x7f0e0116;
	public static final int mine_right_grey = 0x7f0e0117;
	public static final int mine_rongyao_bg = 0x7f0e0118;
	public static final int mine_share_friends = 0x7f0e0119;
	public static final int mine_system_settings = 0x7f0e011a;
	public static final int mine_title_bg = 0x7f0e011b;
	public static final int mine_zuanshi_bg = 0x7f0e011c;
	public static final int mlscdd = 0x7f0e011d;
	public static final int my_level_bg = 0x7f0e011e;
	public static final int my_team_bg = 0x7f0e011f;
	public static final int my_team_null = 0x7f0e0120;
	public static final int nask_level_blue_small = 0x7f0e0121;
	public static final int newer_get_button = 0x7f0e0122;
	public static final int newer_pocket_bg = 0x7f0e0123;
	/**
	 * The od_ entries, 0x0124 to 0x012a, precede oder_o (0x012b) because '_' ranks below 'e' at
	 * the third character.
	 */
	public static final int od_back = 0x7f0e0124;
	public static final int od_close = 0x7f0e0125;
	public static final int od_def = 0x7f0e0126;
	public static final int od_image_load_error = 0x7f0e0127;
	public static final int od_information_close = 0x7f0e0128;
	public static final int od_mute = 0x7f0e0129;
	public static final int od_voiced = 0x7f0e012a;
	public static final int oder_o = 0x7f0e012b;
	/**
	 * The oset_ block is the longest run with a shared prefix, 0x012c to 0x0146. 0x146 minus 0x12c
	 * is 0x1a, or 26, so it holds 27 constants; its oset_xmly_ subgroup fills 0x013d to 0x0145.
	 */
	public static final int oset_close = 0x7f0e012c;
	public static final int oset_daily_mission = 0x7f0e012d;
	public static final int oset_def = 0x7f0e012e;
	public static final int oset_extreme_speed_mission = 0x7f0e012f;
	public static final int oset_information_close = 0x7f0e0130;
	public static final int oset_search = 0x7f0e0131;
	public static final int oset_task_center_back = 0x7f0e0132;
	public static final int oset_task_invite = 0x7f0e0133;
	public static final int oset_task_lotterydraw = 0x7f0e0134;
	public static final int oset_task_news = 0x7f0e0135;
	public static final int oset_task_video = 0x7f0e0136;
	public static final int oset_timeover_img = 0x7f0e0137;
	public static final int oset_weather_cloud = 0x7f0e0138;
	public static final int oset_weather_fine = 0x7f0e0139;
	public static final int oset_weather_more = 0x7f0e013a;
	public static final int oset_weather_rain = 0x7f0e013b;
	public static final int oset_weather_thunder = 0x7f0e013c;
	public static final int oset_xmly_back_media = 0x7f0e013d;
	public static final int oset_xmly_latter_media = 0x7f0e013e;
	public static final int oset_xmly_list = 0x7f0e013f;
	public static final int oset_xmly_playing = 0x7f0e0140;
	public static final int oset_xmly_previous_media = 0x7f0e0141;
	public static final int oset_xmly_search = 0x7f0e0142;
	public static final int oset_xmly_select = 0x7f0e0143;
	public static final int oset_xmly_speed_media = 0x7f0e0144;
	public static final int oset_xmly_stop = 0x7f0e0145;
	public static final int oset_yd_news_video = 0x7f0e0146;
	public static final int package_finished_bg = 0x7f0e0147;
	public static final int package_newer_icon = 0x7f0e0148;
	public static final int package_pay_icon = 0x7f0e0149;
	public static final int package_star_icon = 0x7f0e014a;
	/**
	 * page1 to page3 follow the four package_ names because at the fourth letter 'e' ranks below
	 * 'g'. paixu then follows because 'i' ranks above 'g'.
	 */
	public static final int page1 = 0x7f0e014b;
	public static final int page2 = 0x7f0e014c;
	public static final int page3 = 0x7f0e014d;
	public static final int paixu = 0x7f0e014e;
	public static final int paixu_di = 0x7f0e014f;
	public static final int paixu_gao = 0x7f0e0150;
	public static final int pay_o = 0x7f0e0151;
	public static final int pin_auto_opening = 0x7f0e0152;
	public static final int pin_hongbao = 0x7f0e0153;
	public static final int pin_state_fail = 0x7f0e0154;
	public static final int pin_state_success = 0x7f0e0155;
	public static final int pingjia_xz = 0x7f0e0156;
	public static final int pingtai = 0x7f0e0157;
	public static final int pjgl = 0x7f0e0158;
	/**
	 * place_holder (0x0159) and placeholder (0x015a) are separate constants with different values;
	 * '_' sorting below 'h' puts the underscored one first. Code that uses one of them gets only
	 * that value.
	 */
	public static final int place_holder = 0x7f0e0159;
	public static final int placeholder = 0x7f0e015a;
	public static final int popups_red = 0x7f0e015b;
	public static final int qianbao = 0x7f0e015c;
	public static final int qianbao_bg = 0x7f0e015d;
	public static final int qiandao_disable = 0x7f0e015e;
	public static final int qiandao_normal = 0x7f0e015f;
	public static final int qingtong_bg = 0x7f0e0160;
	public static final int qingtong_bg_big = 0x7f0e0161;
	public static final int qingtong_bg_small = 0x7f0e0162;
	public static final int quanwang = 0x7f0e0163;
	public static final int question = 0x7f0e0164;
	public static final int real_name_failed = 0x7f0e0165;
	public static final int real_name_success = 0x7f0e0166;
	public static final int red_ba = 0x7f0e0167;
	public static final int renwu = 0x7f0e0168;
	public static final int rexiaotuijian = 0x7f0e0169;
	public static final int right_blue = 0x7f0e016a;
	public static final int right_green = 0x7f0e016b;
	public static final int ring_h = 0x7f0e016c;
	/**
	 * rongyao_mine_bg (0x0170) follows the rongyao_bg trio because, after the shared rongyao_, 'm'
	 * ranks above 'b'.
	 */
	public static final int rongyao_bg = 0x7f0e016d;
	public static final int rongyao_bg_big = 0x7f0e016e;
	public static final int rongyao_bg_small = 0x7f0e016f;
	public static final int rongyao_mine_bg = 0x7f0e0170;
	/**
	 * sh (0x0171) heads all the longer sh names, since a name that is a prefix of another sorts
	 * before it.
	 */
	public static final int sh = 0x7f0e0171;
	public static final int shanchu = 0x7f0e0172;
	public static final int shangjia = 0x7f0e0173;
	public static final int shangjia_bg = 0x7f0e0174;
	public static final int shangjia_center = 0x7f0e0175;
	public static final int share_qq = 0x7f0e0176;
	public static final int share_timeline = 0x7f0e0177;
	public static final int share_wechat = 0x7f0e0178;
	public static final int shibai = 0x7f0e0179;
	public static final int shipin = 0x7f0e017a;
	public static final int shop_edit = 0x7f0e017b;
	public static final int shoucang = 0x7f0e017c;
	public static final int shoucang_b = 0x7f0e017d;
	public static final int shoucang_s = 0x7f0e017e;
	public static final int shouhou = 0x7f0e017f;
	public static final int shoukuan = 0x7f0e0180;
	public static final int shouye = 0x7f0e0181;
	public static final int shouye_s = 0x7f0e0182;
	public static final int sjqb = 0x7f0e0183;
	public static final int slide_arrow = 0x7f0e0184;
	public static final int slider_bg_drawable = 0x7f0e0185;
	public static final int small_level_blue = 0x7f0e0186;
	public static final int sousuo = 0x7f0e0187;
	public static final int successfui = 0x7f0e0188;
	public static final int tab_down_bg = 0x7f0e0189;
	/**
	 * The task_ names, 0x018a to 0x0192, sit after tab_down_bg because 's' ranks above 'b' at the
	 * third letter.
	 */
	public static final int task_bg = 0x7f0e018a;
	public static final int task_farmer_icon = 0x7f0e018b;
	public static final int task_green = 0x7f0e018c;
	public static final int task_progress_icon = 0x7f0e018d;
	public static final int task_qiandao = 0x7f0e018e;
	public static final int task_reward_bg = 0x7f0e018f;
	public static final int task_reward_pocket_cancel = 0x7f0e0190;
	public static final int task_share = 0x7f0e0191;
	public static final int task_shipin = 0x7f0e0192;
	public static final int th = 0x7f0e0193;
	public static final int tianjia = 0x7f0e0194;
	public static final int tjmlsp = 0x7f0e0195;
	public static final int tjsp = 0x7f0e0196;
	public static final int tk = 0x7f0e0197;
	public static final int to_rice_shop = 0x7f0e0198;
	public static final int tongzhi = 0x7f0e0199;
	public static final int toyger_title_bar_cancel = 0x7f0e019a;
	public static final int tuandui = 0x7f0e019b;
	public static final int tuandui_bg = 0x7f0e019c;
	public static final int tuihuanhuo = 0x7f0e019d;
	public static final int tuihuo_dch = 0x7f0e019e;
	public static final int tuihuo_dsh = 0x7f0e019f;
	public static final int tuihuo_quanbu = 0x7f0e01a0;
	public static final int tuikuo_dcl = 0x7f0e01a1;
	public static final int upload_3 = 0x7f0e01a2;
	public static final int upload_9 = 0x7f0e01a3;
	public static final int user_more = 0x7f0e01a4;
	public static final int user_unkown = 0x7f0e01a5;
	public static final int waring = 0x7f0e01a6;
	public static final int wechat_small = 0x7f0e01a7;
	public static final int weixuanze = 0x7f0e01a8;
	public static final int weixuanze_white = 0x7f0e01a9;
	public static final int wode = 0x7f0e01aa;
	public static final int wode_s = 0x7f0e01ab;
	public static final int wx = 0x7f0e01ac;
	public static final int xiaoxi = 0x7f0e01ad;
	public static final int xiaoxi_s = 0x7f0e01ae;
	public static final int xiaoxingxing = 0x7f0e01af;
	public static final int xuanze = 0x7f0e01b0;
	public static final int yaoqing = 0x7f0e01b1;
	public static final int yixuanze = 0x7f0e01b2;
	/**
	 * zface_circle_bg (0x01b3) opens the z names, since its second letter 'f' is the lowest among
	 * them.
	 */
	public static final int zface_circle_bg = 0x7f0e01b3;
	public static final int zfb = 0x7f0e01b4;
	public static final int zg = 0x7f0e01b5;
	public static final int zhengpin = 0x7f0e01b6;
	public static final int zhengyan = 0x7f0e01b7;
	public static final int zhuce_bg = 0x7f0e01b8;
	public static final int zhuguan = 0x7f0e01b9;
	public static final int zhuguan_bg = 0x7f0e01ba;
	public static final int zj = 0x7f0e01bb;
	public static final int zk = 0x7f0e01bc;
	public static final int zongjian = 0x7f0e01bd;
	public static final int zongjian_bg = 0x7f0e01be;
	public static final int zuanshi_bg = 0x7f0e01bf;
	public static final int zuanshi_bg_big = 0x7f0e01c0;
	public static final int zuanshi_bg_small = 0x7f0e01c1;
	public static final int zuzhang = 0x7f0e01c2;
	public static final int zuzhang_bg = 0x7f0e01c3;
	/**
	 * This is the last entry: its low half is 0x01c4, or 452, so with ad_news at 0 the class holds
	 * 453 constants, and in decimal zz is 2131623936 plus 452, or 2131624388. Any added constant
	 * must not reuse a value already listed, or two names would share one number.
	 */
	public static final int zz = 0x7f0e01c4;

	/**
	 * Private and empty, so no instance can be made from outside the class. With the class final
	 * and every member static, the constants are read through the class name, as in R$mipmap.zz.
	 */
	private R$mipmap() {
	}
}
