/*
 * Defines integer ids for the views in this app's Android layouts as named constants, so code can
 * look a view up with a name such as tvPrice instead of a bare number. The class holds only static
 * int fields and a private constructor, and nothing in it computes with the values. Most fields
 * get their value from a literal initializer, which makes them compile-time constants. A static
 * block assigns the remaining names once, when the class is initialized. Across both groups, the
 * values rise as the names rise in ASCII order, which helps a maintainer check where an id sits
 * and spot one that is out of order.
 */
package com.velviren.zlb.shop;

/**
 * Final, with a private constructor, so the class cannot be subclassed or instantiated from
 * outside. Callers only read its fields statically, for example by passing R$id.tvPrice to
 * findViewById on an inflated view.
 */
public final class R$id {
  /**
   * A field declared with a literal initializer like this one is a constant variable in the Java
   * sense. javac therefore copies 2131296390 into every class that reads amvCount. Changing the
   * number here does not reach those callers until they are recompiled as well.
   */
  public static final int amvCount = 2131296390;
  /**
   * Values are not contiguous in this early run: amvCount is 2131296390 and appbar is 2131296394,
   * a step of 4. So no id can be worked out from another by adding a fixed offset; each must be
   * read by name.
   */
  public static final int appbar = 2131296394;
  public static final int bottomNavigation = 2131296447;
  public static final int btn_click = 2131296457;
  public static final int empty_text = 2131296612;
  public static final int etContent = 2131296622;
  public static final int etMoney = 2131296623;
  public static final int etNumber = 2131296624;
  public static final int etReason = 2131296625;
  public static final int etRemark = 2131296626;
  public static final int evaluateView = 2131296631;
  public static final int exchangeBt = 2131296633;
  public static final int filterLayout = 2131296659;
  public static final int flBottom = 2131296667;
  public static final int flContactPlatform = 2131296668;
  public static final int flContactShop = 2131296669;
  public static final int flRoot = 2131296671;
  public static final int flTitle = 2131296672;
  public static final int infoScroll = 2131296785;
  public static final int ivAdImage = 2131296805;
  public static final int ivClose = 2131296807;
  public static final int ivDefaultTabDown = 2131296808;
  public static final int ivGoods = 2131296810;
  public static final int ivHead = 2131296811;
  public static final int ivImage = 2131296814;
  public static final int ivLogo = 2131296817;
  public static final int ivNewestTabDown = 2131296818;
  public static final int ivPriceDown = 2131296819;
  public static final int ivRed = 2131296821;
  public static final int ivSellCountDown = 2131296822;
  public static final int ivShopIcon = 2131296823;
  public static final int ivShopImage = 2131296824;
  public static final int ivStateTag = 2131296825;
  public static final int ivVolume = 2131296829;
  /**
   * Names compare in ASCII order, where uppercase letters sort before the underscore and the
   * underscore sorts before lowercase letters. That is why ivVolume (2131296829) comes before
   * iv_certify (2131296839), and the values still rise across that switch.
   */
  public static final int iv_certify = 2131296839;
  public static final int iv_level_avatar = 2131296865;
  public static final int iv_mine_team_level = 2131296873;
  /**
   * A large jump sits here: iv_mine_team_level is 2131296873, while llAutoInfo is 2131298371,
   * which is 1498 higher. The rise in value with name order still holds across the jump.
   */
  public static final int llAutoInfo = 2131298371;
  public static final int llDefault = 2131298373;
  public static final int llFarmerPackage = 2131298374;
  public static final int llGoodsInfo = 2131298375;
  public static final int llHistory = 2131298377;
  public static final int llLogin = 2131298378;
  public static final int llMyTeam = 2131298380;
  public static final int llNewest = 2131298381;
  public static final int llPrice = 2131298383;
  public static final int llRefund = 2131298384;
  public static final int llReturn = 2131298385;
  public static final int llSearch = 2131298386;
  public static final int llSearchResult = 2131298387;
  public static final int llSellCount = 2131298388;
  public static final int llStar = 2131298390;
  public static final int llTabs = 2131298392;
  public static final int llTags = 2131298393;
  /**
   * ll_contact_kefu (2131298398) comes after llTags (2131298393) because of the underscore rule.
   * The id lookup does not care about the letter case or underscore style of a name, only about
   * its number.
   */
  public static final int ll_contact_kefu = 2131298398;
  public static final int mBannerView = 2131298443;
  public static final int mDetailWebView = 2131298444;
  public static final int mRefreshLayout = 2131298447;
  public static final int mRvList = 2131298448;
  public static final int mScrollView = 2131298449;
  public static final int mTab = 2131298450;
  public static final int mViewPager = 2131298453;
  public static final int mediaController = 2131298495;
  public static final int photoView = 2131298624;
  public static final int progress = 2131298640;
  public static final int rbScore = 2131298691;
  public static final int rb_farmer_finished = 2131298692;
  public static final int rb_farmer_list = 2131298693;
  public static final int rb_farmer_progress = 2131298694;
  public static final int recycler_farmer_package = 2131298713;
  public static final int recycler_hot = 2131298714;
  public static final int refresh = 2131298717;
  public static final int rg_farmer_package = 2131298732;
  public static final int rlAddress = 2131298744;
  public static final int rlEvaluate = 2131298746;
  public static final int rlGoodsLayout = 2131298748;
  public static final int rlShopInfo = 2131298750;
  public static final int rlUsers = 2131298751;
  public static final int rl_my_level = 2131298764;
  public static final int rl_rw_tv = 2131298768;
  public static final int rl_xiaoshuo_tv = 2131298775;
  public static final int rvClassifies = 2131298787;
  public static final int rvHistoryList = 2131298789;
  public static final int rvImages = 2131298790;
  public static final int rvInfo = 2131298791;
  public static final int rvLeft = 2131298792;
  public static final int rvLoveValue = 2131298793;
  public static final int rvPinOrders = 2131298795;
  public static final int rvRecommend = 2131298796;
  public static final int rvResultList = 2131298797;
  public static final int rvRight = 2131298798;
  public static final int rvSpec = 2131298799;
  public static final int rvUsers = 2131298800;
  public static final int share_qq = 2131298855;
  public static final int share_wx_friends = 2131298856;
  public static final int share_wx_timeline = 2131298857;
  /**
   * Another gap: share_wx_timeline is 2131298857 and textureView is 2131299007, which differ by
   * 150.
   */
  public static final int textureView = 2131299007;
  public static final int titleLayout = 2131299015;
  public static final int tvAccountDetail = 2131299056;
  public static final int tvAction = 2131299057;
  public static final int tvAction1 = 2131299058;
  public static final int tvAction2 = 2131299059;
  public static final int tvAddCart = 2131299060;
  /**
   * tvAddress (2131299061) and rlAddress (2131298744) are different ids, so the two views must be
   * looked up separately even though their names share a stem.
   */
  public static final int tvAddress = 2131299061;
  public static final int tvAliPay = 2131299063;
  public static final int tvAll = 2131299064;
  public static final int tvAllCount = 2131299065;
  public static final int tvAllPeopleCount = 2131299066;
  public static final int tvAllPrice = 2131299067;
  public static final int tvAlreadyPin = 2131299068;
  public static final int tvApply = 2131299069;
  public static final int tvApplyCount = 2131299070;
  public static final int tvApplyReason = 2131299071;
  public static final int tvApplyTime = 2131299072;
  public static final int tvApplyType = 2131299073;
  public static final int tvAutoPin = 2131299074;
  public static final int tvAutoPinState = 2131299075;
  public static final int tvBack = 2131299076;
  public static final int tvBackMoney = 2131299077;
  public static final int tvBalance = 2131299078;
  public static final int tvBuy = 2131299079;
  public static final int tvBuyCount = 2131299080;
  public static final int tvBuyNow = 2131299081;
  public static final int tvCancel = 2131299082;
  public static final int tvCart = 2131299083;
  public static final int tvChoose = 2131299084;
  public static final int tvClear = 2131299085;
  public static final int tvClose = 2131299087;
  public static final int tvCollect = 2131299088;
  public static final int tvConsultHistory = 2131299089;
  public static final int tvContact = 2131299090;
  public static final int tvContactName = 2131299091;
  public static final int tvContent = 2131299092;
  public static final int tvContent1 = 2131299093;
  public static final int tvCopy = 2131299094;
  public static final int tvCount = 2131299095;
  public static final int tvCreateTime = 2131299096;
  public static final int tvDays = 2131299097;
  /**
   * tvDefault (2131299098) is a separate id from llDefault (2131298373). A view found with one is
   * never the view declared under the other.
   */
  public static final int tvDefault = 2131299098;
  public static final int tvDelete = 2131299100;
  public static final int tvDeliveryCompany = 2131299101;
  public static final int tvDetail = 2131299102;
  public static final int tvDetailShow = 2131299103;
  public static final int tvDownPrice = 2131299104;
  public static final int tvEmpty = 2131299105;
  public static final int tvEvaluateCount = 2131299106;
  public static final int tvFailTips = 2131299107;
  public static final int tvFee = 2131299108;
  public static final int tvFeeIntro = 2131299109;
  public static final int tvFreight = 2131299110;
  public static final int tvGoHome = 2131299112;
  /**
   * tvGoodName and tvGoodsName differ by one letter and by one in value (2131299113 and
   * 2131299114). Using the wrong name finds a different view, or nothing if the layout being
   * searched lacks that id.
   */
  public static final int tvGoodName = 2131299113;
  public static final int tvGoodsName = 2131299114;
  public static final int tvGoodsPrice = 2131299115;
  public static final int tvInfo = 2131299116;
  public static final int tvItemPrice = 2131299118;
  /**
   * tvLeft is 2131299120, and the static block below assigns tvItemTitle 2131299119 and tvLeftP
   * 2131299121. So ids given here and ids assigned below interleave in one numeric range, and both
   * groups must be read together to see the full ordering.
   */
  public static final int tvLeft = 2131299120;
  /**
   * From here on, each line is exactly one higher than the line before it. The run goes from
   * tv_original at 2131299350 to zoloz_container at 2131299517: 168 consecutive values with no
   * gaps.
   */
  public static final int tv_original = 2131299350;
  public static final int tv_package_left = 2131299351;
  public static final int tv_package_progress_view_send = 2131299352;
  public static final int tv_permission = 2131299353;
  public static final int tv_permission_description = 2131299354;
  public static final int tv_permission_title = 2131299355;
  public static final int tv_preview = 2131299356;
  public static final int tv_prompt = 2131299357;
  public static final int tv_puzzle = 2131299358;
  public static final int tv_real_certify_again = 2131299359;
  public static final int tv_real_name_tips1 = 2131299360;
  public static final int tv_right = 2131299361;
  public static final int tv_sample = 2131299362;
  /**
   * tv_select (2131299363) and tv_selector (2131299364) are neighbouring but distinct ids. The
   * name passed to a lookup must match the layout's spelling in full.
   */
  public static final int tv_select = 2131299363;
  public static final int tv_selector = 2131299364;
  public static final int tv_send_code = 2131299365;
  public static final int tv_send_desc = 2131299366;
  public static final int tv_send_price_new = 2131299367;
  public static final int tv_share = 2131299368;
  public static final int tv_share_copy = 2131299369;
  public static final int tv_small_dial1 = 2131299370;
  public static final int tv_small_dial2 = 2131299371;
  public static final int tv_sub = 2131299372;
  public static final int tv_summary = 2131299373;
  /**
   * tv_sure (2131299374) is not tvSure, which the static block sets to 2131299197. The two
   * spellings name two different views.
   */
  public static final int tv_sure = 2131299374;
  public static final int tv_tab_title = 2131299375;
  public static final int tv_task_left = 2131299376;
  public static final int tv_task_progress_tips = 2131299377;
  public static final int tv_task_reward = 2131299378;
  public static final int tv_team_nickName = 2131299379;
  public static final int tv_team_percent = 2131299380;
  public static final int tv_team_phone = 2131299381;
  public static final int tv_temperature = 2131299382;
  public static final int tv_template = 2131299383;
  public static final int tv_tencent_video = 2131299384;
  public static final int tv_text = 2131299385;
  public static final int tv_text_sticker = 2131299386;
  public static final int tv_time = 2131299387;
  public static final int tv_time_progress = 2131299388;
  public static final int tv_tip_waitcount = 2131299389;
  /**
   * Likewise, tv_title here is 2131299390, while tvTitle below is 2131299210.
   */
  public static final int tv_title = 2131299390;
  public static final int tv_title_album = 2131299391;
  public static final int tv_title_name = 2131299392;
  public static final int tv_title_single = 2131299393;
  public static final int tv_total_goods = 2131299394;
  public static final int tv_type = 2131299395;
  public static final int tv_userid = 2131299396;
  public static final int tv_username = 2131299397;
  public static final int tv_view_level_details = 2131299398;
  public static final int tv_wangyiyun = 2131299399;
  public static final int tv_weal_count = 2131299400;
  public static final int tv_weather = 2131299401;
  public static final int tv_xiaoqu_percent = 2131299402;
  public static final int tv_zhitui_percent = 2131299403;
  /**
   * unchecked (2131299404) follows tv_zhitui_percent (2131299403) with a step of one, because "un"
   * sorts after every name that begins with "tv".
   */
  public static final int unchecked = 2131299404;
  public static final int uniform = 2131299405;
  public static final int unlabeled = 2131299406;
  public static final int unread_msg_number = 2131299407;
  public static final int unread_msg_number_right = 2131299408;
  public static final int up = 2131299409;
  public static final int useLogo = 2131299410;
  public static final int user_return = 2131299411;
  public static final int username = 2131299412;
  public static final int v = 2131299413;
  public static final int v21 = 2131299414;
  public static final int v_bg = 2131299415;
  public static final int v_border = 2131299416;
  public static final int v_progress_all = 2131299417;
  public static final int v_progress_all_bg = 2131299418;
  public static final int v_progress_love = 2131299419;
  public static final int v_progress_love_bg = 2131299420;
  public static final int v_progress_money = 2131299421;
  public static final int v_progress_money_bg = 2131299422;
  public static final int v_progress_work = 2131299423;
  public static final int v_progress_work_bg = 2131299424;
  /**
   * v_select and v_selector, like tv_select and tv_selector above, are two adjacent ids
   * (2131299425 and 2131299426), not aliases of one view.
   */
  public static final int v_select = 2131299425;
  public static final int v_selector = 2131299426;
  public static final int vertical = 2131299427;
  public static final int vertifyView = 2131299428;
  public static final int video_cover = 2131299429;
  public static final int video_data_area = 2131299430;
  public static final int video_icon = 2131299431;
  public static final int viewBg = 2131299432;
  public static final int viewId = 2131299433;
  public static final int viewUnread = 2131299434;
  public static final int view_badge_id = 2131299435;
  public static final int view_container = 2131299436;
  public static final int view_offset_helper = 2131299437;
  public static final int visible = 2131299438;
  public static final int visible_removing_fragment_view_tag = 2131299439;
  public static final int voice_recorder = 2131299440;
  public static final int vp_image = 2131299441;
  public static final int vv_video = 2131299442;
  public static final int wait_pay = 2131299443;
  public static final int wait_receive = 2131299444;
  public static final int wait_refund = 2131299445;
  public static final int wait_return = 2131299446;
  public static final int wait_send = 2131299447;
  public static final int wallet = 2131299448;
  public static final int warm_hint = 2131299449;
  /**
   * web, webView, web_url, web_view and webview are five distinct ids, 2131299450 through
   * 2131299454. findViewById returns null when the view it searches has no child with the given
   * id. So the chosen name must match the layout exactly, including case and underscores.
   */
  public static final int web = 2131299450;
  public static final int webView = 2131299451;
  public static final int web_url = 2131299452;
  public static final int web_view = 2131299453;
  public static final int webview = 2131299454;
  public static final int wheelView = 2131299455;
  public static final int withText = 2131299456;
  public static final int withinBounds = 2131299457;
  public static final int wrap = 2131299458;
  public static final int wrap_content = 2131299459;
  public static final int wrap_reverse = 2131299460;
  public static final int wvPopwin = 2131299461;
  public static final int wx = 2131299462;
  public static final int wx_title = 2131299463;
  public static final int year = 2131299464;
  /**
   * The 50 names that start with ym_ run without a break from 2131299465 here to
   * ym_webview_progress at 2131299514. That follows from the one-per-line rule over this stretch.
   */
  public static final int ym_bd_container = 2131299465;
  public static final int ym_bd_iv_adlogo = 2131299466;
  public static final int ym_bd_iv_baidulogo = 2131299467;
  public static final int ym_bd_iv_brandname = 2131299468;
  public static final int ym_bd_iv_desc = 2131299469;
  public static final int ym_bd_iv_icon = 2131299470;
  public static final int ym_bd_iv_main1 = 2131299471;
  public static final int ym_bd_iv_main2 = 2131299472;
  public static final int ym_bd_iv_main3 = 2131299473;
  public static final int ym_bd_iv_title = 2131299474;
  public static final int ym_bd_native_adlogo = 2131299475;
  public static final int ym_bd_native_baidulogo = 2131299476;
  public static final int ym_bd_native_brand_name = 2131299477;
  public static final int ym_bd_native_icon_image = 2131299478;
  public static final int ym_bd_native_main_image = 2131299479;
  public static final int ym_bd_native_outer_view = 2131299480;
  public static final int ym_bd_native_text = 2131299481;
  public static final int ym_bd_native_title = 2131299482;
  public static final int ym_bd_rlTemplate1 = 2131299483;
  /**
   * ym_circleProgress (2131299484) comes before ym_circleProgressBg_iv (2131299485) because a name
   * sorts ahead of any longer name that begins with it.
   */
  public static final int ym_circleProgress = 2131299484;
  public static final int ym_circleProgressBg_iv = 2131299485;
  public static final int ym_circleProgressFg_iv = 2131299486;
  public static final int ym_circleProgressLoad = 2131299487;
  public static final int ym_circleProgress_ll = 2131299488;
  public static final int ym_circle_coin_tv = 2131299489;
  public static final int ym_content_fl = 2131299490;
  public static final int ym_content_wv = 2131299491;
  public static final int ym_custom_header_container = 2131299492;
  public static final int ym_des_tv = 2131299493;
  public static final int ym_float_ad_rl = 2131299494;
  public static final int ym_progressBar1 = 2131299495;
  public static final int ym_progressBar_Expand_ll = 2131299496;
  public static final int ym_progressBar_ll = 2131299497;
  public static final int ym_reward_progress = 2131299498;
  public static final int ym_root_view = 2131299499;
  public static final int ym_sdk_ad_read_tv = 2131299500;
  public static final int ym_sdk_ad_rl = 2131299501;
  public static final int ym_sdk_mask = 2131299502;
  public static final int ym_space = 2131299503;
  public static final int ym_statusbarutil_fake_status_bar_view = 2131299504;
  public static final int ym_statusbarutil_translucent_view = 2131299505;
  public static final int ym_tips_title = 2131299506;
  public static final int ym_title_coin_iv = 2131299507;
  public static final int ym_title_ll = 2131299508;
  public static final int ym_title_text_container = 2131299509;
  public static final int ym_title_tv = 2131299510;
  public static final int ym_toolbar = 2131299511;
  public static final int ym_toolbar_left_btn = 2131299512;
  public static final int ym_toolbar_right_btn = 2131299513;
  public static final int ym_webview_progress = 2131299514;
  /**
   * zero_corner_chip (2131299515) comes after ym_webview_progress (2131299514) with a step of one,
   * matching the consecutive run.
   */
  public static final int zero_corner_chip = 2131299515;
  public static final int zfb_title = 2131299516;
  public static final int zoloz_container = 2131299517;

  // Values for ids whose fields are declared in another part of this class.
  static {
    // Names given a value in this block are not constant variables, so callers read them from this
    // class at run time rather than having numbers copied in. The block runs once, during class
    // initialization, which completes before any outside read of these fields returns. Unlike the
    // initializer constants above, a change here reaches callers without recompiling them.
    tvItemTitle = 2131299119;
    tvLeftP = 2131299121;
    // The values in this block also rise with the names, from 2131299119 for tvItemTitle to
    // 2131299341 for tv_nickname. All of them fall between tvItemPrice (2131299118) and
    // tv_original (2131299350).
    tvLocation = 2131299122;
    tvLogin = 2131299123;
    tvManage = 2131299126;
    tvMoney = 2131299128;
    tvMoneyTips = 2131299129;
    tvMore = 2131299130;
    tvMoreEvaluate = 2131299131;
    tvMoreHot = 2131299132;
    tvName = 2131299133;
    tvNewest = 2131299134;
    // Gaps also occur in this block: tvNewest is 2131299134 and tvNo is 2131299136. Consecutive
    // lines here are not guaranteed to differ by one.
    tvNo = 2131299136;
    tvNotAgain1 = 2131299138;
    tvNotice = 2131299139;
    tvNowUpdata = 2131299140;
    tvNumber = 2131299141;
    tvOpenAutoPin = 2131299142;
    tvOrderNo = 2131299143;
    tvOriginPrice = 2131299144;
    tvPayMoney = 2131299146;
    tvPayTime = 2131299147;
    tvPayType = 2131299149;
    tvPhone = 2131299150;
    tvPinOrderCount = 2131299151;
    tvPinPrice = 2131299152;
    tvPinType = 2131299154;
    tvPinWallet = 2131299155;
    // tvPrice (2131299157), llPrice (2131298383) and ivPriceDown (2131296819) are three unrelated
    // ids, so each view needs its own lookup.
    tvPrice = 2131299157;
    tvQQ = 2131299159;
    tvRead = 2131299160;
    tvReason = 2131299161;
    tvRecord = 2131299162;
    tvRedState = 2131299163;
    tvRemark = 2131299164;
    tvReply = 2131299166;
    tvReport = 2131299167;
    tvReturnCount = 2131299168;
    tvReward1 = 2131299169;
    tvReward2 = 2131299170;
    tvRewardInfo = 2131299171;
    tvRewardsInfo = 2131299172;
    tvRightP = 2131299175;
    tvRule = 2131299176;
    tvRule1 = 2131299177;
    tvSaleCount = 2131299178;
    tvScore = 2131299179;
    tvSearch = 2131299181;
    tvSellCount = 2131299182;
    tvShare = 2131299183;
    tvShareBuy = 2131299184;
    tvShop = 2131299185;
    tvShopCount = 2131299186;
    tvShopName = 2131299187;
    tvSpec = 2131299189;
    tvState = 2131299190;
    tvStateMoney = 2131299192;
    tvStatus = 2131299194;
    tvSubState = 2131299195;
    tvSubmit = 2131299196;
    // tvSure gets 2131299197, which differs from tv_sure (2131299374) even though both names end
    // in "sure".
    tvSure = 2131299197;
    tvSystemMsg = 2131299198;
    tvTabDetails = 2131299199;
    tvTabEvaluate = 2131299200;
    tvTabGoods = 2131299201;
    tvTag4 = 2131299205;
    tvTask = 2131299206;
    tvTime = 2131299207;
    tvTips = 2131299208;
    tvTips2 = 2131299209;
    // tvTitle (2131299210) and tv_title (2131299390) are separate ids. Mixing them up finds the
    // wrong view, or none.
    tvTitle = 2131299210;
    tvTypeName = 2131299211;
    tvUnRead1 = 2131299213;
    tvUnRead2 = 2131299214;
    tvValue1 = 2131299216;
    tvValue2 = 2131299217;
    tvValue3 = 2131299218;
    tvValue4 = 2131299219;
    tvWx = 2131299225;
    tvWxPay = 2131299226;
    tvWxTimeLine = 2131299227;
    // tv_aiqiyi (2131299231) follows tvWxTimeLine (2131299227) because the underscore sorts after
    // uppercase letters, the same rule as in the fields above.
    tv_aiqiyi = 2131299231;
    tv_certify_tips = 2131299246;
    tv_current_level_name = 2131299258;
    tv_farmer_mall = 2131299273;
    tv_games = 2131299290;
    tv_go_finish_task = 2131299293;
    tv_hungary = 2131299295;
    tv_meituan = 2131299309;
    // tv_nickname, at 2131299341, is the highest value assigned here. It stays below tv_original
    // (2131299350) because "n" sorts before "o".
    tv_nickname = 2131299341;
  }

  /**
   * Private and empty, so no code outside the class can create an instance. Every field is static,
   * so an instance would hold no state of its own.
   */
  private R$id() {}
}
