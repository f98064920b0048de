/*
 * Maps view names to fixed int identifiers and does nothing else: the class has only public static
 * final int fields and no methods, so it keeps no mutable state and needs no call order. Each
 * field is set from an int literal, which makes it a compile-time constant: it can go anywhere
 * Java needs a constant expression, such as a switch case label, and its number is copied into
 * every class that reads it when that class is compiled. Values rise by exactly one from the first
 * field to the last, in ASCII order of the field names.
 */
package com.velviren.zlb.shop;

/**
 * Resource identifiers for views, as constant integers.
 */
public final class R$id {
    /**
     * Starts the run at 0x7f090820, which is 2130706432 + 591904 = 2131298336 in decimal. Every
     * later field equals this base plus its position counted from zero, so the field at position n
     * holds 0x7f090820 + n. The top byte 0x7f is below 0x80, so every value here fits as a
     * positive Java int and none wraps to a negative number.
     */
    public static final int leto_withdraw_coin_3=0x7f090820;
    public static final int leto_withdraw_delta=0x7f090821;
    public static final int leto_withdraw_delta_money=0x7f090822;
    public static final int leto_withdraw_field=0x7f090823;
    public static final int leto_withdraw_hint=0x7f090824;
    public static final int leto_withdraw_hint_bg=0x7f090825;
    public static final int leto_withdraw_label=0x7f090826;
    /**
     * The money fields with suffixes _1, _2 and _3 hold 0x7f090827 to 0x7f090829. The point fields
     * that follow hold 0x7f09082a to 0x7f09082c. Nothing declares them as a group or an array.
     * Stepping from one to the next by adding one works only while the names stay adjacent in
     * sorted order and the +1 pattern holds.
     */
    public static final int leto_withdraw_money_1=0x7f090827;
    public static final int leto_withdraw_money_2=0x7f090828;
    public static final int leto_withdraw_money_3=0x7f090829;
    public static final int leto_withdraw_point_1=0x7f09082a;
    public static final int leto_withdraw_point_2=0x7f09082b;
    public static final int leto_withdraw_point_3=0x7f09082c;
    public static final int leto_withdraw_type=0x7f09082d;
    public static final int leto_withdraw_type_view=0x7f09082e;
    public static final int leto_wv_content=0x7f09082f;
    /**
     * The step from 0x7f09082f to 0x7f090830 is an ordinary +1 with a carry into the next hex
     * digit. The low digit wrapping from f to 0 has no meaning of its own. This field sits at
     * position 16 from the base, and 0x820 + 0x10 = 0x830.
     */
    public static final int leto_wv_detail=0x7f090830;
    public static final int leto_your_info=0x7f090831;
    public static final int level_bg=0x7f090832;
    public static final int level_des=0x7f090833;
    public static final int level_name=0x7f090834;
    /**
     * The names line, line1 and line3 hold the contiguous values 0x7f090835, 0x7f090836 and
     * 0x7f090837, and no line2 field exists. A gap in a numeric name suffix never leaves a gap in
     * the numbers. So a value cannot be used to infer which names are declared, and a name cannot
     * be used to compute a value without reading it.
     */
    public static final int line=0x7f090835;
    public static final int line1=0x7f090836;
    public static final int line3=0x7f090837;
    public static final int linear=0x7f090838;
    public static final int linearLayout=0x7f090839;
    public static final int linearLayout2=0x7f09083a;
    /**
     * The list, listMode and list_* names are separate constants with distinct values, 0x7f09083b
     * to 0x7f090840. They are sorted by character code, so listMode (capital M, 0x4D) comes before
     * list_conversation (underscore, 0x5F). Because all of them compile, choosing the wrong one is
     * not caught by the compiler. It just yields a valid id for a different view.
     */
    public static final int list=0x7f09083b;
    public static final int listMode=0x7f09083c;
    public static final int list_conversation=0x7f09083d;
    public static final int list_itease_layout=0x7f09083e;
    public static final int list_item=0x7f09083f;
    public static final int list_view=0x7f090840;
    public static final int ll=0x7f090841;
    public static final int llActions=0x7f090842;
    public static final int llAutoInfo=0x7f090843;
    public static final int llBg=0x7f090844;
    public static final int llDefault=0x7f090845;
    public static final int llFarmerPackage=0x7f090846;
    public static final int llGoodsInfo=0x7f090847;
    public static final int llHeader=0x7f090848;
    public static final int llHistory=0x7f090849;
    public static final int llLogin=0x7f09084a;
    public static final int llMoney=0x7f09084b;
    public static final int llMyTeam=0x7f09084c;
    public static final int llNewest=0x7f09084d;
    public static final int llNumber=0x7f09084e;
    public static final int llPrice=0x7f09084f;
    public static final int llRefund=0x7f090850;
    public static final int llReturn=0x7f090851;
    public static final int llSearch=0x7f090852;
    public static final int llSearchResult=0x7f090853;
    public static final int llSellCount=0x7f090854;
    public static final int llShare=0x7f090855;
    public static final int llStar=0x7f090856;
    public static final int llStateContent=0x7f090857;
    public static final int llTabs=0x7f090858;
    public static final int llTags=0x7f090859;
    /**
     * The order here follows ASCII: capital letters (0x41 to 0x5A) come before the underscore
     * (0x5F), which comes before lowercase letters (0x61 to 0x7A). That is why every camel-case ll
     * field, from llActions to llTags, comes before ll_article_detail. As a result, 0x7f090859
     * (llTags) is directly followed by 0x7f09085a.
     */
    public static final int ll_article_detail=0x7f09085a;
    public static final int ll_award1=0x7f09085b;
    public static final int ll_award2=0x7f09085c;
    public static final int ll_color=0x7f09085d;
    public static final int ll_contact_kefu=0x7f09085e;
    public static final int ll_content=0x7f09085f;
    public static final int ll_download=0x7f090860;
    public static final int ll_face_container=0x7f090861;
    public static final int ll_farmer_package_list=0x7f090862;
    public static final int ll_farmer_package_progress=0x7f090863;
    public static final int ll_farmer_package_rice_bg=0x7f090864;
    public static final int ll_farmer_package_speed=0x7f090865;
    public static final int ll_images=0x7f090866;
    public static final int ll_layout=0x7f090867;
    public static final int ll_loading=0x7f090868;
    public static final int ll_main_text=0x7f090869;
    public static final int ll_menu=0x7f09086a;
    public static final int ll_mine_details=0x7f09086b;
    public static final int ll_mine_functions=0x7f09086c;
    public static final int ll_realityMoney=0x7f09086d;
    public static final int ll_root=0x7f09086e;
    public static final int ll_search_content=0x7f09086f;
    public static final int ll_tap=0x7f090870;
    public static final int ll_task_day=0x7f090871;
    public static final int ll_task_day_details=0x7f090872;
    public static final int ll_task_farmer=0x7f090873;
    public static final int ll_task_new=0x7f090874;
    public static final int ll_task_new_details=0x7f090875;
    public static final int ll_verify=0x7f090876;
    /**
     * The four load_more_* fields take 0x7f090877 to 0x7f09087a. They are sorted by the text after
     * load_more_load_, so complete, end and fail come before load_more_loading_view. That
     * comparison is decided at the character after "load", where underscore (0x5F) sorts before i
     * (0x69).
     */
    public static final int load_more_load_complete_view=0x7f090877;
    public static final int load_more_load_end_view=0x7f090878;
    public static final int load_more_load_fail_view=0x7f090879;
    public static final int load_more_loading_view=0x7f09087a;
    public static final int loading=0x7f09087b;
    public static final int loading_layout=0x7f09087c;
    public static final int loading_progress=0x7f09087d;
    public static final int loading_text=0x7f09087e;
    public static final int loginTv=0x7f09087f;
    public static final int logo_avatar=0x7f090880;
    public static final int luck_goods=0x7f090881;
    public static final int luck_img=0x7f090882;
    public static final int luck_join=0x7f090883;
    public static final int luck_name=0x7f090884;
    public static final int luck_num=0x7f090885;
    public static final int luck_prob=0x7f090886;
    public static final int luck_tag=0x7f090887;
    public static final int luck_time=0x7f090888;
    public static final int lv=0x7f090889;
    public static final int lv_city=0x7f09088a;
    /**
     * The m-prefixed camel-case names from mBannerView to mViewPager fill 0x7f09088b to
     * 0x7f090895. Under the same ASCII rule, the snake-case m_back_line (0x7f090896) follows them.
     * The word main (0x7f0908a3) comes only after every m_ name. This holds because the second
     * character decides the order: uppercase, then underscore, then a.
     */
    public static final int mBannerView=0x7f09088b;
    public static final int mDetailWebView=0x7f09088c;
    public static final int mMessageView=0x7f09088d;
    public static final int mProgressBar=0x7f09088e;
    public static final int mRefreshLayout=0x7f09088f;
    public static final int mRvList=0x7f090890;
    public static final int mScrollView=0x7f090891;
    public static final int mTab=0x7f090892;
    public static final int mTvRealityMoney=0x7f090893;
    public static final int mVideoView=0x7f090894;
    public static final int mViewPager=0x7f090895;
    public static final int m_back_line=0x7f090896;
    public static final int m_bar_root_view=0x7f090897;
    public static final int m_bottom_bar=0x7f090898;
    public static final int m_bottom_layout=0x7f090899;
    public static final int m_root_view=0x7f09089a;
    public static final int m_second_level_menu=0x7f09089b;
    public static final int m_seek_bar=0x7f09089c;
    public static final int m_selector=0x7f09089d;
    public static final int m_selector_root=0x7f09089e;
    public static final int m_tool_bar=0x7f09089f;
    public static final int m_tool_bar_bottom_line=0x7f0908a0;
    public static final int m_top_bar=0x7f0908a1;
    public static final int m_top_bar_layout=0x7f0908a2;
    public static final int main=0x7f0908a3;
    public static final int main_img=0x7f0908a4;
    public static final int main_page=0x7f0908a5;
    public static final int main_video=0x7f0908a6;
    public static final int mark=0x7f0908a7;
    public static final int mark_tv=0x7f0908a8;
    public static final int masked=0x7f0908a9;
    public static final int masking=0x7f0908aa;
    /**
     * The material_* run covers 19 fields, from 0x7f0908ab here to 0x7f0908bd at
     * material_value_index. Within the run, entries stay sorted by full name, not by any grouping
     * such as hour, minute or button. So material_label sits between the hour and minute entries.
     */
    public static final int material_clock_display=0x7f0908ab;
    public static final int material_clock_face=0x7f0908ac;
    public static final int material_clock_hand=0x7f0908ad;
    public static final int material_clock_period_am_button=0x7f0908ae;
    public static final int material_clock_period_pm_button=0x7f0908af;
    public static final int material_clock_period_toggle=0x7f0908b0;
    public static final int material_hour_text_input=0x7f0908b1;
    public static final int material_hour_tv=0x7f0908b2;
    public static final int material_label=0x7f0908b3;
    public static final int material_minute_text_input=0x7f0908b4;
    public static final int material_minute_tv=0x7f0908b5;
    public static final int material_textinput_timepicker=0x7f0908b6;
    public static final int material_timepicker_cancel_button=0x7f0908b7;
    public static final int material_timepicker_container=0x7f0908b8;
    public static final int material_timepicker_edit_text=0x7f0908b9;
    public static final int material_timepicker_mode_button=0x7f0908ba;
    public static final int material_timepicker_ok_button=0x7f0908bb;
    public static final int material_timepicker_view=0x7f0908bc;
    public static final int material_value_index=0x7f0908bd;
    /**
     * Single-word names such as matrix, message, mid, min and mini are ordinary identifiers, not
     * reserved words, so they compile as field names. Short names like these sit next to longer
     * ones that share a prefix. For example, mid (0x7f0908c9) is followed by mid_container and
     * mid_tv, so a misspelling can land on a neighbor.
     */
    public static final int matrix=0x7f0908be;
    public static final int mediaController=0x7f0908bf;
    public static final int media_actions=0x7f0908c0;
    public static final int mediacontroller_progress=0x7f0908c1;
    public static final int member_level=0x7f0908c2;
    public static final int mentioned=0x7f0908c3;
    public static final int message=0x7f0908c4;
    public static final int messageCode=0x7f0908c5;
    public static final int message_list=0x7f0908c6;
    public static final int message_tv=0x7f0908c7;
    public static final int mic_image=0x7f0908c8;
    public static final int mid=0x7f0908c9;
    public static final int mid_container=0x7f0908ca;
    public static final int mid_tv=0x7f0908cb;
    public static final int middle=0x7f0908cc;
    public static final int min=0x7f0908cd;
    public static final int mini=0x7f0908ce;
    public static final int mode_bar=0x7f0908cf;
    public static final int mode_nonbar=0x7f0908d0;
    public static final int monospace=0x7f0908d1;
    public static final int month=0x7f0908d2;
    public static final int month_grid=0x7f0908d3;
    public static final int month_navigation_bar=0x7f0908d4;
    public static final int month_navigation_fragment_toggle=0x7f0908d5;
    public static final int month_navigation_next=0x7f0908d6;
    public static final int month_navigation_previous=0x7f0908d7;
    public static final int month_title=0x7f0908d8;
    public static final int more_icon=0x7f0908d9;
    public static final int motion_base=0x7f0908da;
    public static final int msg_state=0x7f0908db;
    public static final int msg_status=0x7f0908dc;
    /**
     * The mtrl_* run holds 23 consecutive values, from 0x7f0908dd to 0x7f0908f3. Some of these
     * names end in _tag or _id rather than naming a visible widget. They are still plain int
     * constants declared the same way as every other field, so the class gives them no special
     * handling.
     */
    public static final int mtrl_anchor_parent=0x7f0908dd;
    public static final int mtrl_calendar_day_selector_frame=0x7f0908de;
    public static final int mtrl_calendar_days_of_week=0x7f0908df;
    public static final int mtrl_calendar_frame=0x7f0908e0;
    public static final int mtrl_calendar_main_pane=0x7f0908e1;
    public static final int mtrl_calendar_months=0x7f0908e2;
    public static final int mtrl_calendar_selection_frame=0x7f0908e3;
    public static final int mtrl_calendar_text_input_frame=0x7f0908e4;
    public static final int mtrl_calendar_year_selector_frame=0x7f0908e5;
    public static final int mtrl_card_checked_layer_id=0x7f0908e6;
    public static final int mtrl_child_content_container=0x7f0908e7;
    public static final int mtrl_internal_children_alpha_tag=0x7f0908e8;
    public static final int mtrl_motion_snapshot_view=0x7f0908e9;
    public static final int mtrl_picker_fullscreen=0x7f0908ea;
    public static final int mtrl_picker_header=0x7f0908eb;
    public static final int mtrl_picker_header_selection_text=0x7f0908ec;
    public static final int mtrl_picker_header_title_and_selection=0x7f0908ed;
    public static final int mtrl_picker_header_toggle=0x7f0908ee;
    public static final int mtrl_picker_text_input_date=0x7f0908ef;
    public static final int mtrl_picker_text_input_range_end=0x7f0908f0;
    public static final int mtrl_picker_text_input_range_start=0x7f0908f1;
    public static final int mtrl_picker_title_text=0x7f0908f2;
    public static final int mtrl_view_tag_bottom_padding=0x7f0908f3;
    /**
     * The word multiply takes 0x7f0908f4 and sorts after every mtrl_ name. The third character
     * decides this: t (0x74) is less than u (0x75). Any new mtrl_ name added in sorted order under
     * the +1 pattern would push multiply and every later field up by one.
     */
    public static final int multiply=0x7f0908f4;
    public static final int my_code=0x7f0908f5;
    public static final int name=0x7f0908f6;
    public static final int name_tv=0x7f0908f7;
    public static final int navi_view=0x7f0908f8;
    public static final int navigation_header_container=0x7f0908f9;
    public static final int never=0x7f0908fa;
    public static final int news_title=0x7f0908fb;
    public static final int nickname=0x7f0908fc;
    public static final int noScroll=0x7f0908fd;
    public static final int no_type=0x7f0908fe;
    /**
     * The step from none (0x7f0908ff) to normal (0x7f090900) carries into the third hex digit. As
     * a check, normal sits at position 224 from the base, and 0x820 + 0xE0 = 0x900. Fields named
     * none, never, on and off are legal Java identifiers, and each has its own distinct number.
     */
    public static final int none=0x7f0908ff;
    public static final int normal=0x7f090900;
    public static final int not_open=0x7f090901;
    public static final int notification_background=0x7f090902;
    public static final int notification_main_column=0x7f090903;
    public static final int notification_main_column_container=0x7f090904;
    public static final int notify_down_ctrl=0x7f090905;
    public static final int notify_icon=0x7f090906;
    public static final int notify_progress=0x7f090907;
    public static final int notify_progress_status=0x7f090908;
    public static final int notify_progress_title=0x7f090909;
    public static final int notify_title=0x7f09090a;
    public static final int nowrap=0x7f09090b;
    public static final int ocpv_progress=0x7f09090c;
    public static final int off=0x7f09090d;
    public static final int old_order=0x7f09090e;
    public static final int old_order_no=0x7f09090f;
    public static final int on=0x7f090910;
    public static final int onAttachStateChangeListener=0x7f090911;
    public static final int onDateChanged=0x7f090912;
    /**
     * The three families opt_*, option_* and options* look alike but are separate fields. For
     * example, opt_1 is 0x7f090913, option_1 is 0x7f090917 and options1 is 0x7f09091a. All of them
     * are declared, so mixing one up with another still compiles and only shows up when the id
     * fails to match the intended view.
     */
    public static final int opt_1=0x7f090913;
    public static final int opt_2=0x7f090914;
    public static final int opt_3=0x7f090915;
    public static final int opt_container=0x7f090916;
    public static final int option_1=0x7f090917;
    public static final int option_2=0x7f090918;
    public static final int option_title=0x7f090919;
    public static final int options1=0x7f09091a;
    public static final int options2=0x7f09091b;
    public static final int options3=0x7f09091c;
    public static final int optionspicker=0x7f09091d;
    public static final int order_man=0x7f09091e;
    public static final int order_no=0x7f09091f;
    public static final int order_time=0x7f090920;
    public static final int orders=0x7f090921;
    /**
     * The oset_* fields take 0x7f090922 to 0x7f090925 and sort between orders and outline. The
     * reason is the second character: s (0x73) sorts between r (0x72) and u (0x75). Their values
     * are only positions in this sorted list, and they carry no link to other oset-named code.
     */
    public static final int oset_iv_back=0x7f090922;
    public static final int oset_ks_dialog_rl=0x7f090923;
    public static final int oset_rl_draw=0x7f090924;
    public static final int oset_tv=0x7f090925;
    public static final int outline=0x7f090926;
    public static final int outmost_container=0x7f090927;
    public static final int outward=0x7f090928;
    public static final int packed=0x7f090929;
    public static final int pager=0x7f09092a;
    public static final int pager_view=0x7f09092b;
    public static final int parallax=0x7f09092c;
    public static final int parent=0x7f09092d;
    public static final int parentPanel=0x7f09092e;
    public static final int parentRelative=0x7f09092f;
    public static final int parent_matrix=0x7f090930;
    public static final int password_toggle=0x7f090931;
    public static final int path=0x7f090932;
    public static final int pathRelative=0x7f090933;
    public static final int pause=0x7f090934;
    public static final int pay_time=0x7f090935;
    public static final int pay_time_tv=0x7f090936;
    public static final int pb_load_local=0x7f090937;
    public static final int pb_progress=0x7f090938;
    public static final int pb_sending=0x7f090939;
    public static final int peekHeight=0x7f09093a;
    public static final int percent=0x7f09093b;
    public static final int percentage=0x7f09093c;
    public static final int period_tv=0x7f09093d;
    public static final int permission_list=0x7f09093e;
    public static final int phone=0x7f09093f;
    public static final int photoView=0x7f090940;
    public static final int pin=0x7f090941;
    public static final int playBt=0x7f090942;
    public static final int popLayoutId=0x7f090943;
    public static final int port=0x7f090944;
    public static final int port_edit=0x7f090945;
    public static final int port_prefix=0x7f090946;
    public static final int position=0x7f090947;
    public static final int postLayout=0x7f090948;
    public static final int post_fee=0x7f090949;
    public static final int price_tv=0x7f09094a;
    public static final int price_unit=0x7f09094b;
    public static final int primary_menu=0x7f09094c;
    public static final int primary_menu_container=0x7f09094d;
    public static final int privacy_webview=0x7f09094e;
    public static final int process_img=0x7f09094f;
    public static final int progress=0x7f090950;
    /**
     * The fields progressBar (0x7f090951) and progress_bar (0x7f090955) differ only in case and
     * underscore, yet they are different constants four apart. Four other progress names sit
     * between them, sorted by their differing letters. Code must use the exact spelling that
     * matches the view it wants, because the two numbers never compare equal.
     */
    public static final int progressBar=0x7f090951;
    public static final int progressTeam=0x7f090952;
    public static final int progressXiaoqu=0x7f090953;
    public static final int progressZhitui=0x7f090954;
    public static final int progress_bar=0x7f090955;
    public static final int progress_circular=0x7f090956;
    public static final int progress_frame=0x7f090957;
    public static final int progress_horizontal=0x7f090958;
    public static final int progress_tv=0x7f090959;
    public static final int publish_time=0x7f09095a;
    public static final int pushPrograssBar=0x7f09095b;
    /**
     * The push_notification_* run spans 31 fields, from 0x7f09095c to 0x7f09097a, which is
     * position 316 to 346 from the base. The numbered variants _no_like1 to _no_like4 and the
     * style_1 group are placed purely by sort order. So style_1 entries come after
     * push_notification_small_icon, and style_default comes after every style_1 entry.
     */
    public static final int push_notification_banner_icon=0x7f09095c;
    public static final int push_notification_banner_img=0x7f09095d;
    public static final int push_notification_banner_layout=0x7f09095e;
    public static final int push_notification_big_icon=0x7f09095f;
    public static final int push_notification_content=0x7f090960;
    public static final int push_notification_content_one_line=0x7f090961;
    public static final int push_notification_date=0x7f090962;
    public static final int push_notification_dot=0x7f090963;
    public static final int push_notification_fb_content=0x7f090964;
    public static final int push_notification_fb_content_no_like1=0x7f090965;
    public static final int push_notification_fb_content_no_like2=0x7f090966;
    public static final int push_notification_fb_content_no_like3=0x7f090967;
    public static final int push_notification_fb_content_no_like4=0x7f090968;
    public static final int push_notification_for_bottom_margin=0x7f090969;
    public static final int push_notification_header_expand=0x7f09096a;
    public static final int push_notification_header_neg_fb=0x7f09096b;
    public static final int push_notification_layout_lefttop=0x7f09096c;
    public static final int push_notification_layout_time=0x7f09096d;
    public static final int push_notification_main_layout=0x7f09096e;
    public static final int push_notification_null=0x7f09096f;
    public static final int push_notification_small_icon=0x7f090970;
    public static final int push_notification_style_1=0x7f090971;
    public static final int push_notification_style_1_banner_icon=0x7f090972;
    public static final int push_notification_style_1_big_icon=0x7f090973;
    public static final int push_notification_style_1_content=0x7f090974;
    public static final int push_notification_style_1_date=0x7f090975;
    public static final int push_notification_style_1_main_layout=0x7f090976;
    public static final int push_notification_style_1_title=0x7f090977;
    public static final int push_notification_style_default=0x7f090978;
    public static final int push_notification_sub_title=0x7f090979;
    public static final int push_notification_title=0x7f09097a;
    public static final int push_root_view=0x7f09097b;
    public static final int puzzle=0x7f09097c;
    public static final int puzzle_view=0x7f09097d;
    public static final int pwd_et=0x7f09097e;
    public static final int qr_code=0x7f09097f;
    public static final int quit=0x7f090980;
    public static final int radio=0x7f090981;
    public static final int ratio=0x7f090982;
    public static final int rbScore=0x7f090983;
    public static final int rb_farmer_finished=0x7f090984;
    public static final int rb_farmer_list=0x7f090985;
    public static final int rb_farmer_progress=0x7f090986;
    public static final int real_pay=0x7f090987;
    public static final int receive_time=0x7f090988;
    public static final int receive_time_gap=0x7f090989;
    public static final int receive_time_tv=0x7f09098a;
    public static final int record_menu=0x7f09098b;
    public static final int record_menu_image_btn=0x7f09098c;
    public static final int record_menu_text=0x7f09098d;
    public static final int record_name=0x7f09098e;
    public static final int record_no=0x7f09098f;
    public static final int record_time=0x7f090990;
    public static final int record_tv=0x7f090991;
    public static final int recorder_start=0x7f090992;
    public static final int recorder_stop=0x7f090993;
    public static final int recording_hint=0x7f090994;
    public static final int rectangle=0x7f090995;
    public static final int rectangles=0x7f090996;
    /**
     * The fields recycler (0x7f090997) and recyclerView (0x7f090998) are adjacent but distinct.
     * The snake-case recycler_farmer_package, recycler_hot and recycler_my_team come after
     * recyclerView, because V (0x56) sorts before underscore. Switching between these names
     * changes the looked-up id by a small amount that is easy to miss while reading.
     */
    public static final int recycler=0x7f090997;
    public static final int recyclerView=0x7f090998;
    public static final int recycler_farmer_package=0x7f090999;
    public static final int recycler_hot=0x7f09099a;
    public static final int recycler_my_team=0x7f09099b;
    public static final int red_price=0x7f09099c;
    public static final int refresh=0x7f09099d;
    public static final int refund=0x7f09099e;
    public static final int refund_gap=0x7f09099f;
    public static final int refund_tv=0x7f0909a0;
    public static final int refunds=0x7f0909a1;
    public static final int refuse=0x7f0909a2;
    public static final int registerTv=0x7f0909a3;
    public static final int relativeLayout1=0x7f0909a4;
    public static final int reply_tv=0x7f0909a5;
    public static final int restart_preview=0x7f0909a6;
    public static final int return_all=0x7f0909a7;
    public static final int return_order=0x7f0909a8;
    public static final int return_receive=0x7f0909a9;
    public static final int return_scan_result=0x7f0909aa;
    public static final int reverseSawtooth=0x7f0909ab;
    public static final int rg_farmer_package=0x7f0909ac;
    public static final int rice=0x7f0909ad;
    public static final int rice_order=0x7f0909ae;
    public static final int rice_tv=0x7f0909af;
    public static final int right=0x7f0909b0;
    public static final int rightToLeft=0x7f0909b1;
    public static final int right_icon=0x7f0909b2;
    public static final int right_image=0x7f0909b3;
    public static final int right_layout=0x7f0909b4;
    public static final int right_menu=0x7f0909b5;
    public static final int right_side=0x7f0909b6;
    public static final int right_tv=0x7f0909b7;
    public static final int rlAddress=0x7f0909b8;
    /**
     * The camel-case rlBottom (0x7f0909b9) and the snake-case rl_bottom (0x7f0909c1) are eight
     * apart, with all the other rlX names between them. The same split appears for the rv names
     * below, where rvGoods and rv_content do not share a value. So case style is part of the
     * identity of each constant.
     */
    public static final int rlBottom=0x7f0909b9;
    public static final int rlEvaluate=0x7f0909ba;
    public static final int rlGoods=0x7f0909bb;
    public static final int rlGoodsLayout=0x7f0909bc;
    public static final int rlRichpushTitleBar=0x7f0909bd;
    public static final int rlShopInfo=0x7f0909be;
    public static final int rlUsers=0x7f0909bf;
    public static final int rl_area_one=0x7f0909c0;
    public static final int rl_bottom=0x7f0909c1;
    public static final int rl_bottom_bar=0x7f0909c2;
    public static final int rl_city=0x7f0909c3;
    public static final int rl_click=0x7f0909c4;
    public static final int rl_content=0x7f0909c5;
    public static final int rl_daili_bg=0x7f0909c6;
    public static final int rl_down=0x7f0909c7;
    public static final int rl_download=0x7f0909c8;
    public static final int rl_face=0x7f0909c9;
    public static final int rl_indicator=0x7f0909ca;
    public static final int rl_main=0x7f0909cb;
    public static final int rl_my_level=0x7f0909cc;
    public static final int rl_package_finished=0x7f0909cd;
    public static final int rl_package_limit=0x7f0909ce;
    public static final int rl_permissions_view=0x7f0909cf;
    public static final int rl_rw_tv=0x7f0909d0;
    public static final int rl_team_level=0x7f0909d1;
    public static final int rl_title=0x7f0909d2;
    public static final int rl_top=0x7f0909d3;
    public static final int rl_top_bar=0x7f0909d4;
    public static final int rl_unread_right=0x7f0909d5;
    public static final int rl_video=0x7f0909d6;
    public static final int rl_xiaoshuo_tv=0x7f0909d7;
    public static final int rmb=0x7f0909d8;
    public static final int root=0x7f0909d9;
    public static final int root_view_album_items=0x7f0909da;
    public static final int round=0x7f0909db;
    public static final int rounded=0x7f0909dc;
    public static final int row=0x7f0909dd;
    public static final int row_index_key=0x7f0909de;
    public static final int row_reverse=0x7f0909df;
    public static final int rtv_msg_tip=0x7f0909e0;
    public static final int rule_tv=0x7f0909e1;
    /**
     * The rv-prefixed fields cover 0x7f0909e2 to 0x7f0909fe: first rv, then the camel-case rvX
     * names, then the rv_ names. Because this span ends at 0x7f0909fe, the next value, 0x7f0909ff,
     * goes to sans. That value is the last one before the carry into 0x7f090a00.
     */
    public static final int rv=0x7f0909e2;
    public static final int rvClassifies=0x7f0909e3;
    public static final int rvGoods=0x7f0909e4;
    public static final int rvHistoryList=0x7f0909e5;
    public static final int rvImages=0x7f0909e6;
    public static final int rvInfo=0x7f0909e7;
    public static final int rvLeft=0x7f0909e8;
    public static final int rvLoveValue=0x7f0909e9;
    public static final int rvOrders=0x7f0909ea;
    public static final int rvPinOrders=0x7f0909eb;
    public static final int rvRecommend=0x7f0909ec;
    public static final int rvResultList=0x7f0909ed;
    public static final int rvRight=0x7f0909ee;
    public static final int rvSpec=0x7f0909ef;
    public static final int rvUsers=0x7f0909f0;
    public static final int rv_album_items=0x7f0909f1;
    public static final int rv_content=0x7f0909f2;
    public static final int rv_conversation_list=0x7f0909f3;
    public static final int rv_extend_menu=0x7f0909f4;
    public static final int rv_folder=0x7f0909f5;
    public static final int rv_image=0x7f0909f6;
    public static final int rv_indicator=0x7f0909f7;
    public static final int rv_menu_list=0x7f0909f8;
    public static final int rv_photos=0x7f0909f9;
    public static final int rv_preview_selected_photos=0x7f0909fa;
    public static final int rv_puzzle_template=0x7f0909fb;
    public static final int rv_tab=0x7f0909fc;
    public static final int rv_topbar=0x7f0909fd;
    public static final int rv_weather=0x7f0909fe;
    /**
     * The field sans holds 0x7f0909ff, and save_non_transition_alpha takes 0x7f090a00. This is a
     * +1 step with a carry through two hex digits. To check, sans sits at position 479 (0x1DF)
     * from the base, and 0x820 + 0x1DF = 0x9FF.
     */
    public static final int sans=0x7f0909ff;
    public static final int save_non_transition_alpha=0x7f090a00;
    public static final int save_overlay_view=0x7f090a01;
    public static final int sawtooth=0x7f090a02;
    public static final int scale=0x7f090a03;
    public static final int scan_progress=0x7f090a04;
    public static final int screen=0x7f090a05;
    public static final int screen_img=0x7f090a06;
    public static final int scroll=0x7f090a07;
    public static final int scrollIndicatorDown=0x7f090a08;
    public static final int scrollIndicatorUp=0x7f090a09;
    /**
     * The fields scrollView (0x7f090a0a) and scroll_view (0x7f090a0b) are adjacent yet distinct. A
     * switch can list both as separate case labels, because the values differ. If two fields ever
     * held the same number, putting both in one switch would be a compile-time duplicate-label
     * error.
     */
    public static final int scrollView=0x7f090a0a;
    public static final int scroll_view=0x7f090a0b;
    public static final int scrollable=0x7f090a0c;
    public static final int scroller=0x7f090a0d;
    public static final int seamless=0x7f090a0e;
    public static final int search_badge=0x7f090a0f;
    public static final int search_bar=0x7f090a10;
    public static final int search_button=0x7f090a11;
    /**
     * This is the last field: 0x7f090820 + 498 (0x1F2) = 0x7f090a12, so the class holds 499
     * constants. Readers copied the numbers in when they were compiled. If any value here changes,
     * every class that uses these fields must be recompiled, or it keeps the old number.
     */
    public static final int search_close_btn=0x7f090a12;
}
