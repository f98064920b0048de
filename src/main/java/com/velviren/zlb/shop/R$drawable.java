/*
 * Holds drawable resource IDs as `public static final int` constants and nothing else. There are
 * no methods, and the private constructor at the end stops anyone making an instance. Each value
 * starts with the bytes 0x7f and 0x08, followed by a 16-bit entry index. Under Android's resource
 * ID layout, these are the package byte, the type byte and the entry. The fields are listed in
 * ASCII order of name, and the entry index rises with that order. Because every field is a
 * compile-time constant, javac copies its value into any class that reads it, so a changed value
 * only reaches readers that are recompiled.
 */
package com.velviren.zlb.shop;

/**
 * `final` stops subclassing, and the only constructor is private. The class therefore serves
 * purely as a namespace for the constants below.
 */
public final class R$drawable {
  /**
   * This is the lowest entry in the class. 0x7f080007 splits into package 0x7f, type 0x08 and
   * entry 0x0007, which is 7. As a decimal int it is 2130706432 + 524288 + 7 = 2131230727. The
   * leading byte 0x7f is below 0x80, so the sign bit is clear and every ID here is a positive int.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * The entry index rises by one from the line above: 0x0007 becomes 0x0008. Adding a field in the
   * middle of this order would shift the entries of every later name, so callers must refer to
   * fields by name and never by a stored number.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * The suffixes 000 and 015 are zero-padded to the same width. As a result, text order and
   * numeric order agree, giving 0x7f08000c and then 0x7f08000d.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * 00001 and 00012 are also zero-padded, so 0x7f080014 comes before 0x7f080015 in both text and
   * numeric order.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_star_black_16dp = 0x7f080028;

  public static final int abc_ic_star_black_36dp = 0x7f080029;

  public static final int abc_ic_star_black_48dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  public static final int abc_text_cursor_material = 0x7f080050;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_material = 0x7f08005b;

  /**
   * This value is 0x7f08005c, entry 92. The next name starts with `arrow`, which sorts after
   * `abc_` at the second letter, so it takes the following entry, 0x5d.
   */
  public static final int abc_vector_test = 0x7f08005c;

  public static final int arrow_status_black_right = 0x7f08005d;

  public static final int avd_hide_password = 0x7f08005e;

  public static final int avd_show_password = 0x7f08005f;

  public static final int base_load_error = 0x7f080060;

  public static final int base_load_placeholder = 0x7f080061;

  public static final int bg_dialog_album_items_background_easy_photos = 0x7f080062;

  public static final int bg_dialog_loading_easy_photos = 0x7f080063;

  public static final int bg_menu_done_easy_photos = 0x7f080064;

  public static final int bg_second_level_menu_easy_photos = 0x7f080065;

  public static final int bg_seek_bar_alpha_easy_photos = 0x7f080066;

  public static final int bg_select_false_easy_photos = 0x7f080067;

  public static final int bg_select_false_unable_easy_photos = 0x7f080068;

  public static final int bg_select_true_easy_photos = 0x7f080069;

  public static final int bg_selected_frame_easy_photos = 0x7f08006a;

  public static final int bg_selected_frame_puzzle_easy_photos = 0x7f08006b;

  public static final int bg_text_sticker_editor_easy_photos = 0x7f08006c;

  public static final int bitmap_divider_line = 0x7f08006d;

  public static final int brvah_sample_footer_loading = 0x7f08006e;

  public static final int brvah_sample_footer_loading_progress = 0x7f08006f;

  public static final int btn_back_selector = 0x7f080070;

  public static final int btn_checkbox_checked_mtrl = 0x7f080071;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080072;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080073;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080074;

  public static final int btn_foreground_selector = 0x7f080075;

  public static final int btn_green_shape = 0x7f080076;

  public static final int btn_radio_off_mtrl = 0x7f080077;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080078;

  public static final int btn_radio_on_mtrl = 0x7f080079;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08007a;

  public static final int button_e7e7e7_65 = 0x7f08007b;

  public static final int button_green_12 = 0x7f08007c;

  public static final int button_green_27 = 0x7f08007d;

  public static final int button_green_65 = 0x7f08007e;

  public static final int button_grey = 0x7f08007f;

  public static final int button_grey_3bbb0d_3 = 0x7f080080;

  public static final int button_grey_e6ebe9_27 = 0x7f080081;

  public static final int contact_kefu_bg = 0x7f080082;

  public static final int current_level_bg = 0x7f080083;

  /**
   * `dafault` sorts before `default` at the second letter ('a' before 'e'). That places this field
   * at 0x7f080084, just ahead of default_color at 0x7f080085.
   */
  public static final int dafault_indexBar_background = 0x7f080084;

  public static final int default_color = 0x7f080085;

  public static final int design_bottom_navigation_item_background = 0x7f080086;

  public static final int design_fab_background = 0x7f080087;

  public static final int design_ic_visibility = 0x7f080088;

  public static final int design_ic_visibility_off = 0x7f080089;

  public static final int design_password_eye = 0x7f08008a;

  public static final int design_snackbar_background = 0x7f08008b;

  /**
   * In this run the numeric suffixes sort as text, not as numbers. e_e_1 is 0x7f08008c, e_e_10 is
   * 0x8d and e_e_19 is 0x96, and only then does e_e_2 appear at 0x97. Code that builds the Nth
   * member by adding N-1 to e_e_1 would therefore be wrong for any N above 1.
   */
  public static final int e_e_1 = 0x7f08008c;

  public static final int e_e_10 = 0x7f08008d;

  public static final int e_e_11 = 0x7f08008e;

  public static final int e_e_12 = 0x7f08008f;

  public static final int e_e_13 = 0x7f080090;

  public static final int e_e_14 = 0x7f080091;

  public static final int e_e_15 = 0x7f080092;

  public static final int e_e_16 = 0x7f080093;

  public static final int e_e_17 = 0x7f080094;

  public static final int e_e_18 = 0x7f080095;

  public static final int e_e_19 = 0x7f080096;

  /**
   * e_e_2 lands at 0x7f080097 because it sorts after e_e_19 at 0x96. It does not sit next to e_e_1
   * at 0x8c.
   */
  public static final int e_e_2 = 0x7f080097;

  public static final int e_e_20 = 0x7f080098;

  public static final int e_e_21 = 0x7f080099;

  public static final int e_e_22 = 0x7f08009a;

  public static final int e_e_23 = 0x7f08009b;

  public static final int e_e_24 = 0x7f08009c;

  public static final int e_e_25 = 0x7f08009d;

  public static final int e_e_26 = 0x7f08009e;

  public static final int e_e_27 = 0x7f08009f;

  public static final int e_e_28 = 0x7f0800a0;

  public static final int e_e_29 = 0x7f0800a1;

  public static final int e_e_3 = 0x7f0800a2;

  public static final int e_e_30 = 0x7f0800a3;

  public static final int e_e_31 = 0x7f0800a4;

  public static final int e_e_32 = 0x7f0800a5;

  public static final int e_e_33 = 0x7f0800a6;

  public static final int e_e_34 = 0x7f0800a7;

  public static final int e_e_35 = 0x7f0800a8;

  public static final int e_e_4 = 0x7f0800a9;

  public static final int e_e_5 = 0x7f0800aa;

  public static final int e_e_6 = 0x7f0800ab;

  public static final int e_e_7 = 0x7f0800ac;

  public static final int e_e_8 = 0x7f0800ad;

  /**
   * This closes the e_e_ run at 0x7f0800ae. From 0x8c to 0xae is 0x22, which is 34, so the run
   * holds 35 names, e_e_1 through e_e_35.
   */
  public static final int e_e_9 = 0x7f0800ae;

  /**
   * Underscores sort before lowercase letters in ASCII (0x5f against 0x61 and up). This is why
   * ease_ entries come after e_e_ entries here.
   */
  public static final int ease_alert_click_bg = 0x7f0800af;

  public static final int ease_bg_menu_popupwindow = 0x7f0800b0;

  public static final int ease_btn_blue_normal_shape = 0x7f0800b1;

  public static final int ease_btn_blue_pressed_shape = 0x7f0800b2;

  public static final int ease_btn_blue_selector = 0x7f0800b3;

  public static final int ease_btn_cancel_bj = 0x7f0800b4;

  public static final int ease_btn_cancel_normal_shape = 0x7f0800b5;

  public static final int ease_btn_cancel_pressed_shape = 0x7f0800b6;

  public static final int ease_chat_bubble_receive_bg = 0x7f0800b7;

  public static final int ease_chat_bubble_send_bg = 0x7f0800b8;

  public static final int ease_chat_extend_menu_indicator_divider = 0x7f0800b9;

  public static final int ease_chat_file_bubble_send_bg = 0x7f0800ba;

  public static final int ease_chat_image_normal = 0x7f0800bb;

  public static final int ease_chat_image_pressed = 0x7f0800bc;

  public static final int ease_chat_image_selector = 0x7f0800bd;

  public static final int ease_chat_item_file = 0x7f0800be;

  public static final int ease_chat_item_menu_copy = 0x7f0800bf;

  public static final int ease_chat_item_menu_delete = 0x7f0800c0;

  public static final int ease_chat_item_menu_forward = 0x7f0800c1;

  public static final int ease_chat_item_menu_recall = 0x7f0800c2;

  public static final int ease_chat_loading_progress_bar = 0x7f0800c3;

  public static final int ease_chat_location = 0x7f0800c4;

  public static final int ease_chat_location_bg = 0x7f0800c5;

  public static final int ease_chat_location_bubble_receive_bg = 0x7f0800c6;

  public static final int ease_chat_location_bubble_send_bg = 0x7f0800c7;

  public static final int ease_chat_location_content_receive_bg = 0x7f0800c8;

  public static final int ease_chat_location_content_send_bg = 0x7f0800c9;

  public static final int ease_chat_location_normal = 0x7f0800ca;

  public static final int ease_chat_location_pressed = 0x7f0800cb;

  public static final int ease_chat_location_selector = 0x7f0800cc;

  public static final int ease_chat_press_speak_btn = 0x7f0800cd;

  public static final int ease_chat_room_icon = 0x7f0800ce;

  public static final int ease_chat_send_btn_selector = 0x7f0800cf;

  public static final int ease_chat_takepic_normal = 0x7f0800d0;

  public static final int ease_chat_takepic_pressed = 0x7f0800d1;

  public static final int ease_chat_takepic_selector = 0x7f0800d2;

  public static final int ease_chat_video_mask_to = 0x7f0800d3;

  public static final int ease_chat_voice_unread_icon = 0x7f0800d4;

  public static final int ease_chatfrom_bg = 0x7f0800d5;

  public static final int ease_chatfrom_bg_focused = 0x7f0800d6;

  public static final int ease_chatfrom_bg_normal = 0x7f0800d7;

  public static final int ease_chatfrom_voice_playing = 0x7f0800d8;

  public static final int ease_chatfrom_voice_playing_f1 = 0x7f0800d9;

  public static final int ease_chatfrom_voice_playing_f2 = 0x7f0800da;

  public static final int ease_chatfrom_voice_playing_f3 = 0x7f0800db;

  public static final int ease_chatting_biaoqing_btn_enable = 0x7f0800dc;

  public static final int ease_chatting_biaoqing_btn_normal = 0x7f0800dd;

  public static final int ease_chatting_setmode_keyboard_btn = 0x7f0800de;

  public static final int ease_chatting_setmode_keyboard_btn_normal = 0x7f0800df;

  public static final int ease_chatting_setmode_keyboard_btn_pressed = 0x7f0800e0;

  public static final int ease_chatting_setmode_voice_btn = 0x7f0800e1;

  public static final int ease_chatting_setmode_voice_btn_normal = 0x7f0800e2;

  public static final int ease_chatting_setmode_voice_btn_pressed = 0x7f0800e3;

  public static final int ease_chatto_bg = 0x7f0800e4;

  public static final int ease_chatto_bg_focused = 0x7f0800e5;

  public static final int ease_chatto_bg_normal = 0x7f0800e6;

  public static final int ease_chatto_voice_playing = 0x7f0800e7;

  public static final int ease_chatto_voice_playing_f1 = 0x7f0800e8;

  public static final int ease_chatto_voice_playing_f2 = 0x7f0800e9;

  public static final int ease_chatto_voice_playing_f3 = 0x7f0800ea;

  public static final int ease_common_tab_bg = 0x7f0800eb;

  public static final int ease_conversation_divider_list = 0x7f0800ec;

  public static final int ease_conversation_item_selected = 0x7f0800ed;

  public static final int ease_conversation_top_bg = 0x7f0800ee;

  public static final int ease_default_avatar = 0x7f0800ef;

  public static final int ease_default_expression = 0x7f0800f0;

  public static final int ease_default_image = 0x7f0800f1;

  public static final int ease_delete_expression = 0x7f0800f2;

  public static final int ease_dot_emojicon_selected = 0x7f0800f3;

  public static final int ease_dot_emojicon_unselected = 0x7f0800f4;

  public static final int ease_group_icon = 0x7f0800f5;

  public static final int ease_icon_marka = 0x7f0800f6;

  public static final int ease_icon_no_conversation = 0x7f0800f7;

  public static final int ease_loading_progress = 0x7f0800f8;

  public static final int ease_location_msg = 0x7f0800f9;

  public static final int ease_mm_listitem_pressed = 0x7f0800fa;

  public static final int ease_mm_title_back = 0x7f0800fb;

  public static final int ease_msg_state_fail_resend = 0x7f0800fc;

  public static final int ease_msg_state_fail_resend_pressed = 0x7f0800fd;

  public static final int ease_msg_state_failed_resend = 0x7f0800fe;

  /**
   * These four suffixes are zero-padded (01 to 04), so text order matches numeric order. They run
   * 0x7f0800ff, 0x100, 0x101 and 0x102, with the entry crossing from 0xff to 0x100 without a gap.
   */
  public static final int ease_record_animate_01 = 0x7f0800ff;

  public static final int ease_record_animate_02 = 0x7f080100;

  public static final int ease_record_animate_03 = 0x7f080101;

  public static final int ease_record_animate_04 = 0x7f080102;

  public static final int ease_record_cancel = 0x7f080103;

  public static final int ease_record_icon = 0x7f080104;

  public static final int ease_recording_hint_bg = 0x7f080105;

  public static final int ease_recording_text_hint_bg = 0x7f080106;

  public static final int ease_ripple_click_gray = 0x7f080107;

  public static final int ease_search_bg_shape = 0x7f080108;

  public static final int ease_search_icon = 0x7f080109;

  public static final int ease_selector_chat_menu_extend_indicator = 0x7f08010a;

  public static final int ease_send_message_et_bg = 0x7f08010b;

  public static final int ease_shape_white_30r = 0x7f08010c;

  public static final int ease_show_head_toast_bg = 0x7f08010d;

  public static final int ease_sidebar_background_pressed = 0x7f08010e;

  public static final int ease_slidetab_bg_press = 0x7f08010f;

  public static final int ease_timestampe_bg = 0x7f080110;

  public static final int ease_title_bar_right_selector = 0x7f080111;

  public static final int ease_type_select_btn = 0x7f080112;

  public static final int ease_type_select_btn_nor = 0x7f080113;

  public static final int ease_type_select_btn_pressed = 0x7f080114;

  public static final int ease_unread_count_bg = 0x7f080115;

  public static final int ease_unread_dot = 0x7f080116;

  public static final int ease_video_play_btn_small_nor = 0x7f080117;

  public static final int ease_voice_unread = 0x7f080118;

  /**
   * `easy` sorts after every `ease` name because 'y' comes after 'e'. These two fields therefore
   * follow the ease_ block at 0x119 and 0x11a.
   */
  public static final int easy_action_pause = 0x7f080119;

  public static final int easy_action_play = 0x7f08011a;

  /**
   * This run has the same text-order layout as e_e_. ee_1 is 0x7f08011b and ee_10 is 0x11c, while
   * ee_2 only arrives at 0x126 after ee_19 at 0x125. The run ends with ee_9 at 0x13d, and 0x13d
   * minus 0x11b is 34, so again there are 35 names.
   */
  public static final int ee_1 = 0x7f08011b;

  public static final int ee_10 = 0x7f08011c;

  public static final int ee_11 = 0x7f08011d;

  public static final int ee_12 = 0x7f08011e;

  public static final int ee_13 = 0x7f08011f;

  public static final int ee_14 = 0x7f080120;

  public static final int ee_15 = 0x7f080121;

  public static final int ee_16 = 0x7f080122;

  public static final int ee_17 = 0x7f080123;

  public static final int ee_18 = 0x7f080124;

  public static final int ee_19 = 0x7f080125;

  /**
   * ee_2 is 0x7f080126. Its distance from ee_1 (0x11b) is 11, not 1, because ee_10 through ee_19
   * sort between them.
   */
  public static final int ee_2 = 0x7f080126;

  public static final int ee_20 = 0x7f080127;

  public static final int ee_21 = 0x7f080128;

  public static final int ee_22 = 0x7f080129;

  public static final int ee_23 = 0x7f08012a;

  public static final int ee_24 = 0x7f08012b;

  public static final int ee_25 = 0x7f08012c;

  public static final int ee_26 = 0x7f08012d;

  public static final int ee_27 = 0x7f08012e;

  public static final int ee_28 = 0x7f08012f;

  public static final int ee_29 = 0x7f080130;

  public static final int ee_3 = 0x7f080131;

  public static final int ee_30 = 0x7f080132;

  public static final int ee_31 = 0x7f080133;

  public static final int ee_32 = 0x7f080134;

  public static final int ee_33 = 0x7f080135;

  public static final int ee_34 = 0x7f080136;

  public static final int ee_35 = 0x7f080137;

  public static final int ee_4 = 0x7f080138;

  public static final int ee_5 = 0x7f080139;

  public static final int ee_6 = 0x7f08013a;

  public static final int ee_7 = 0x7f08013b;

  public static final int ee_8 = 0x7f08013c;

  public static final int ee_9 = 0x7f08013d;

  public static final int em_actionbar_camera_icon = 0x7f08013e;

  public static final int em_call_answer_bg = 0x7f08013f;

  public static final int em_call_btn_bg = 0x7f080140;

  public static final int em_call_camera_toggle = 0x7f080141;

  public static final int em_call_close = 0x7f080142;

  public static final int em_call_debug = 0x7f080143;

  public static final int em_call_desk_share = 0x7f080144;

  public static final int em_call_desk_share_off = 0x7f080145;

  public static final int em_call_desk_share_on = 0x7f080146;

  public static final int em_call_hangup = 0x7f080147;

  public static final int em_call_hangup_bg = 0x7f080148;

  public static final int em_call_invite = 0x7f080149;

  public static final int em_call_mic = 0x7f08014a;

  public static final int em_call_mic_off = 0x7f08014b;

  public static final int em_call_mic_on = 0x7f08014c;

  public static final int em_call_mute = 0x7f08014d;

  public static final int em_call_pickup = 0x7f08014e;

  public static final int em_call_recording = 0x7f08014f;

  public static final int em_call_recording_off = 0x7f080150;

  public static final int em_call_recording_on = 0x7f080151;

  public static final int em_call_request_connect = 0x7f080152;

  public static final int em_call_request_disconnect = 0x7f080153;

  public static final int em_call_scale_fill = 0x7f080154;

  public static final int em_call_scale_fit = 0x7f080155;

  public static final int em_call_sound_on = 0x7f080156;

  public static final int em_call_speaker = 0x7f080157;

  public static final int em_call_speaker_off = 0x7f080158;

  public static final int em_call_speaker_on = 0x7f080159;

  public static final int em_call_video = 0x7f08015a;

  public static final int em_call_video_default = 0x7f08015b;

  public static final int em_call_video_off = 0x7f08015c;

  public static final int em_call_video_on = 0x7f08015d;

  public static final int em_call_zoomin = 0x7f08015e;

  public static final int em_camera_switch_normal = 0x7f08015f;

  public static final int em_camera_switch_pressed = 0x7f080160;

  public static final int em_camera_switch_selector = 0x7f080161;

  public static final int em_chat_file_normal = 0x7f080162;

  public static final int em_chat_file_pressed = 0x7f080163;

  public static final int em_chat_file_selector = 0x7f080164;

  public static final int em_chat_video_call_normal = 0x7f080165;

  public static final int em_chat_video_call_pressed = 0x7f080166;

  public static final int em_chat_video_call_selector = 0x7f080167;

  public static final int em_chat_video_normal = 0x7f080168;

  public static final int em_chat_video_pressed = 0x7f080169;

  public static final int em_chat_video_selector = 0x7f08016a;

  public static final int em_chat_voice_call_normal = 0x7f08016b;

  public static final int em_chat_voice_call_pressed = 0x7f08016c;

  public static final int em_chat_voice_call_selector = 0x7f08016d;

  public static final int em_empty_photo = 0x7f08016e;

  public static final int em_icon_mute_normal = 0x7f08016f;

  public static final int em_icon_mute_on = 0x7f080170;

  public static final int em_icon_speaker_normal = 0x7f080171;

  public static final int em_icon_speaker_on = 0x7f080172;

  public static final int em_photogrid_list_selector = 0x7f080173;

  public static final int em_system_nofinication = 0x7f080174;

  public static final int em_video_recorder_start_btn = 0x7f080175;

  public static final int em_video_recorder_stop_btn = 0x7f080176;

  public static final int farmer_active_bg = 0x7f080177;

  public static final int farmer_level_bg = 0x7f080178;

  public static final int farmer_level_each_bg = 0x7f080179;

  public static final int farmer_level_line_left_bg = 0x7f08017a;

  public static final int farmer_level_line_right_bg = 0x7f08017b;

  public static final int farmer_package_finished_bg = 0x7f08017c;

  public static final int farmer_package_left = 0x7f08017d;

  public static final int farmer_package_progress_view_send = 0x7f08017e;

  public static final int farmer_view_send_bg = 0x7f08017f;

  /**
   * `farmet` sorts after every `farmer` name ('t' after 'r'). That places it at 0x7f080180, after
   * the farmer_ block ends at 0x17f.
   */
  public static final int farmet_button_selector = 0x7f080180;

  public static final int folder_bg = 0x7f080181;

  public static final int gdt_ic_back = 0x7f080182;

  public static final int gdt_ic_browse = 0x7f080183;

  public static final int gdt_ic_download = 0x7f080184;

  public static final int gdt_ic_enter_fullscreen = 0x7f080185;

  public static final int gdt_ic_exit_fullscreen = 0x7f080186;

  public static final int gdt_ic_express_back_to_port = 0x7f080187;

  public static final int gdt_ic_express_close = 0x7f080188;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f080189;

  public static final int gdt_ic_express_pause = 0x7f08018a;

  public static final int gdt_ic_express_play = 0x7f08018b;

  public static final int gdt_ic_express_volume_off = 0x7f08018c;

  public static final int gdt_ic_express_volume_on = 0x7f08018d;

  public static final int gdt_ic_gesture_arrow_down = 0x7f08018e;

  public static final int gdt_ic_gesture_arrow_right = 0x7f08018f;

  public static final int gdt_ic_gesture_hand = 0x7f080190;

  public static final int gdt_ic_native_back = 0x7f080191;

  public static final int gdt_ic_native_download = 0x7f080192;

  public static final int gdt_ic_native_volume_off = 0x7f080193;

  public static final int gdt_ic_native_volume_on = 0x7f080194;

  public static final int gdt_ic_pause = 0x7f080195;

  public static final int gdt_ic_play = 0x7f080196;

  public static final int gdt_ic_progress_thumb_normal = 0x7f080197;

  public static final int gdt_ic_replay = 0x7f080198;

  public static final int gdt_ic_seekbar_background = 0x7f080199;

  public static final int gdt_ic_seekbar_progress = 0x7f08019a;

  public static final int gdt_ic_video_detail_close = 0x7f08019b;

  public static final int gdt_ic_volume_off = 0x7f08019c;

  public static final int gdt_ic_volume_on = 0x7f08019d;

  public static final int hd_actionbar_camera_icon = 0x7f08019e;

  public static final int hd_bg_button_satisfaction = 0x7f08019f;

  public static final int hd_bg_sumbit_button = 0x7f0801a0;

  public static final int hd_btn_blue_normal_shape = 0x7f0801a1;

  public static final int hd_btn_blue_pressed_shape = 0x7f0801a2;

  public static final int hd_btn_blue_selector = 0x7f0801a3;

  public static final int hd_btn_cancel_bj = 0x7f0801a4;

  public static final int hd_btn_cancel_normal_shape = 0x7f0801a5;

  public static final int hd_btn_cancel_pressed_shape = 0x7f0801a6;

  public static final int hd_btn_recorder_normal = 0x7f0801a7;

  public static final int hd_btn_recorder_recording = 0x7f0801a8;

  public static final int hd_camera_switch_normal = 0x7f0801a9;

  public static final int hd_camera_switch_pressed = 0x7f0801aa;

  public static final int hd_camera_switch_selector = 0x7f0801ab;

  public static final int hd_chat_delete_icon = 0x7f0801ac;

  public static final int hd_chat_file_normal = 0x7f0801ad;

  public static final int hd_chat_file_pressed = 0x7f0801ae;

  public static final int hd_chat_file_selector = 0x7f0801af;

  public static final int hd_chat_icon = 0x7f0801b0;

  public static final int hd_chat_icon_red = 0x7f0801b1;

  public static final int hd_chat_image_normal = 0x7f0801b2;

  public static final int hd_chat_image_pressed = 0x7f0801b3;

  public static final int hd_chat_image_selector = 0x7f0801b4;

  public static final int hd_chat_item_file = 0x7f0801b5;

  public static final int hd_chat_location_normal = 0x7f0801b6;

  public static final int hd_chat_location_pressed = 0x7f0801b7;

  public static final int hd_chat_location_selector = 0x7f0801b8;

  public static final int hd_chat_press_speak_btn = 0x7f0801b9;

  public static final int hd_chat_send_btn_selector = 0x7f0801ba;

  public static final int hd_chat_takepic_normal = 0x7f0801bb;

  public static final int hd_chat_takepic_pressed = 0x7f0801bc;

  public static final int hd_chat_takepic_selector = 0x7f0801bd;

  public static final int hd_chat_video_mask_to = 0x7f0801be;

  public static final int hd_chat_video_normal = 0x7f0801bf;

  public static final int hd_chat_video_pressed = 0x7f0801c0;

  public static final int hd_chat_video_selector = 0x7f0801c1;

  public static final int hd_chatfrom_bg = 0x7f0801c2;

  public static final int hd_chatfrom_bg_focused = 0x7f0801c3;

  public static final int hd_chatfrom_bg_normal = 0x7f0801c4;

  public static final int hd_chatfrom_voice_playing = 0x7f0801c5;

  public static final int hd_chatfrom_voice_playing_f1 = 0x7f0801c6;

  public static final int hd_chatfrom_voice_playing_f2 = 0x7f0801c7;

  public static final int hd_chatfrom_voice_playing_f3 = 0x7f0801c8;

  public static final int hd_chatting_biaoqing_btn_enable = 0x7f0801c9;

  public static final int hd_chatting_biaoqing_btn_normal = 0x7f0801ca;

  public static final int hd_chatting_setmode_attachment_btn_normal = 0x7f0801cb;

  public static final int hd_chatting_setmode_keyboard_btn = 0x7f0801cc;

  public static final int hd_chatting_setmode_keyboard_btn_normal = 0x7f0801cd;

  public static final int hd_chatting_setmode_keyboard_btn_pressed = 0x7f0801ce;

  public static final int hd_chatting_setmode_voice_btn = 0x7f0801cf;

  public static final int hd_chatting_setmode_voice_btn_normal = 0x7f0801d0;

  public static final int hd_chatting_setmode_voice_btn_pressed = 0x7f0801d1;

  public static final int hd_chatto_bg = 0x7f0801d2;

  public static final int hd_chatto_bg_focused = 0x7f0801d3;

  public static final int hd_chatto_bg_normal = 0x7f0801d4;

  public static final int hd_chatto_voice_playing = 0x7f0801d5;

  public static final int hd_chatto_voice_playing_f1 = 0x7f0801d6;

  public static final int hd_chatto_voice_playing_f2 = 0x7f0801d7;

  public static final int hd_chatto_voice_playing_f3 = 0x7f0801d8;

  public static final int hd_comment_voice_btn_normal = 0x7f0801d9;

  public static final int hd_common_tab_bg = 0x7f0801da;

  public static final int hd_context_menu_item_bg = 0x7f0801db;

  public static final int hd_default_avatar = 0x7f0801dc;

  public static final int hd_default_expression = 0x7f0801dd;

  public static final int hd_default_image = 0x7f0801de;

  public static final int hd_delete_expression = 0x7f0801df;

  public static final int hd_dot_emojicon_selected = 0x7f0801e0;

  public static final int hd_dot_emojicon_unselected = 0x7f0801e1;

  public static final int hd_edit_text_bg = 0x7f0801e2;

  public static final int hd_empty_photo = 0x7f0801e3;

  public static final int hd_icon_leave_suc = 0x7f0801e4;

  public static final int hd_icon_like_gray = 0x7f0801e5;

  public static final int hd_icon_marka = 0x7f0801e6;

  public static final int hd_icon_star_normal = 0x7f0801e7;

  public static final int hd_icon_star_select = 0x7f0801e8;

  public static final int hd_icon_title_back = 0x7f0801e9;

  public static final int hd_img_missing = 0x7f0801ea;

  public static final int hd_input_bar_bg_active = 0x7f0801eb;

  public static final int hd_input_bar_bg_normal = 0x7f0801ec;

  public static final int hd_location_msg = 0x7f0801ed;

  public static final int hd_logo = 0x7f0801ee;

  public static final int hd_mm_listitem_grey_normal = 0x7f0801ef;

  public static final int hd_mm_listitem_pressed = 0x7f0801f0;

  public static final int hd_mm_listitem_simple = 0x7f0801f1;

  public static final int hd_mm_title_back = 0x7f0801f2;

  public static final int hd_mm_title_remove = 0x7f0801f3;

  public static final int hd_msg_state_fail = 0x7f0801f4;

  public static final int hd_msg_state_fail_resend = 0x7f0801f5;

  public static final int hd_msg_state_fail_resend_pressed = 0x7f0801f6;

  public static final int hd_msg_state_failed_resend = 0x7f0801f7;

  public static final int hd_photogrid_list_selector = 0x7f0801f8;

  public static final int hd_ratingbar_drawable = 0x7f0801f9;

  /**
   * Unpadded suffixes again. hd_record_animate_1 is 0x7f0801fa, then 10 through 14 fill 0x1fb to
   * 0x1ff, and hd_record_animate_2 follows at 0x200. Suffix 9 ends the run at 0x207.
   */
  public static final int hd_record_animate_1 = 0x7f0801fa;

  public static final int hd_record_animate_10 = 0x7f0801fb;

  public static final int hd_record_animate_11 = 0x7f0801fc;

  public static final int hd_record_animate_12 = 0x7f0801fd;

  public static final int hd_record_animate_13 = 0x7f0801fe;

  public static final int hd_record_animate_14 = 0x7f0801ff;

  /**
   * hd_record_animate_2 is 0x7f080200, six entries past suffix 1 at 0x1fa, because five two-digit
   * suffixes sort in between.
   */
  public static final int hd_record_animate_2 = 0x7f080200;

  public static final int hd_record_animate_3 = 0x7f080201;

  public static final int hd_record_animate_4 = 0x7f080202;

  public static final int hd_record_animate_5 = 0x7f080203;

  public static final int hd_record_animate_6 = 0x7f080204;

  public static final int hd_record_animate_7 = 0x7f080205;

  public static final int hd_record_animate_8 = 0x7f080206;

  public static final int hd_record_animate_9 = 0x7f080207;

  public static final int hd_record_menu_mic_cancel = 0x7f080208;

  public static final int hd_record_menu_mic_gray = 0x7f080209;

  public static final int hd_record_menu_mic_recording = 0x7f08020a;

  public static final int hd_record_menu_too_short = 0x7f08020b;

  public static final int hd_recording_hint_bg = 0x7f08020c;

  public static final int hd_recording_text_hint_bg = 0x7f08020d;

  public static final int hd_scan_icon = 0x7f08020e;

  public static final int hd_search_clear_normal = 0x7f08020f;

  public static final int hd_search_clear_pressed = 0x7f080210;

  public static final int hd_slidetab_bg_press = 0x7f080211;

  public static final int hd_timestampe_bg = 0x7f080212;

  public static final int hd_type_less_btn_nor = 0x7f080213;

  public static final int hd_type_select_btn = 0x7f080214;

  public static final int hd_type_select_btn_nor = 0x7f080215;

  public static final int hd_type_select_btn_pressed = 0x7f080216;

  public static final int hd_video_download_btn_nor = 0x7f080217;

  public static final int hd_video_play_btn_small_nor = 0x7f080218;

  public static final int hd_video_recorder_start_btn = 0x7f080219;

  public static final int hd_video_recorder_stop_btn = 0x7f08021a;

  public static final int hd_voice_from_icon = 0x7f08021b;

  public static final int hd_voice_to_icon = 0x7f08021c;

  public static final int hd_voice_unread = 0x7f08021d;

  public static final int home_icons_bg = 0x7f08021e;

  public static final int home_title_bg = 0x7f08021f;

  /**
   * `ibx` sorts before `ic_` at the second letter ('b' before 'c'). That gives this field
   * 0x7f080220, ahead of the ic_ block that starts at 0x221.
   */
  public static final int ibx_loading = 0x7f080220;

  public static final int ic_album_item_choose_easy_photos = 0x7f080221;

  public static final int ic_album_items_name_easy_photos = 0x7f080222;

  public static final int ic_arrow_back_easy_photos = 0x7f080223;

  public static final int ic_arrow_down_easy_photos = 0x7f080224;

  public static final int ic_arrow_up_easy_photos = 0x7f080225;

  public static final int ic_baseline_arrow_back_ios_24 = 0x7f080226;

  public static final int ic_black_easy_photos = 0x7f080227;

  public static final int ic_blue_easy_photos = 0x7f080228;

  public static final int ic_camera_easy_photos = 0x7f080229;

  public static final int ic_clear_easy_photos = 0x7f08022a;

  public static final int ic_clock_black_24dp = 0x7f08022b;

  public static final int ic_cyan_easy_photos = 0x7f08022c;

  public static final int ic_delete_easyy_photos = 0x7f08022d;

  public static final int ic_edit_easy_photos = 0x7f08022e;

  public static final int ic_gif = 0x7f08022f;

  public static final int ic_gray_easy_photos = 0x7f080230;

  public static final int ic_green_easy_photos = 0x7f080231;

  public static final int ic_keyboard_black_24dp = 0x7f080232;

  public static final int ic_launcher_background = 0x7f080233;

  public static final int ic_launcher_foreground = 0x7f080234;

  public static final int ic_mtrl_checked_circle = 0x7f080235;

  public static final int ic_mtrl_chip_checked_black = 0x7f080236;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080237;

  public static final int ic_mtrl_chip_close_circle = 0x7f080238;

  public static final int ic_notifications_easy_photos = 0x7f080239;

  public static final int ic_orange_easy_photos = 0x7f08023a;

  public static final int ic_photo_camera = 0x7f08023b;

  public static final int ic_play_easy_photos = 0x7f08023c;

  public static final int ic_purple_easy_photos = 0x7f08023d;

  public static final int ic_puzzle_corner_easy_photos = 0x7f08023e;

  public static final int ic_puzzle_flip_easy_photos = 0x7f08023f;

  public static final int ic_puzzle_mirror_easy_photos = 0x7f080240;

  public static final int ic_puzzle_padding_easy_photos = 0x7f080241;

  public static final int ic_puzzle_replace_easy_photos = 0x7f080242;

  public static final int ic_puzzle_rotate_easy_photos = 0x7f080243;

  public static final int ic_red_easy_photos = 0x7f080244;

  public static final int ic_selector_easy_photos = 0x7f080245;

  public static final int ic_selector_true_easy_photos = 0x7f080246;

  public static final int ic_settings_easy_photos = 0x7f080247;

  public static final int ic_white_easy_photos = 0x7f080248;

  public static final int ic_yelow_easy_photos = 0x7f080249;

  public static final int icon_back = 0x7f08024a;

  public static final int icon_image_select = 0x7f08024b;

  public static final int icon_image_un_select = 0x7f08024c;

  public static final int ifly_ad_background_circle = 0x7f08024d;

  public static final int ifly_ad_btn_pause = 0x7f08024e;

  public static final int ifly_ad_btn_start = 0x7f08024f;

  public static final int ifly_ad_icon_download = 0x7f080250;

  public static final int ifly_ad_jz_bottom_progress = 0x7f080251;

  public static final int ifly_ad_jz_bottom_seek_progress = 0x7f080252;

  public static final int ifly_ad_jz_bottom_seek_thumb = 0x7f080253;

  public static final int ifly_ad_jz_click_pause_selector = 0x7f080254;

  public static final int ifly_ad_jz_click_play_selector = 0x7f080255;

  public static final int ifly_ad_jz_click_replay_selector = 0x7f080256;

  public static final int ifly_ad_jz_close_volume = 0x7f080257;

  public static final int ifly_ad_jz_enlarge = 0x7f080258;

  public static final int ifly_ad_jz_loading = 0x7f080259;

  public static final int ifly_ad_jz_loading_bg = 0x7f08025a;

  public static final int ifly_ad_jz_open_volume = 0x7f08025b;

  public static final int ifly_ad_jz_pause_normal = 0x7f08025c;

  public static final int ifly_ad_jz_pause_pressed = 0x7f08025d;

  public static final int ifly_ad_jz_play_normal = 0x7f08025e;

  public static final int ifly_ad_jz_play_pressed = 0x7f08025f;

  public static final int ifly_ad_jz_replay_normal = 0x7f080260;

  public static final int ifly_ad_jz_replay_pressed = 0x7f080261;

  public static final int ifly_ad_jz_seek_thumb_normal = 0x7f080262;

  public static final int ifly_ad_jz_seek_thumb_pressed = 0x7f080263;

  public static final int ifly_ad_jz_shrink = 0x7f080264;

  public static final int ifly_ad_jz_square_bg = 0x7f080265;

  public static final int indexable_bg_center_overlay = 0x7f080266;

  public static final int indexable_bg_md_overlay = 0x7f080267;

  public static final int indicator_orange_16dp = 0x7f080268;

  public static final int indicator_tab_orange_16dp_bottom_12dp = 0x7f080269;

  public static final int indicator_tab_orange_32dp = 0x7f08026a;

  public static final int jpush_ic_action_cancle = 0x7f08026b;

  public static final int jpush_ic_action_close = 0x7f08026c;

  public static final int jpush_ic_action_close2 = 0x7f08026d;

  public static final int jpush_ic_richpush_actionbar_back = 0x7f08026e;

  public static final int jpush_ic_richpush_actionbar_divider = 0x7f08026f;

  public static final int jpush_richpush_btn_selector = 0x7f080270;

  public static final int jpush_richpush_progressbar = 0x7f080271;

  /**
   * `kasd` sorts before every `ksad` name at the second letter ('a' before 's'). This keeps these
   * two fields at 0x272 and 0x273, just before the ksad_ block begins at 0x274.
   */
  public static final int kasd_news_detail_expand_icon = 0x7f080272;

  public static final int kasd_news_more_icon = 0x7f080273;

  public static final int ksad_ad_dislike_bottom = 0x7f080274;

  public static final int ksad_ad_dislike_gray = 0x7f080275;

  public static final int ksad_ad_dislike_white = 0x7f080276;

  public static final int ksad_ad_label = 0x7f080277;

  public static final int ksad_ad_label_white = 0x7f080278;

  public static final int ksad_app_download_icon = 0x7f080279;

  public static final int ksad_app_score_gray = 0x7f08027a;

  public static final int ksad_app_score_half = 0x7f08027b;

  public static final int ksad_app_score_yellow = 0x7f08027c;

  public static final int ksad_arrow_left = 0x7f08027d;

  public static final int ksad_author_icon_bg = 0x7f08027e;

  public static final int ksad_author_live_tip = 0x7f08027f;

  public static final int ksad_bottom_ad_tag_icon = 0x7f080280;

  public static final int ksad_bottom_adtag_bg = 0x7f080281;

  public static final int ksad_btn_arrow_gray = 0x7f080282;

  public static final int ksad_btn_arrow_light = 0x7f080283;

  public static final int ksad_comment_bottom_ad_bg = 0x7f080284;

  /**
   * A name and its `_night` variant share a prefix, so they sit side by side. This field is
   * 0x7f080285, one entry past its base name at 0x284.
   */
  public static final int ksad_comment_bottom_ad_night_bg = 0x7f080285;

  public static final int ksad_comment_bottom_ad_panel_close_img = 0x7f080286;

  public static final int ksad_comment_bottom_ad_panel_close_img_night = 0x7f080287;

  public static final int ksad_comment_bottom_link_btn_bg = 0x7f080288;

  public static final int ksad_compliance_view_bg = 0x7f080289;

  public static final int ksad_content_ad_dislike_bottom = 0x7f08028a;

  public static final int ksad_content_aggregate_close_btn = 0x7f08028b;

  public static final int ksad_content_alliance_detail_bottom_bg = 0x7f08028c;

  public static final int ksad_content_bottom_ec_red = 0x7f08028d;

  public static final int ksad_content_detail_wallpaper_enter_bg = 0x7f08028e;

  public static final int ksad_content_draw_force_look_icon = 0x7f08028f;

  public static final int ksad_content_feed_home_item_bg = 0x7f080290;

  public static final int ksad_content_feed_item_close = 0x7f080291;

  public static final int ksad_content_feed_item_close_night = 0x7f080292;

  public static final int ksad_content_feed_item_video_bottom_bg = 0x7f080293;

  public static final int ksad_content_feed_item_video_dislike_img = 0x7f080294;

  public static final int ksad_content_feed_item_video_play_img = 0x7f080295;

  public static final int ksad_content_feed_item_video_title_bg = 0x7f080296;

  public static final int ksad_content_feed_play = 0x7f080297;

  public static final int ksad_content_feed_right_arrow = 0x7f080298;

  public static final int ksad_content_gray_bg = 0x7f080299;

  public static final int ksad_content_logo_bg = 0x7f08029a;

  public static final int ksad_content_more_report_dislike_content_item_bg = 0x7f08029b;

  public static final int ksad_content_more_report_dislike_content_item_bg_night = 0x7f08029c;

  public static final int ksad_content_navi_back = 0x7f08029d;

  public static final int ksad_content_network_error = 0x7f08029e;

  public static final int ksad_convert_app_icon_blank = 0x7f08029f;

  public static final int ksad_convert_app_icon_white = 0x7f0802a0;

  public static final int ksad_convert_app_small_icon_blue = 0x7f0802a1;

  public static final int ksad_convert_h5_icon_blank = 0x7f0802a2;

  public static final int ksad_convert_h5_icon_white = 0x7f0802a3;

  public static final int ksad_convert_h5_small_icon_blue = 0x7f0802a4;

  public static final int ksad_coupon_entry_close_img = 0x7f0802a5;

  public static final int ksad_default_ad_author_icon = 0x7f0802a6;

  public static final int ksad_default_app_icon = 0x7f0802a7;

  public static final int ksad_dialog_left_button_bg = 0x7f0802a8;

  public static final int ksad_dialog_panel_bg = 0x7f0802a9;

  public static final int ksad_dialog_right_button_bg = 0x7f0802aa;

  public static final int ksad_download_progress_mask_bg = 0x7f0802ab;

  public static final int ksad_draw_bottom_bg = 0x7f0802ac;

  public static final int ksad_draw_card_close = 0x7f0802ad;

  public static final int ksad_draw_card_white_bg = 0x7f0802ae;

  public static final int ksad_draw_concert_light_bg = 0x7f0802af;

  public static final int ksad_draw_convert_light_press = 0x7f0802b0;

  public static final int ksad_draw_convert_light_unpress = 0x7f0802b1;

  public static final int ksad_draw_convert_normal_bg = 0x7f0802b2;

  public static final int ksad_draw_download_progress = 0x7f0802b3;

  public static final int ksad_draw_float_white_bg = 0x7f0802b4;

  public static final int ksad_draw_force_look_bg = 0x7f0802b5;

  public static final int ksad_duration_bg = 0x7f0802b6;

  public static final int ksad_ec_new_good_left_icon = 0x7f0802b7;

  public static final int ksad_ec_new_good_right_icon = 0x7f0802b8;

  public static final int ksad_edittext_background = 0x7f0802b9;

  public static final int ksad_emotion_loading = 0x7f0802ba;

  public static final int ksad_enter_5_like = 0x7f0802bb;

  /**
   * `ksad_entry_` sorts before `ksad_entrybig_` and `ksad_entryitem` because the underscore (0x5f)
   * is below every lowercase letter. The entrybig_ fields therefore start later, at 0x2d0.
   */
  public static final int ksad_entry_5_video_bg = 0x7f0802bc;

  public static final int ksad_entry_arrow = 0x7f0802bd;

  public static final int ksad_entry_bg_ad_bottom = 0x7f0802be;

  public static final int ksad_entry_bg_black = 0x7f0802bf;

  public static final int ksad_entry_bg_black_pressed = 0x7f0802c0;

  public static final int ksad_entry_bg_black_selector = 0x7f0802c1;

  public static final int ksad_entry_bg_gray = 0x7f0802c2;

  public static final int ksad_entry_bg_gray_pressed = 0x7f0802c3;

  public static final int ksad_entry_bg_gray_selector = 0x7f0802c4;

  public static final int ksad_entry_blur_def_bg = 0x7f0802c5;

  public static final int ksad_entry_item_ad_button_bg = 0x7f0802c6;

  public static final int ksad_entry_item_ad_button_bg_selector = 0x7f0802c7;

  public static final int ksad_entry_item_ad_button_focus_bg = 0x7f0802c8;

  public static final int ksad_entry_item_ad_button_focus_pressed_bg = 0x7f0802c9;

  public static final int ksad_entry_like = 0x7f0802ca;

  public static final int ksad_entry_play = 0x7f0802cb;

  public static final int ksad_entry_play_pressed = 0x7f0802cc;

  public static final int ksad_entry_play_selector = 0x7f0802cd;

  public static final int ksad_entry_video_countdown_bg = 0x7f0802ce;

  public static final int ksad_entry_video_mute = 0x7f0802cf;

  public static final int ksad_entrybig_play = 0x7f0802d0;

  public static final int ksad_entrybig_play_pressed = 0x7f0802d1;

  public static final int ksad_entrybig_play_selector = 0x7f0802d2;

  public static final int ksad_entryitem4_play = 0x7f0802d3;

  public static final int ksad_entryitem5_play = 0x7f0802d4;

  public static final int ksad_entryitem_top_bg = 0x7f0802d5;

  public static final int ksad_entrytitle_arrow = 0x7f0802d6;

  public static final int ksad_entrytitle_arrow_night = 0x7f0802d7;

  public static final int ksad_feed_app_download_before_bg = 0x7f0802d8;

  public static final int ksad_feed_download_progress = 0x7f0802d9;

  public static final int ksad_feed_immerse_image_bg = 0x7f0802da;

  public static final int ksad_feed_item_cover_bg = 0x7f0802db;

  public static final int ksad_feed_item_cover_bg_night = 0x7f0802dc;

  public static final int ksad_feed_item_cover_large_bg = 0x7f0802dd;

  public static final int ksad_feed_item_cover_large_bg_night = 0x7f0802de;

  public static final int ksad_feed_item_cover_small_bg = 0x7f0802df;

  public static final int ksad_feed_item_cover_small_bg_night = 0x7f0802e0;

  public static final int ksad_feed_item_covert_btn_finish_bg = 0x7f0802e1;

  public static final int ksad_feed_item_covert_btn_finish_normal_bg = 0x7f0802e2;

  public static final int ksad_feed_item_covert_btn_finish_selected_bg = 0x7f0802e3;

  public static final int ksad_feed_item_covert_btn_idle_bg = 0x7f0802e4;

  public static final int ksad_feed_item_covert_btn_idle_bg_night = 0x7f0802e5;

  public static final int ksad_feed_item_covert_btn_idle_normal_bg = 0x7f0802e6;

  public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 0x7f0802e7;

  public static final int ksad_feed_item_covert_btn_idle_selected_bg = 0x7f0802e8;

  public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 0x7f0802e9;

  public static final int ksad_feed_item_single_large_covert_btn_bg = 0x7f0802ea;

  public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 0x7f0802eb;

  public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 0x7f0802ec;

  public static final int ksad_feed_wallpaper_like_selected = 0x7f0802ed;

  public static final int ksad_feed_wallpaper_like_unselected = 0x7f0802ee;

  public static final int ksad_feed_wallpaper_video_like_item = 0x7f0802ef;

  public static final int ksad_feedback_submit_btn_gb = 0x7f0802f0;

  public static final int ksad_feedback_submit_btn_gb_pressed = 0x7f0802f1;

  public static final int ksad_feedback_submit_btn_gb_selector = 0x7f0802f2;

  public static final int ksad_front_page_close = 0x7f0802f3;

  public static final int ksad_front_page_float_close = 0x7f0802f4;

  public static final int ksad_func_button_media_share = 0x7f0802f5;

  public static final int ksad_func_button_media_share_night = 0x7f0802f6;

  public static final int ksad_func_button_photo_author_shield = 0x7f0802f7;

  public static final int ksad_func_button_photo_author_shield_night = 0x7f0802f8;

  public static final int ksad_func_button_photo_report_dislike = 0x7f0802f9;

  public static final int ksad_func_button_photo_report_dislike_night = 0x7f0802fa;

  public static final int ksad_func_button_photo_report_dislike_panel_close = 0x7f0802fb;

  public static final int ksad_func_button_photo_report_dislike_panel_close_night = 0x7f0802fc;

  /**
   * The suffix `_2` sorts before `_night` because digits come before letters. That gives
   * 0x7f0802fd here, followed by the night field at 0x2fe.
   */
  public static final int ksad_func_button_photo_share_2 = 0x7f0802fd;

  public static final int ksad_func_button_photo_share_night = 0x7f0802fe;

  public static final int ksad_h5_detail_icon = 0x7f0802ff;

  public static final int ksad_home_banner_ad_link_btn = 0x7f080300;

  public static final int ksad_home_banner_ad_link_btn_v2 = 0x7f080301;

  public static final int ksad_home_banner_bg = 0x7f080302;

  public static final int ksad_home_banner_close_img = 0x7f080303;

  public static final int ksad_home_feed_item_like_icon = 0x7f080304;

  public static final int ksad_home_tab_color = 0x7f080305;

  public static final int ksad_horizontal_back_btn = 0x7f080306;

  public static final int ksad_horizontal_detail_ad_close = 0x7f080307;

  public static final int ksad_horizontal_detail_bottom_bg = 0x7f080308;

  public static final int ksad_horizontal_detail_item_video_watch_item = 0x7f080309;

  public static final int ksad_horizontal_detail_kuaikandian_water_mark = 0x7f08030a;

  public static final int ksad_horizontal_detail_related_cover_bg = 0x7f08030b;

  public static final int ksad_horizontal_detail_top_bg = 0x7f08030c;

  public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 0x7f08030d;

  public static final int ksad_horizontal_detail_video_error_btn_bg = 0x7f08030e;

  public static final int ksad_horizontal_detail_video_feed_divider_bg = 0x7f08030f;

  public static final int ksad_horizontal_detail_video_pause_img = 0x7f080310;

  public static final int ksad_horizontal_detail_video_play_img = 0x7f080311;

  public static final int ksad_horizontal_detail_video_progress_bg = 0x7f080312;

  public static final int ksad_horizontal_detail_video_related_arrow = 0x7f080313;

  public static final int ksad_horizontal_detail_video_related_divider_bg = 0x7f080314;

  public static final int ksad_horizontal_detail_video_replay_img = 0x7f080315;

  public static final int ksad_horizontal_feed_item_video_like_item_like = 0x7f080316;

  public static final int ksad_horizontal_feed_item_video_like_item_unlike = 0x7f080317;

  public static final int ksad_horizontal_feed_item_video_watch_item = 0x7f080318;

  public static final int ksad_horizontal_feed_news_divider_bg = 0x7f080319;

  public static final int ksad_horizontal_feed_video_pause_img = 0x7f08031a;

  public static final int ksad_horizontal_feed_video_play_img = 0x7f08031b;

  public static final int ksad_horizontal_video_like_item = 0x7f08031c;

  public static final int ksad_ic_ad_logo_weak = 0x7f08031d;

  public static final int ksad_ic_arrow_right = 0x7f08031e;

  public static final int ksad_ic_fire = 0x7f08031f;

  public static final int ksad_ic_reflux_recommend = 0x7f080320;

  public static final int ksad_ic_relate_vide_play = 0x7f080321;

  public static final int ksad_ic_shopping = 0x7f080322;

  public static final int ksad_icon_ad_logo = 0x7f080323;

  public static final int ksad_icon_auto_close = 0x7f080324;

  public static final int ksad_install_tips_bg = 0x7f080325;

  public static final int ksad_install_tips_btn_install_bg = 0x7f080326;

  public static final int ksad_install_tips_ic_close = 0x7f080327;

  public static final int ksad_interstitial_actionbar_app_progress = 0x7f080328;

  public static final int ksad_interstitial_btn_bg = 0x7f080329;

  public static final int ksad_interstitial_btn_voice = 0x7f08032a;

  public static final int ksad_interstitial_close = 0x7f08032b;

  public static final int ksad_interstitial_mute = 0x7f08032c;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f08032d;

  public static final int ksad_interstitial_unmute = 0x7f08032e;

  public static final int ksad_interstitial_video_play = 0x7f08032f;

  /**
   * This name repeats `ksad_` but still sorts as ordinary text. `ksad_k` falls between `ksad_i`
   * (the interstitial block ending at 0x32f) and `ksad_l`, so it takes 0x7f080330.
   */
  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f080330;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f080331;

  public static final int ksad_live_current_introduce_goods_left_icon = 0x7f080332;

  public static final int ksad_live_end_logo = 0x7f080333;

  public static final int ksad_live_goods_bg = 0x7f080334;

  public static final int ksad_live_goods_cover_bg = 0x7f080335;

  public static final int ksad_live_goods_item_button_bg = 0x7f080336;

  public static final int ksad_live_goods_item_index_tag_bg = 0x7f080337;

  public static final int ksad_live_goods_item_introducing_tag_bg = 0x7f080338;

  public static final int ksad_live_goods_item_playback_button_bg = 0x7f080339;

  public static final int ksad_live_kwai_logo = 0x7f08033a;

  public static final int ksad_live_new_goods_discount_bg = 0x7f08033b;

  public static final int ksad_live_playback_back_live_container_bg = 0x7f08033c;

  public static final int ksad_live_playback_back_live_icon = 0x7f08033d;

  public static final int ksad_live_shop_yellow_car = 0x7f08033e;

  public static final int ksad_live_top_back = 0x7f08033f;

  public static final int ksad_live_top_logo = 0x7f080340;

  /**
   * The bare name sorts before its suffixed forms, so it takes 0x7f080341. Then _1 is 0x342 and
   * _10 is 0x343, and _2 to _9 fill 0x344 to 0x34b. Suffix 10 therefore sits between suffixes 1
   * and 2.
   */
  public static final int ksad_loading = 0x7f080341;

  public static final int ksad_loading_1 = 0x7f080342;

  public static final int ksad_loading_10 = 0x7f080343;

  public static final int ksad_loading_2 = 0x7f080344;

  public static final int ksad_loading_3 = 0x7f080345;

  public static final int ksad_loading_4 = 0x7f080346;

  public static final int ksad_loading_5 = 0x7f080347;

  public static final int ksad_loading_6 = 0x7f080348;

  public static final int ksad_loading_7 = 0x7f080349;

  public static final int ksad_loading_8 = 0x7f08034a;

  public static final int ksad_loading_9 = 0x7f08034b;

  public static final int ksad_loading_btn_bg = 0x7f08034c;

  public static final int ksad_loading_btn_rect_bg = 0x7f08034d;

  public static final int ksad_loading_entry = 0x7f08034e;

  public static final int ksad_login_back = 0x7f08034f;

  public static final int ksad_logo_gray = 0x7f080350;

  public static final int ksad_logo_white = 0x7f080351;

  public static final int ksad_look_related_close_btn = 0x7f080352;

  public static final int ksad_lookmore_black_bg = 0x7f080353;

  public static final int ksad_message_toast_2_bg = 0x7f080354;

  public static final int ksad_message_toast_bg = 0x7f080355;

  public static final int ksad_native_video_duration_bg = 0x7f080356;

  public static final int ksad_nav_btn_back_white_normal = 0x7f080357;

  public static final int ksad_nav_btn_back_white_shadow = 0x7f080358;

  public static final int ksad_nav_btn_more_white_normal = 0x7f080359;

  public static final int ksad_nav_btn_more_white_shadow = 0x7f08035a;

  public static final int ksad_navi_back_selector = 0x7f08035b;

  public static final int ksad_navi_close_selector = 0x7f08035c;

  public static final int ksad_navigation_back = 0x7f08035d;

  public static final int ksad_navigation_back_pressed = 0x7f08035e;

  public static final int ksad_navigation_close = 0x7f08035f;

  public static final int ksad_navigation_close_pressed = 0x7f080360;

  /**
   * The double underscore makes `ksad_new_` sort before `ksad_news`, because '_' comes before 's'.
   * This field therefore takes 0x7f080361, ahead of the ksad_news_ fields at 0x362 onward.
   */
  public static final int ksad_new_goods_up_buy__icon = 0x7f080361;

  public static final int ksad_news_back_icon = 0x7f080362;

  public static final int ksad_news_detail_expand_bg = 0x7f080363;

  public static final int ksad_news_web_expand_bg = 0x7f080364;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f080365;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f080366;

  public static final int ksad_notification_default_icon = 0x7f080367;

  public static final int ksad_notification_install_bg = 0x7f080368;

  public static final int ksad_notification_progress = 0x7f080369;

  public static final int ksad_notification_small_icon = 0x7f08036a;

  public static final int ksad_page_close = 0x7f08036b;

  public static final int ksad_page_loading_error_retry_dark_bg = 0x7f08036c;

  public static final int ksad_page_loading_error_retry_light_bg = 0x7f08036d;

  public static final int ksad_page_loading_network_error = 0x7f08036e;

  public static final int ksad_patch_ad_actionbar_bg = 0x7f08036f;

  public static final int ksad_patch_ad_close_btn = 0x7f080370;

  public static final int ksad_patch_goods_source_jd = 0x7f080371;

  public static final int ksad_patch_goods_source_kwai = 0x7f080372;

  public static final int ksad_patch_goods_source_tb = 0x7f080373;

  public static final int ksad_photo_bottom_ec_text_bg = 0x7f080374;

  public static final int ksad_photo_bottom_panel_bg = 0x7f080375;

  public static final int ksad_photo_bottom_panel_night_bg = 0x7f080376;

  public static final int ksad_photo_comment_ad_item_link_img = 0x7f080377;

  public static final int ksad_photo_comment_ad_item_link_img_night = 0x7f080378;

  public static final int ksad_photo_comment_button_2 = 0x7f080379;

  public static final int ksad_photo_comment_button_bg = 0x7f08037a;

  public static final int ksad_photo_comment_button_normal = 0x7f08037b;

  public static final int ksad_photo_comment_button_pressed = 0x7f08037c;

  public static final int ksad_photo_comment_item_self = 0x7f08037d;

  public static final int ksad_photo_comment_like_button_2_normal = 0x7f08037e;

  public static final int ksad_photo_comment_like_button_2_selected = 0x7f08037f;

  public static final int ksad_photo_comment_list_panel_close_btn_night = 0x7f080380;

  public static final int ksad_photo_comment_list_panel_close_btn_normal = 0x7f080381;

  public static final int ksad_photo_default_author_icon = 0x7f080382;

  public static final int ksad_photo_default_author_icon_2 = 0x7f080383;

  public static final int ksad_photo_detail_bottom_mask_bg = 0x7f080384;

  public static final int ksad_photo_detail_top_mask_bg = 0x7f080385;

  public static final int ksad_photo_hot_bg = 0x7f080386;

  public static final int ksad_photo_hot_enter_label = 0x7f080387;

  public static final int ksad_photo_like_button_2_normal = 0x7f080388;

  public static final int ksad_photo_like_button_2_selected = 0x7f080389;

  public static final int ksad_photo_look_related_bottom_button = 0x7f08038a;

  public static final int ksad_photo_more_button_2_bg = 0x7f08038b;

  public static final int ksad_photo_more_button_bg = 0x7f08038c;

  public static final int ksad_photo_more_button_normal = 0x7f08038d;

  public static final int ksad_photo_more_button_pressed = 0x7f08038e;

  public static final int ksad_photo_related_cover_bg = 0x7f08038f;

  public static final int ksad_photo_video_play_icon = 0x7f080390;

  public static final int ksad_photo_video_play_icon_2 = 0x7f080391;

  public static final int ksad_profile_author_icon = 0x7f080392;

  public static final int ksad_profile_author_shield_image = 0x7f080393;

  public static final int ksad_profile_like_icon = 0x7f080394;

  public static final int ksad_profile_nav_btn_back_shadow = 0x7f080395;

  public static final int ksad_profile_nav_btn_back_white = 0x7f080396;

  public static final int ksad_profile_nav_btn_more_shadow = 0x7f080397;

  public static final int ksad_profile_nav_btn_more_white = 0x7f080398;

  public static final int ksad_profile_shield_relief_btn_bg = 0x7f080399;

  public static final int ksad_profile_watched_icon = 0x7f08039a;

  public static final int ksad_progress_panel_bg = 0x7f08039b;

  public static final int ksad_realted_video_cover_bg = 0x7f08039c;

  public static final int ksad_reflux_actionbar_bg = 0x7f08039d;

  public static final int ksad_reflux_card_cover = 0x7f08039e;

  public static final int ksad_reflux_card_divider = 0x7f08039f;

  public static final int ksad_reflux_left_app_download_before_bg = 0x7f0803a0;

  public static final int ksad_reflux_left_download_progress = 0x7f0803a1;

  public static final int ksad_reflux_title_bg = 0x7f0803a2;

  public static final int ksad_reflux_top_app_download_before_bg = 0x7f0803a3;

  public static final int ksad_reflux_top_download_progress = 0x7f0803a4;

  public static final int ksad_related_item_bottom_bg = 0x7f0803a5;

  public static final int ksad_related_panel_bg = 0x7f0803a6;

  public static final int ksad_reward_apk_rating_bar = 0x7f0803a7;

  public static final int ksad_reward_apk_stars_divider = 0x7f0803a8;

  public static final int ksad_reward_apk_tags_divider = 0x7f0803a9;

  public static final int ksad_reward_call_bg = 0x7f0803aa;

  public static final int ksad_reward_card_bg = 0x7f0803ab;

  public static final int ksad_reward_card_close = 0x7f0803ac;

  public static final int ksad_reward_card_coupon_bg = 0x7f0803ad;

  public static final int ksad_reward_card_coupon_bg_orange = 0x7f0803ae;

  public static final int ksad_reward_card_tag_bg = 0x7f0803af;

  public static final int ksad_reward_dialog_image = 0x7f0803b0;

  public static final int ksad_reward_end_replay = 0x7f0803b1;

  public static final int ksad_reward_follow_add = 0x7f0803b2;

  public static final int ksad_reward_follow_arrow_down = 0x7f0803b3;

  public static final int ksad_reward_follow_arrow_down_orange = 0x7f0803b4;

  public static final int ksad_reward_icon_detail = 0x7f0803b5;

  public static final int ksad_reward_icon_end = 0x7f0803b6;

  public static final int ksad_reward_install_btn_bg = 0x7f0803b7;

  public static final int ksad_reward_open_land_page_time_bg = 0x7f0803b8;

  public static final int ksad_reward_reflux_recommand = 0x7f0803b9;

  public static final int ksad_reward_reflux_title_close = 0x7f0803ba;

  public static final int ksad_reward_step_big_icon_forground = 0x7f0803bb;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f0803bc;

  public static final int ksad_reward_step_icon_checked = 0x7f0803bd;

  public static final int ksad_reward_task_dialog_bg = 0x7f0803be;

  public static final int ksad_round_light = 0x7f0803bf;

  public static final int ksad_sdk_logo = 0x7f0803c0;

  public static final int ksad_seekbar_btn_slider = 0x7f0803c1;

  public static final int ksad_seekbar_btn_slider_gray = 0x7f0803c2;

  public static final int ksad_skip_view_bg = 0x7f0803c3;

  public static final int ksad_slide_profile_corner_left_bottom = 0x7f0803c4;

  public static final int ksad_slide_profile_corner_left_top = 0x7f0803c5;

  public static final int ksad_slide_profile_corner_right_bottom = 0x7f0803c6;

  public static final int ksad_slide_profile_corner_right_top = 0x7f0803c7;

  public static final int ksad_slide_profile_item_bg = 0x7f0803c8;

  public static final int ksad_slide_profile_item_bg_normal = 0x7f0803c9;

  public static final int ksad_slide_profile_item_bg_selected = 0x7f0803ca;

  public static final int ksad_slide_profile_item_play_icon = 0x7f0803cb;

  public static final int ksad_slide_profile_pause = 0x7f0803cc;

  public static final int ksad_slide_profile_play = 0x7f0803cd;

  public static final int ksad_splash_actionbar_bg = 0x7f0803ce;

  public static final int ksad_splash_logo = 0x7f0803cf;

  public static final int ksad_splash_logo_bg = 0x7f0803d0;

  public static final int ksad_splash_mute = 0x7f0803d1;

  public static final int ksad_splash_mute_pressed = 0x7f0803d2;

  public static final int ksad_splash_preload = 0x7f0803d3;

  public static final int ksad_splash_sound_selector = 0x7f0803d4;

  public static final int ksad_splash_unmute = 0x7f0803d5;

  public static final int ksad_splash_unmute_pressed = 0x7f0803d6;

  public static final int ksad_splash_vplus_close = 0x7f0803d7;

  public static final int ksad_star_checked = 0x7f0803d8;

  public static final int ksad_star_unchecked = 0x7f0803d9;

  public static final int ksad_stay_dialog_bg = 0x7f0803da;

  public static final int ksad_stay_dialog_close = 0x7f0803db;

  public static final int ksad_stay_dialog_header = 0x7f0803dc;

  public static final int ksad_stay_dialog_positive_btn_bg = 0x7f0803dd;

  public static final int ksad_stay_dialog_right_arrow = 0x7f0803de;

  public static final int ksad_toast_text = 0x7f0803df;

  public static final int ksad_trend_list_logo_1 = 0x7f0803e0;

  public static final int ksad_trend_list_logo_2 = 0x7f0803e1;

  public static final int ksad_trend_list_logo_3 = 0x7f0803e2;

  public static final int ksad_trend_list_panel_bg = 0x7f0803e3;

  public static final int ksad_trend_list_panel_close_button = 0x7f0803e4;

  public static final int ksad_trend_panel_item_cover_bg = 0x7f0803e5;

  public static final int ksad_trend_title_bg = 0x7f0803e6;

  public static final int ksad_trends_rolling_bg = 0x7f0803e7;

  public static final int ksad_trends_rolling_up_arrow = 0x7f0803e8;

  public static final int ksad_tube_detail_tag_bg = 0x7f0803e9;

  public static final int ksad_tube_enter_arrow = 0x7f0803ea;

  public static final int ksad_tube_enter_icon = 0x7f0803eb;

  public static final int ksad_tube_episode_cover_bg = 0x7f0803ec;

  public static final int ksad_tube_episode_more_button = 0x7f0803ed;

  public static final int ksad_tube_fragment_loading_masker = 0x7f0803ee;

  public static final int ksad_tube_hot_episode_name_right_drawable = 0x7f0803ef;

  public static final int ksad_tube_name_shape_circle = 0x7f0803f0;

  public static final int ksad_tube_trend_episode_cover_marker_bg = 0x7f0803f1;

  public static final int ksad_tube_trend_title_drawable = 0x7f0803f2;

  public static final int ksad_universal_icon_closepanel_grey_s_normal = 0x7f0803f3;

  public static final int ksad_video_actionbar_app_progress = 0x7f0803f4;

  public static final int ksad_video_actionbar_cover_bg = 0x7f0803f5;

  public static final int ksad_video_actionbar_cover_normal = 0x7f0803f6;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f0803f7;

  public static final int ksad_video_actionbar_h5_bg = 0x7f0803f8;

  public static final int ksad_video_app_12_bg = 0x7f0803f9;

  public static final int ksad_video_app_16_bg = 0x7f0803fa;

  public static final int ksad_video_app_20_bg = 0x7f0803fb;

  public static final int ksad_video_btn_bg = 0x7f0803fc;

  public static final int ksad_video_closedialog_bg = 0x7f0803fd;

  public static final int ksad_video_install_bg = 0x7f0803fe;

  public static final int ksad_video_play = 0x7f0803ff;

  public static final int ksad_video_play_continue_bg = 0x7f080400;

  public static final int ksad_video_player_back_btn = 0x7f080401;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f080402;

  public static final int ksad_video_player_fullscreen_btn = 0x7f080403;

  public static final int ksad_video_player_pause_btn = 0x7f080404;

  public static final int ksad_video_player_pause_center = 0x7f080405;

  public static final int ksad_video_player_play_btn = 0x7f080406;

  public static final int ksad_video_player_play_center = 0x7f080407;

  public static final int ksad_video_progress = 0x7f080408;

  public static final int ksad_video_progress_normal = 0x7f080409;

  public static final int ksad_video_reward_icon = 0x7f08040a;

  public static final int ksad_video_seek_line = 0x7f08040b;

  public static final int ksad_video_seek_thumb = 0x7f08040c;

  public static final int ksad_video_skip_icon = 0x7f08040d;

  public static final int ksad_video_sound_close = 0x7f08040e;

  public static final int ksad_video_sound_open = 0x7f08040f;

  public static final int ksad_video_sound_selector = 0x7f080410;

  public static final int ksad_video_water_mark_icon = 0x7f080411;

  public static final int ksad_wallpaper_icon = 0x7f080412;

  public static final int ksad_water_logo = 0x7f080413;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080414;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080415;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f080416;

  public static final int ksad_web_tip_bar_close_button = 0x7f080417;

  public static final int ksad_webview_titlebar_back = 0x7f080418;

  public static final int ksad_webview_titlebar_back_normal = 0x7f080419;

  public static final int ksad_widget_ad_ongoing_1 = 0x7f08041a;

  public static final int ksad_widget_ad_ongoing_2 = 0x7f08041b;

  public static final int ksad_widget_ad_resume_1 = 0x7f08041c;

  public static final int ksad_widget_ad_resume_2 = 0x7f08041d;

  public static final int layer_place_holder = 0x7f08041e;

  /**
   * `leto_ad_` names sort ahead of `leto_adext_` names because '_' (0x5f) is below 'e' (0x65).
   * These two fields take 0x41f and 0x420, and the adext block begins at 0x421.
   */
  public static final int leto_ad_close = 0x7f08041f;

  public static final int leto_ad_interstitial_close_bg = 0x7f080420;

  public static final int leto_adext_close = 0x7f080421;

  public static final int leto_adext_default_icon = 0x7f080422;

  public static final int leto_adext_default_icon_back = 0x7f080423;

  public static final int leto_adext_extra_ad_border = 0x7f080424;

  public static final int leto_adext_round_rect_dark_hollow_r9 = 0x7f080425;

  public static final int leto_adext_round_rect_dark_r12 = 0x7f080426;

  public static final int leto_adext_video_btn_bg = 0x7f080427;

  public static final int leto_adext_video_btn_bg_blue = 0x7f080428;

  public static final int leto_anim_gift_open = 0x7f080429;

  public static final int leto_anim_navigation_loading = 0x7f08042a;

  public static final int leto_anim_white_loading = 0x7f08042b;

  public static final int leto_banner_black_background = 0x7f08042c;

  public static final int leto_banner_gray_radius = 0x7f08042d;

  public static final int leto_banner_white_radius = 0x7f08042e;

  public static final int leto_black_gradient_bar = 0x7f08042f;

  public static final int leto_btn_category = 0x7f080430;

  public static final int leto_btn_close_half_selected = 0x7f080431;

  public static final int leto_btn_close_half_selector = 0x7f080432;

  public static final int leto_btn_close_half_unselect = 0x7f080433;

  public static final int leto_btn_close_selected = 0x7f080434;

  public static final int leto_btn_close_selector = 0x7f080435;

  public static final int leto_btn_close_unselect = 0x7f080436;

  public static final int leto_btn_look_around = 0x7f080437;

  public static final int leto_btn_more_half_selected = 0x7f080438;

  public static final int leto_btn_more_half_selector = 0x7f080439;

  public static final int leto_btn_more_half_unselect = 0x7f08043a;

  public static final int leto_btn_more_selected = 0x7f08043b;

  public static final int leto_btn_more_selector = 0x7f08043c;

  public static final int leto_btn_more_unselect = 0x7f08043d;

  public static final int leto_btn_new_game = 0x7f08043e;

  public static final int leto_btn_news = 0x7f08043f;

  public static final int leto_btn_play_around = 0x7f080440;

  public static final int leto_btn_ranking = 0x7f080441;

  public static final int leto_btn_recommended = 0x7f080442;

  public static final int leto_btn_video = 0x7f080443;

  public static final int leto_bubble_bg = 0x7f080444;

  public static final int leto_bubble_left_arrow = 0x7f080445;

  public static final int leto_bubble_right_arrow = 0x7f080446;

  public static final int leto_cgc_award_box_icon = 0x7f080447;

  public static final int leto_cgc_h_divider_gray = 0x7f080448;

  public static final int leto_cgc_right_arrow_thin = 0x7f080449;

  public static final int leto_cgc_rule_coupon_progress = 0x7f08044a;

  public static final int leto_cgc_rule_defeat_player = 0x7f08044b;

  public static final int leto_cgc_rule_video_award = 0x7f08044c;

  public static final int leto_cgc_v_divider_gray = 0x7f08044d;

  public static final int leto_cgc_weekly_game_rule_cell_bg = 0x7f08044e;

  public static final int leto_challenge_award_claim_btn_bg = 0x7f08044f;

  public static final int leto_coin_anim = 0x7f080450;

  public static final int leto_coin_float_close = 0x7f080451;

  public static final int leto_coin_float_drawcash = 0x7f080452;

  public static final int leto_coin_float_popup_bg = 0x7f080453;

  public static final int leto_coin_float_progress_bar = 0x7f080454;

  public static final int leto_coin_float_view_bg = 0x7f080455;

  /**
   * The bare name takes 0x7f080456 and _0 takes 0x457. _10 through _18 (0x458 to 0x45c) then sort
   * ahead of _2, _4, _6 and _8 (0x45d to 0x460). The word suffix `_get` closes the run at 0x461,
   * since letters follow digits.
   */
  public static final int leto_coin_gift = 0x7f080456;

  public static final int leto_coin_gift_0 = 0x7f080457;

  public static final int leto_coin_gift_10 = 0x7f080458;

  public static final int leto_coin_gift_12 = 0x7f080459;

  public static final int leto_coin_gift_14 = 0x7f08045a;

  public static final int leto_coin_gift_16 = 0x7f08045b;

  public static final int leto_coin_gift_18 = 0x7f08045c;

  /**
   * leto_coin_gift_2 is 0x7f08045d. That is eight entries past leto_coin_gift_0 at 0x457, not two,
   * because of the text-order layout of the suffixes.
   */
  public static final int leto_coin_gift_2 = 0x7f08045d;

  public static final int leto_coin_gift_4 = 0x7f08045e;

  public static final int leto_coin_gift_6 = 0x7f08045f;

  public static final int leto_coin_gift_8 = 0x7f080460;

  public static final int leto_coin_gift_get = 0x7f080461;

  public static final int leto_coin_new_float_progress_bar = 0x7f080462;

  public static final int leto_coin_new_float_view_bg = 0x7f080463;

  public static final int leto_coupon_progress_bar = 0x7f080464;

  public static final int leto_dailytask_dialog_title = 0x7f080465;

  public static final int leto_dialog_close = 0x7f080466;

  public static final int leto_dialog_redpacket_close = 0x7f080467;

  public static final int leto_dialog_super_coin_round_rect_dark = 0x7f080468;

  public static final int leto_download_progress_bac_icon = 0x7f080469;

  public static final int leto_download_title_icon = 0x7f08046a;

  public static final int leto_error_dialog_bg = 0x7f08046b;

  public static final int leto_error_dialog_button = 0x7f08046c;

  public static final int leto_error_dialog_button_normal = 0x7f08046d;

  public static final int leto_error_dialog_button_pressed = 0x7f08046e;

  public static final int leto_exit_dialog_background = 0x7f08046f;

  public static final int leto_exit_dialog_close = 0x7f080470;

  public static final int leto_favorite_dialog_background = 0x7f080471;

  public static final int leto_favorite_dialog_btn_left = 0x7f080472;

  public static final int leto_favorite_dialog_btn_right = 0x7f080473;

  public static final int leto_favorite_selected = 0x7f080474;

  public static final int leto_favorite_unselect = 0x7f080475;

  public static final int leto_fcm_dialog_title = 0x7f080476;

  public static final int leto_feed_close = 0x7f080477;

  public static final int leto_game_category_bg = 0x7f080478;

  public static final int leto_game_club = 0x7f080479;

  public static final int leto_game_splash = 0x7f08047a;

  public static final int leto_game_tag_bg = 0x7f08047b;

  public static final int leto_game_top_game_bg = 0x7f08047c;

  public static final int leto_gift_claim = 0x7f08047d;

  /**
   * Only some suffixes exist here (1, 11, 12, 2, 5, 6), and they still sort as text. They occupy
   * 0x47e to 0x483 with no gaps, so adjacent IDs say nothing about adjacent suffix numbers.
   */
  public static final int leto_gift_open_1 = 0x7f08047e;

  public static final int leto_gift_open_11 = 0x7f08047f;

  public static final int leto_gift_open_12 = 0x7f080480;

  public static final int leto_gift_open_2 = 0x7f080481;

  public static final int leto_gift_open_5 = 0x7f080482;

  public static final int leto_gift_open_6 = 0x7f080483;

  public static final int leto_gray_cross = 0x7f080484;

  public static final int leto_guess_you_like_bg = 0x7f080485;

  public static final int leto_ic_arrow_back = 0x7f080486;

  public static final int leto_ic_coin = 0x7f080487;

  public static final int leto_ic_loading = 0x7f080488;

  public static final int leto_integral_download_bg = 0x7f080489;

  public static final int leto_integral_download_progressbar_style = 0x7f08048a;

  public static final int leto_integral_download_task_app_icon_bg = 0x7f08048b;

  public static final int leto_integral_download_task_descript_bg = 0x7f08048c;

  public static final int leto_integral_task_download_detail_title_bg = 0x7f08048d;

  public static final int leto_integral_task_download_detail_title_bg_h = 0x7f08048e;

  public static final int leto_integral_task_progress_hint = 0x7f08048f;

  public static final int leto_integral_task_progress_hint_red = 0x7f080490;

  public static final int leto_integral_video = 0x7f080491;

  public static final int leto_integral_watch_video_bg = 0x7f080492;

  public static final int leto_integral_watch_video_bg_gray = 0x7f080493;

  public static final int leto_list_item_button_selector = 0x7f080494;

  public static final int leto_loading = 0x7f080495;

  public static final int leto_loading_bg = 0x7f080496;

  public static final int leto_lock_screen_bg = 0x7f080497;

  public static final int leto_lock_screen_more_orange = 0x7f080498;

  public static final int leto_lock_screen_more_white = 0x7f080499;

  public static final int leto_lockscreen_slide_up = 0x7f08049a;

  public static final int leto_login_arrows_right = 0x7f08049b;

  public static final int leto_login_btn_background = 0x7f08049c;

  public static final int leto_login_dialog_close = 0x7f08049d;

  public static final int leto_lottery_dialog_bg = 0x7f08049e;

  public static final int leto_lottery_dialog_close = 0x7f08049f;

  public static final int leto_lottery_dialog_view_video_bg = 0x7f0804a0;

  public static final int leto_lottery_float_icon = 0x7f0804a1;

  public static final int leto_lottery_video_btn = 0x7f0804a2;

  public static final int leto_main_close = 0x7f0804a3;

  public static final int leto_main_menu = 0x7f0804a4;

  public static final int leto_main_more_number_background = 0x7f0804a5;

  public static final int leto_menu_background = 0x7f0804a6;

  public static final int leto_mgc_agreement_view = 0x7f0804a7;

  public static final int leto_mgc_challenge_block_bg = 0x7f0804a8;

  public static final int leto_mgc_clear_cache = 0x7f0804a9;

  public static final int leto_mgc_coin = 0x7f0804aa;

  public static final int leto_mgc_coin_big = 0x7f0804ab;

  public static final int leto_mgc_coin_high = 0x7f0804ac;

  public static final int leto_mgc_coin_pink = 0x7f0804ad;

  public static final int leto_mgc_coin_small = 0x7f0804ae;

  public static final int leto_mgc_customer_service = 0x7f0804af;

  public static final int leto_mgc_day_game_btn_bg = 0x7f0804b0;

  public static final int leto_mgc_day_game_section_bg = 0x7f0804b1;

  public static final int leto_mgc_default_avatar = 0x7f0804b2;

  public static final int leto_mgc_dialog_custom_bg = 0x7f0804b3;

  public static final int leto_mgc_dialog_custom_btn_left = 0x7f0804b4;

  public static final int leto_mgc_dialog_custom_btn_left_blue = 0x7f0804b5;

  public static final int leto_mgc_dialog_custom_btn_right = 0x7f0804b6;

  public static final int leto_mgc_dialog_custom_btn_right_blue = 0x7f0804b7;

  public static final int leto_mgc_dialog_hide_coin_btn_left = 0x7f0804b8;

  public static final int leto_mgc_dialog_hide_coin_btn_right = 0x7f0804b9;

  public static final int leto_mgc_dialog_hide_coin_header = 0x7f0804ba;

  public static final int leto_mgc_divider_gradient_gray = 0x7f0804bb;

  public static final int leto_mgc_download_progress_bar = 0x7f0804bc;

  public static final int leto_mgc_dropdown_arrow = 0x7f0804bd;

  public static final int leto_mgc_empty_list = 0x7f0804be;

  public static final int leto_mgc_game_category_block_bg = 0x7f0804bf;

  public static final int leto_mgc_game_center_exit_btn_bg_blue = 0x7f0804c0;

  public static final int leto_mgc_game_center_exit_btn_bg_blue_stroke = 0x7f0804c1;

  public static final int leto_mgc_game_challenge_top_bg = 0x7f0804c2;

  public static final int leto_mgc_game_chess_board_bg = 0x7f0804c3;

  public static final int leto_mgc_game_chess_board_infobar = 0x7f0804c4;

  public static final int leto_mgc_game_default_pic = 0x7f0804c5;

  public static final int leto_mgc_game_default_pic_big = 0x7f0804c6;

  public static final int leto_mgc_game_end_coin_dialog_title_bg = 0x7f0804c7;

  public static final int leto_mgc_game_grid_high_coin_bg = 0x7f0804c8;

  public static final int leto_mgc_game_lottery = 0x7f0804c9;

  public static final int leto_mgc_game_new_more_ranking_first = 0x7f0804ca;

  public static final int leto_mgc_game_new_more_ranking_tab_bg = 0x7f0804cb;

  public static final int leto_mgc_game_new_more_ranking_tab_left = 0x7f0804cc;

  public static final int leto_mgc_game_new_more_ranking_tab_right = 0x7f0804cd;

  public static final int leto_mgc_game_profile_bubble_bg = 0x7f0804ce;

  public static final int leto_mgc_game_profile_button_bg = 0x7f0804cf;

  public static final int leto_mgc_game_profile_coin_bg = 0x7f0804d0;

  public static final int leto_mgc_game_profile_lottery_coin_bg = 0x7f0804d1;

  public static final int leto_mgc_game_profile_money_bg = 0x7f0804d2;

  public static final int leto_mgc_game_tag_bg = 0x7f0804d3;

  public static final int leto_mgc_game_task_challenge_award = 0x7f0804d4;

  public static final int leto_mgc_game_task_detail_btn_start = 0x7f0804d5;

  public static final int leto_mgc_game_task_detail_item_bg_red = 0x7f0804d6;

  public static final int leto_mgc_game_task_detail_item_bg_white = 0x7f0804d7;

  public static final int leto_mgc_game_task_detail_item_btn_bg_blue = 0x7f0804d8;

  public static final int leto_mgc_game_task_detail_item_btn_bg_gray = 0x7f0804d9;

  public static final int leto_mgc_game_task_detail_item_btn_bg_trans = 0x7f0804da;

  public static final int leto_mgc_game_task_detail_item_btn_bg_trans_gray = 0x7f0804db;

  public static final int leto_mgc_game_task_dialog_bg = 0x7f0804dc;

  public static final int leto_mgc_game_task_item_bg_white = 0x7f0804dd;

  public static final int leto_mgc_game_task_item_btn_bg_blue = 0x7f0804de;

  public static final int leto_mgc_game_task_item_btn_bg_blue_stroke = 0x7f0804df;

  public static final int leto_mgc_game_task_item_btn_bg_gray = 0x7f0804e0;

  public static final int leto_mgc_game_task_item_btn_bg_trans_gray = 0x7f0804e1;

  public static final int leto_mgc_game_task_level_infobar = 0x7f0804e2;

  public static final int leto_mgc_game_task_level_task_redpack = 0x7f0804e3;

  public static final int leto_mgc_game_task_status_btn = 0x7f0804e4;

  public static final int leto_mgc_game_title_default_img = 0x7f0804e5;

  public static final int leto_mgc_game_vertical_banner_tag_bg = 0x7f0804e6;

  public static final int leto_mgc_gamecenter_item_icon_placeholder = 0x7f0804e7;

  public static final int leto_mgc_hand = 0x7f0804e8;

  public static final int leto_mgc_high_coin_section_bg = 0x7f0804e9;

  public static final int leto_mgc_hint_title = 0x7f0804ea;

  public static final int leto_mgc_icon = 0x7f0804eb;

  public static final int leto_mgc_invite_entry = 0x7f0804ec;

  public static final int leto_mgc_ladder_award = 0x7f0804ed;

  public static final int leto_mgc_ladder_award_btn = 0x7f0804ee;

  public static final int leto_mgc_ladder_award_item_bg = 0x7f0804ef;

  public static final int leto_mgc_ladder_award_item_left_bg = 0x7f0804f0;

  public static final int leto_mgc_ladder_award_item_right_bg = 0x7f0804f1;

  public static final int leto_mgc_ladder_award_tab_select_bg = 0x7f0804f2;

  public static final int leto_mgc_ladder_award_tab_unselect_bg = 0x7f0804f3;

  public static final int leto_mgc_ladder_block_bg = 0x7f0804f4;

  public static final int leto_mgc_ladder_btn_bg_blue = 0x7f0804f5;

  public static final int leto_mgc_ladder_btn_bg_blue_below = 0x7f0804f6;

  public static final int leto_mgc_ladder_btn_bg_blue_below_small = 0x7f0804f7;

  public static final int leto_mgc_ladder_btn_bg_blue_small = 0x7f0804f8;

  public static final int leto_mgc_ladder_btn_bg_yellow = 0x7f0804f9;

  public static final int leto_mgc_ladder_btn_bg_yellow_below = 0x7f0804fa;

  public static final int leto_mgc_ladder_btn_bg_yellow_below_small = 0x7f0804fb;

  public static final int leto_mgc_ladder_btn_bg_yellow_small = 0x7f0804fc;

  public static final int leto_mgc_ladder_coin_bg = 0x7f0804fd;

  public static final int leto_mgc_ladder_coin_bg_small = 0x7f0804fe;

  public static final int leto_mgc_ladder_dialog_bg = 0x7f0804ff;

  public static final int leto_mgc_ladder_dialog_bg_dark = 0x7f080500;

  public static final int leto_mgc_ladder_dialog_close = 0x7f080501;

  public static final int leto_mgc_ladder_fight_icon = 0x7f080502;

  public static final int leto_mgc_ladder_game_coming_soon = 0x7f080503;

  public static final int leto_mgc_ladder_left_arrow = 0x7f080504;

  public static final int leto_mgc_ladder_parallax_bg = 0x7f080505;

  public static final int leto_mgc_ladder_players = 0x7f080506;

  public static final int leto_mgc_ladder_rank = 0x7f080507;

  public static final int leto_mgc_ladder_rank_bg = 0x7f080508;

  public static final int leto_mgc_ladder_rank_bg_first = 0x7f080509;

  public static final int leto_mgc_ladder_rank_bg_second = 0x7f08050a;

  public static final int leto_mgc_ladder_rank_bg_third = 0x7f08050b;

  public static final int leto_mgc_ladder_rank_btn = 0x7f08050c;

  public static final int leto_mgc_ladder_rank_down = 0x7f08050d;

  public static final int leto_mgc_ladder_rank_side_bg = 0x7f08050e;

  public static final int leto_mgc_ladder_rank_up = 0x7f08050f;

  public static final int leto_mgc_ladder_result_again_coin_bg = 0x7f080510;

  public static final int leto_mgc_ladder_rule = 0x7f080511;

  public static final int leto_mgc_ladder_rule_btn = 0x7f080512;

  public static final int leto_mgc_ladder_season_award = 0x7f080513;

  public static final int leto_mgc_ladder_season_belt = 0x7f080514;

  public static final int leto_mgc_ladder_season_bg = 0x7f080515;

  public static final int leto_mgc_ladder_text_bg = 0x7f080516;

  public static final int leto_mgc_ladder_trophy = 0x7f080517;

  public static final int leto_mgc_me_blue_panel_bg = 0x7f080518;

  public static final int leto_mgc_me_panel_coin_half = 0x7f080519;

  public static final int leto_mgc_me_red_panel_bg = 0x7f08051a;

  public static final int leto_mgc_me_yellow_panel_bg = 0x7f08051b;

  public static final int leto_mgc_mini_app_add = 0x7f08051c;

  public static final int leto_mgc_miniapp_nav = 0x7f08051d;

  public static final int leto_mgc_no_avatar = 0x7f08051e;

  public static final int leto_mgc_no_data = 0x7f08051f;

  public static final int leto_mgc_paihang = 0x7f080520;

  public static final int leto_mgc_played_game = 0x7f080521;

  public static final int leto_mgc_player_default_avatar = 0x7f080522;

  public static final int leto_mgc_profile_header_bg = 0x7f080523;

  public static final int leto_mgc_profile_lottery_icon = 0x7f080524;

  public static final int leto_mgc_profile_task_icon = 0x7f080525;

  public static final int leto_mgc_rank_top_first_bg = 0x7f080526;

  public static final int leto_mgc_rank_top_play_btn_bg = 0x7f080527;

  public static final int leto_mgc_red_dot = 0x7f080528;

  public static final int leto_mgc_redpacket_entry = 0x7f080529;

  public static final int leto_mgc_right_arraw_gray = 0x7f08052a;

  public static final int leto_mgc_round_rect_bg_dark = 0x7f08052b;

  public static final int leto_mgc_round_rect_bg_white = 0x7f08052c;

  public static final int leto_mgc_sdk_login_dialog_bg = 0x7f08052d;

  public static final int leto_mgc_sdk_login_dialog_title_bg = 0x7f08052e;

  public static final int leto_mgc_search = 0x7f08052f;

  public static final int leto_mgc_search_clear_history = 0x7f080530;

  public static final int leto_mgc_search_close = 0x7f080531;

  public static final int leto_mgc_search_edit_bg = 0x7f080532;

  public static final int leto_mgc_search_history = 0x7f080533;

  public static final int leto_mgc_search_hot_word_tag_bg = 0x7f080534;

  public static final int leto_mgc_section_dot = 0x7f080535;

  public static final int leto_mgc_selectable_bg = 0x7f080536;

  public static final int leto_mgc_show_coin_float = 0x7f080537;

  public static final int leto_mgc_signin_btn_bg_blue = 0x7f080538;

  public static final int leto_mgc_signin_btn_bg_deepblue = 0x7f080539;

  public static final int leto_mgc_signin_btn_bg_orange = 0x7f08053a;

  public static final int leto_mgc_signin_coin = 0x7f08053b;

  public static final int leto_mgc_signin_coin_bg = 0x7f08053c;

  public static final int leto_mgc_signin_coin_gray = 0x7f08053d;

  public static final int leto_mgc_signin_section_bg = 0x7f08053e;

  public static final int leto_mgc_signin_small_circle = 0x7f08053f;

  public static final int leto_mgc_signin_video = 0x7f080540;

  public static final int leto_mgc_signin_video_tag_bg = 0x7f080541;

  public static final int leto_mgc_signin_video_tag_bg_red = 0x7f080542;

  public static final int leto_mgc_star_empty = 0x7f080543;

  public static final int leto_mgc_star_full = 0x7f080544;

  public static final int leto_mgc_title_coin_bg = 0x7f080545;

  public static final int leto_mgc_title_coin_bg_gray = 0x7f080546;

  public static final int leto_mgc_training_block_bg = 0x7f080547;

  public static final int leto_mgc_try_again = 0x7f080548;

  public static final int leto_mgc_video_bubble = 0x7f080549;

  public static final int leto_mgc_video_icon = 0x7f08054a;

  public static final int leto_mgc_video_icon_white = 0x7f08054b;

  public static final int leto_mgc_withdraw = 0x7f08054c;

  public static final int leto_mgc_withdraw_avatar_bg = 0x7f08054d;

  public static final int leto_mgc_withdraw_bar_bg = 0x7f08054e;

  public static final int leto_mgc_withdraw_bg_selected = 0x7f08054f;

  public static final int leto_mgc_withdraw_btn_bg_blue = 0x7f080550;

  public static final int leto_mgc_withdraw_btn_bg_orange = 0x7f080551;

  public static final int leto_mgc_withdraw_bubble = 0x7f080552;

  public static final int leto_mgc_withdraw_bubble_bg = 0x7f080553;

  public static final int leto_mgc_withdraw_bubble_hint = 0x7f080554;

  public static final int leto_mgc_withdraw_hint_bg = 0x7f080555;

  public static final int leto_mgc_withdraw_history = 0x7f080556;

  public static final int leto_mgc_withdraw_item_bg = 0x7f080557;

  public static final int leto_mgc_withdraw_newer = 0x7f080558;

  public static final int leto_mgc_withdraw_now_btn_bg = 0x7f080559;

  public static final int leto_mgc_withdraw_selected = 0x7f08055a;

  public static final int leto_mgc_withdraw_sign_in_get_sms_bg = 0x7f08055b;

  public static final int leto_mgc_withdraw_sign_in_input_box_bg = 0x7f08055c;

  public static final int leto_mgc_withdraw_type_bank = 0x7f08055d;

  public static final int leto_mgc_withdraw_type_item_bg = 0x7f08055e;

  public static final int leto_mgc_withdraw_type_weixin = 0x7f08055f;

  public static final int leto_minigame_back_pressed = 0x7f080560;

  public static final int leto_minigame_btn_clear_cache_selected = 0x7f080561;

  public static final int leto_minigame_btn_clear_cache_selector = 0x7f080562;

  public static final int leto_minigame_btn_clear_cache_unselect = 0x7f080563;

  public static final int leto_minigame_btn_download_blue = 0x7f080564;

  public static final int leto_minigame_button_progressbar_style = 0x7f080565;

  public static final int leto_minigame_clear_cache = 0x7f080566;

  public static final int leto_minigame_clear_cache_white = 0x7f080567;

  public static final int leto_minigame_default = 0x7f080568;

  public static final int leto_minigame_favorite = 0x7f080569;

  public static final int leto_minigame_game_pressed = 0x7f08056a;

  public static final int leto_minigame_gameview_selector = 0x7f08056b;

  public static final int leto_minigame_more_btn_bg = 0x7f08056c;

  public static final int leto_minigame_more_button_progressbar_style = 0x7f08056d;

  public static final int leto_minigame_open_browe = 0x7f08056e;

  public static final int leto_minigame_play_btn_bg = 0x7f08056f;

  public static final int leto_minigame_play_btn_bg_solid = 0x7f080570;

  public static final int leto_minigame_redpoint_background = 0x7f080571;

  public static final int leto_minigame_right_arrow = 0x7f080572;

  public static final int leto_minigame_setting = 0x7f080573;

  public static final int leto_minigame_setting_bg = 0x7f080574;

  public static final int leto_minigame_title_btn_clear_cache = 0x7f080575;

  public static final int leto_minigame_top_game_bg = 0x7f080576;

  public static final int leto_minigame_xing = 0x7f080577;

  public static final int leto_navigation_loading = 0x7f080578;

  public static final int leto_picker_bg_material_item = 0x7f080579;

  public static final int leto_picker_camera = 0x7f08057a;

  public static final int leto_picker_checkbox_bg = 0x7f08057b;

  public static final int leto_picker_checkbox_marked = 0x7f08057c;

  public static final int leto_picker_checkbox_n = 0x7f08057d;

  public static final int leto_picker_delete = 0x7f08057e;

  public static final int leto_picker_ic_broken_image_black_48dp = 0x7f08057f;

  public static final int leto_picker_ic_camera_n = 0x7f080580;

  public static final int leto_picker_ic_camera_p = 0x7f080581;

  public static final int leto_picker_ic_delete_black_24dp = 0x7f080582;

  public static final int leto_picker_ic_delete_n = 0x7f080583;

  public static final int leto_picker_ic_delete_p = 0x7f080584;

  public static final int leto_picker_ic_photo_black_48dp = 0x7f080585;

  public static final int leto_picker_photo_bg = 0x7f080586;

  public static final int leto_pp_ad_free = 0x7f080587;

  public static final int leto_pp_bank_card = 0x7f080588;

  public static final int leto_pp_drawcash = 0x7f080589;

  public static final int leto_pp_exclaimation_blue = 0x7f08058a;

  public static final int leto_pp_exclaimation_red = 0x7f08058b;

  public static final int leto_pp_game_round_bg = 0x7f08058c;

  public static final int leto_pp_game_verified = 0x7f08058d;

  public static final int leto_pp_refresh = 0x7f08058e;

  public static final int leto_pp_tab_game = 0x7f08058f;

  public static final int leto_pp_tab_game_selected = 0x7f080590;

  public static final int leto_pp_tab_game_unselected = 0x7f080591;

  public static final int leto_pp_tab_me = 0x7f080592;

  public static final int leto_pp_tab_me_selected = 0x7f080593;

  public static final int leto_pp_tab_me_unselected = 0x7f080594;

  public static final int leto_pp_tab_withdraw = 0x7f080595;

  public static final int leto_pp_tab_withdraw_selected = 0x7f080596;

  public static final int leto_pp_tab_withdraw_unselected = 0x7f080597;

  public static final int leto_pp_title_withdraw = 0x7f080598;

  public static final int leto_pp_trial_button_text_color = 0x7f080599;

  public static final int leto_pp_virus_free = 0x7f08059a;

  public static final int leto_pp_withdraw_item_bg = 0x7f08059b;

  public static final int leto_pp_your_info = 0x7f08059c;

  public static final int leto_privacy_dialog_btn_left = 0x7f08059d;

  public static final int leto_privacy_dialog_btn_right = 0x7f08059e;

  public static final int leto_progress_bar = 0x7f08059f;

  public static final int leto_push_ad_dialog_download_progressbar_style = 0x7f0805a0;

  public static final int leto_push_ad_dialog_icon_bg = 0x7f0805a1;

  public static final int leto_rank_first = 0x7f0805a2;

  public static final int leto_rank_second = 0x7f0805a3;

  public static final int leto_rank_third = 0x7f0805a4;

  public static final int leto_red_pack_abort = 0x7f0805a5;

  public static final int leto_red_pack_result_title = 0x7f0805a6;

  public static final int leto_redpack_bg = 0x7f0805a7;

  public static final int leto_redpacket_dialog_title = 0x7f0805a8;

  public static final int leto_restart_game_button = 0x7f0805a9;

  public static final int leto_restart_game_dialog_bg = 0x7f0805aa;

  public static final int leto_round_border = 0x7f0805ab;

  public static final int leto_round_rect_bg_dark_cyan = 0x7f0805ac;

  public static final int leto_round_rect_bg_orange = 0x7f0805ad;

  public static final int leto_round_rect_big_pic_item = 0x7f0805ae;

  public static final int leto_round_rect_chess_board_item = 0x7f0805af;

  public static final int leto_round_rect_game_grid_item = 0x7f0805b0;

  public static final int leto_round_rect_half_black = 0x7f0805b1;

  public static final int leto_round_rect_hollow_gray = 0x7f0805b2;

  public static final int leto_round_rect_hollow_gray_2 = 0x7f0805b3;

  public static final int leto_round_rect_hollow_semi_white = 0x7f0805b4;

  public static final int leto_round_rect_orange_gradient_r9 = 0x7f0805b5;

  public static final int leto_round_rect_orange_r8 = 0x7f0805b6;

  public static final int leto_round_rect_semi_white = 0x7f0805b7;

  public static final int leto_round_rect_tl_bl_orange_r10 = 0x7f0805b8;

  public static final int leto_round_rect_white_a40_r7 = 0x7f0805b9;

  public static final int leto_round_rect_white_r8 = 0x7f0805ba;

  public static final int leto_round_rect_white_r9 = 0x7f0805bb;

  public static final int leto_round_rect_white_tl_tr_br_a40_r4 = 0x7f0805bc;

  public static final int leto_rounded_white_bg = 0x7f0805bd;

  public static final int leto_scancode_cancel = 0x7f0805be;

  public static final int leto_scancode_photos = 0x7f0805bf;

  public static final int leto_scancode_photos_bg = 0x7f0805c0;

  public static final int leto_scancode_scanline = 0x7f0805c1;

  public static final int leto_sdk_dialog_info_btn_left = 0x7f0805c2;

  public static final int leto_sdk_dialog_info_btn_right_blue = 0x7f0805c3;

  public static final int leto_sdk_loading = 0x7f0805c4;

  public static final int leto_sdk_login_btn_login = 0x7f0805c5;

  public static final int leto_sdk_login_edit_cursor = 0x7f0805c6;

  public static final int leto_sdk_login_in = 0x7f0805c7;

  public static final int leto_sdk_sdk_registe_in = 0x7f0805c8;

  public static final int leto_sdk_sdk_spalns_login = 0x7f0805c9;

  public static final int leto_sdk_ttw_loading = 0x7f0805ca;

  public static final int leto_sdk_ttw_quilogin_bg = 0x7f0805cb;

  public static final int leto_share_logo_wechat = 0x7f0805cc;

  public static final int leto_share_logo_wechatmoments = 0x7f0805cd;

  public static final int leto_star_empty = 0x7f0805ce;

  public static final int leto_star_empty_big = 0x7f0805cf;

  public static final int leto_star_full = 0x7f0805d0;

  public static final int leto_success = 0x7f0805d1;

  public static final int leto_super_video_icon = 0x7f0805d2;

  public static final int leto_task_float_icon = 0x7f0805d3;

  public static final int leto_task_item_bg = 0x7f0805d4;

  public static final int leto_title_back_black = 0x7f0805d5;

  public static final int leto_title_back_white = 0x7f0805d6;

  public static final int leto_title_cancel = 0x7f0805d7;

  public static final int leto_tm_reward_button_background = 0x7f0805d8;

  public static final int leto_tm_reward_dialog_coin_bg = 0x7f0805d9;

  public static final int leto_tm_reward_dialog_start_game_bg = 0x7f0805da;

  public static final int leto_tm_rewardedvideo_download_progressbar_style = 0x7f0805db;

  /**
   * `rewardedviedeo` comes after `rewardedvideo` because the letters differ at 'd' against 'e'.
   * That leaves this field at 0x7f0805dc, one past the field above.
   */
  public static final int leto_tm_rewardedviedeo_background = 0x7f0805dc;

  public static final int leto_toast_bg = 0x7f0805dd;

  public static final int leto_toast_reward_background = 0x7f0805de;

  public static final int leto_toast_reward_background_app = 0x7f0805df;

  public static final int leto_toast_reward_btn_background = 0x7f0805e0;

  public static final int leto_video_ad_button_bg = 0x7f0805e1;

  public static final int leto_video_banner_bg = 0x7f0805e2;

  public static final int leto_video_view_button = 0x7f0805e3;

  public static final int leto_video_voice_bg = 0x7f0805e4;

  public static final int leto_video_voice_selector = 0x7f0805e5;

  public static final int leto_voice_close = 0x7f0805e6;

  public static final int leto_voice_open = 0x7f0805e7;

  public static final int leto_web_container_back_pressed = 0x7f0805e8;

  public static final int leto_white_loading = 0x7f0805e9;

  public static final int leto_withdraw_red_pack_icon = 0x7f0805ea;

  public static final int leto_withdraw_service = 0x7f0805eb;

  public static final int leto_xs_loading = 0x7f0805ec;

  public static final int material_cursor_drawable = 0x7f0805ed;

  public static final int material_ic_calendar_black_24dp = 0x7f0805ee;

  public static final int material_ic_clear_black_24dp = 0x7f0805ef;

  public static final int material_ic_edit_black_24dp = 0x7f0805f0;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0805f1;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0805f2;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0805f3;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0805f4;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0805f5;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0805f6;

  public static final int mgc_banner_no_banner = 0x7f0805f7;

  public static final int mine_copy_bg = 0x7f0805f8;

  public static final int mine_daiyanren_bg = 0x7f0805f9;

  public static final int mine_details_bg = 0x7f0805fa;

  public static final int mine_down_bg = 0x7f0805fb;

  public static final int mine_download_bg = 0x7f0805fc;

  public static final int mine_info_bg = 0x7f0805fd;

  public static final int mine_share_bg = 0x7f0805fe;

  public static final int mine_share_btn_bg = 0x7f0805ff;

  public static final int mine_show_id_bg = 0x7f080600;

  public static final int mine_show_id_white_bg = 0x7f080601;

  public static final int mine_task_and_package_bg = 0x7f080602;

  public static final int mtrl_dialog_background = 0x7f080603;

  public static final int mtrl_dropdown_arrow = 0x7f080604;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080605;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080606;

  public static final int mtrl_ic_cancel = 0x7f080607;

  public static final int mtrl_ic_error = 0x7f080608;

  public static final int mtrl_popupmenu_background = 0x7f080609;

  public static final int mtrl_popupmenu_background_dark = 0x7f08060a;

  public static final int mtrl_tabs_default_indicator = 0x7f08060b;

  public static final int my_team_active_bg = 0x7f08060c;

  public static final int navigation_empty_icon = 0x7f08060d;

  public static final int notification_action_background = 0x7f08060e;

  public static final int notification_bg = 0x7f08060f;

  public static final int notification_bg_low = 0x7f080610;

  public static final int notification_bg_low_normal = 0x7f080611;

  public static final int notification_bg_low_pressed = 0x7f080612;

  public static final int notification_bg_normal = 0x7f080613;

  public static final int notification_bg_normal_pressed = 0x7f080614;

  public static final int notification_icon_background = 0x7f080615;

  public static final int notification_template_icon_bg = 0x7f080616;

  public static final int notification_template_icon_low_bg = 0x7f080617;

  public static final int notification_tile_bg = 0x7f080618;

  public static final int notify_panel_notification_icon_bg = 0x7f080619;

  public static final int od_background_circle = 0x7f08061a;

  public static final int od_background_time = 0x7f08061b;

  public static final int od_down = 0x7f08061c;

  public static final int od_jump = 0x7f08061d;

  public static final int od_splash_click_bg = 0x7f08061e;

  public static final int od_time_round = 0x7f08061f;

  public static final int oset_ad_label_gray = 0x7f080620;

  public static final int oset_back = 0x7f080621;

  public static final int oset_background_ad = 0x7f080622;

  public static final int oset_background_time = 0x7f080623;

  public static final int oset_baiyang = 0x7f080624;

  public static final int oset_bg_constellatory = 0x7f080625;

  public static final int oset_bg_dialog_rule = 0x7f080626;

  public static final int oset_bg_item_weather = 0x7f080627;

  public static final int oset_bg_round_black = 0x7f080628;

  public static final int oset_bg_round_width = 0x7f080629;

  public static final int oset_bg_search = 0x7f08062a;

  public static final int oset_bg_task_btn_check = 0x7f08062b;

  public static final int oset_bg_task_btn_uncheck = 0x7f08062c;

  public static final int oset_bg_task_center_benefits = 0x7f08062d;

  public static final int oset_bg_task_center_module = 0x7f08062e;

  public static final int oset_bg_task_center_top = 0x7f08062f;

  public static final int oset_bg_video = 0x7f080630;

  public static final int oset_bg_weather_btn_one = 0x7f080631;

  public static final int oset_bg_weather_btn_three = 0x7f080632;

  public static final int oset_bg_weather_btn_two = 0x7f080633;

  public static final int oset_bg_xmly_left_progress = 0x7f080634;

  public static final int oset_bg_xmly_search = 0x7f080635;

  public static final int oset_bg_yd_ad_down = 0x7f080636;

  public static final int oset_chunv = 0x7f080637;

  public static final int oset_close = 0x7f080638;

  public static final int oset_constellatory_bg = 0x7f080639;

  public static final int oset_constellatory_bg_one = 0x7f08063a;

  public static final int oset_constellatory_bg_two = 0x7f08063b;

  public static final int oset_constellatory_progress = 0x7f08063c;

  public static final int oset_constellatory_progress_bg = 0x7f08063d;

  /**
   * Single-digit suffixes 1 to 7 sort the same way as text and as numbers. They run from
   * 0x7f08063e to 0x644, so here, and only in runs like this, suffix N maps to 0x63d + N. For
   * example, suffix 4 maps to 0x641.
   */
  public static final int oset_dial_assembly1 = 0x7f08063e;

  public static final int oset_dial_assembly2 = 0x7f08063f;

  public static final int oset_dial_assembly3 = 0x7f080640;

  public static final int oset_dial_assembly4 = 0x7f080641;

  public static final int oset_dial_assembly5 = 0x7f080642;

  public static final int oset_dial_assembly6 = 0x7f080643;

  public static final int oset_dial_assembly7 = 0x7f080644;

  public static final int oset_dial_back = 0x7f080645;

  public static final int oset_dial_close_dialog = 0x7f080646;

  public static final int oset_dial_dialog_dial_close = 0x7f080647;

  public static final int oset_dial_gold1 = 0x7f080648;

  public static final int oset_dial_gold2 = 0x7f080649;

  public static final int oset_dial_prosit = 0x7f08064a;

  public static final int oset_dial_rule1 = 0x7f08064b;

  public static final int oset_dial_rule2 = 0x7f08064c;

  public static final int oset_dialog_close_bg = 0x7f08064d;

  public static final int oset_ifly_down = 0x7f08064e;

  public static final int oset_image_back = 0x7f08064f;

  public static final int oset_jinniu = 0x7f080650;

  public static final int oset_juxie = 0x7f080651;

  public static final int oset_loading = 0x7f080652;

  public static final int oset_mojie = 0x7f080653;

  public static final int oset_native_item_btn_bg = 0x7f080654;

  public static final int oset_selector_btn_bg = 0x7f080655;

  public static final int oset_sheshou = 0x7f080656;

  public static final int oset_shizi = 0x7f080657;

  public static final int oset_shuangyu = 0x7f080658;

  public static final int oset_shuangzi = 0x7f080659;

  public static final int oset_shuiping = 0x7f08065a;

  public static final int oset_test_item_floating_bg = 0x7f08065b;

  public static final int oset_tiancheng = 0x7f08065c;

  public static final int oset_tianxie = 0x7f08065d;

  public static final int oset_video_sound_close = 0x7f08065e;

  public static final int oset_video_sound_open = 0x7f08065f;

  public static final int oset_xmly_bg_progress = 0x7f080660;

  public static final int progress_bar_easy_photos = 0x7f080661;

  public static final int receive_bg = 0x7f080662;

  public static final int retry_btn_default = 0x7f080663;

  public static final int retry_btn_press = 0x7f080664;

  public static final int retry_btn_selector = 0x7f080665;

  public static final int rexiaotuijian_bg = 0x7f080666;

  public static final int round_rectangle_blue_content = 0x7f080667;

  public static final int round_rectangle_blue_edge = 0x7f080668;

  public static final int search_home_bg = 0x7f080669;

  public static final int select_swicher = 0x7f08066a;

  public static final int selector_after_sale_type_icon = 0x7f08066b;

  public static final int selector_base_button = 0x7f08066c;

  public static final int selector_button_press = 0x7f08066d;

  public static final int selector_button_white_gray = 0x7f08066e;

  public static final int selector_cart_minus = 0x7f08066f;

  public static final int selector_cart_plus = 0x7f080670;

  public static final int selector_circle = 0x7f080671;

  public static final int selector_circle_1 = 0x7f080672;

  public static final int selector_classify_left = 0x7f080673;

  public static final int selector_code_button = 0x7f080674;

  public static final int selector_detail_back = 0x7f080675;

  public static final int selector_detail_share = 0x7f080676;

  public static final int selector_detail_shop = 0x7f080677;

  public static final int selector_down_up_arrow = 0x7f080678;

  public static final int selector_fe7_gray_line_30r = 0x7f080679;

  public static final int selector_indicator_orange_trans = 0x7f08067a;

  public static final int selector_like = 0x7f08067b;

  public static final int selector_main_button = 0x7f08067c;

  public static final int selector_pickerview_btn = 0x7f08067d;

  public static final int selector_rb_bg = 0x7f08067e;

  public static final int selector_rb_white_bg = 0x7f08067f;

  public static final int selector_shop_tag_bg = 0x7f080680;

  public static final int selector_spec_bg = 0x7f080681;

  public static final int selector_switch = 0x7f080682;

  public static final int selector_switch_track = 0x7f080683;

  public static final int selector_tab_bg = 0x7f080684;

  public static final int selector_tab_cart = 0x7f080685;

  public static final int selector_tab_home = 0x7f080686;

  public static final int selector_tab_mine = 0x7f080687;

  public static final int selector_tab_msg = 0x7f080688;

  public static final int selector_text_color = 0x7f080689;

  public static final int selector_volume_img = 0x7f08068a;

  public static final int selector_white_to_gray_6r = 0x7f08068b;

  public static final int send_bg = 0x7f08068c;

  public static final int shangjia_bg = 0x7f08068d;

  /**
   * Digits sort before letters, so `shape_4d0` and `shape_999` come first in the shape_ block, at
   * 0x68e and 0x68f.
   */
  public static final int shape_4d0_7r = 0x7f08068e;

  public static final int shape_999_30r = 0x7f08068f;

  public static final int shape_999_line_30r = 0x7f080690;

  public static final int shape_black_bottom_80p_4r = 0x7f080691;

  public static final int shape_bottom_half_6r = 0x7f080692;

  public static final int shape_button_pressed = 0x7f080693;

  public static final int shape_button_transparent = 0x7f080694;

  public static final int shape_ccc_line_30r = 0x7f080695;

  public static final int shape_ccc_line_4r = 0x7f080696;

  public static final int shape_circle_trans_half = 0x7f080697;

  public static final int shape_code_button_disable = 0x7f080698;

  public static final int shape_code_button_normal = 0x7f080699;

  public static final int shape_dcdc_30r = 0x7f08069a;

  public static final int shape_dialog_bt_left = 0x7f08069b;

  public static final int shape_dialog_bt_right = 0x7f08069c;

  public static final int shape_e6_18r = 0x7f08069d;

  public static final int shape_e8e8_4r = 0x7f08069e;

  /**
   * `shape_f0_` sorts before `shape_f0f0_` because '_' is below 'f'. This gives 0x7f08069f here
   * and 0x6a0 for the next field.
   */
  public static final int shape_f0_circle = 0x7f08069f;

  public static final int shape_f0f0_18r = 0x7f0806a0;

  public static final int shape_f0f0_2r = 0x7f0806a1;

  /**
   * `shape_f3625` sorts before `shape_f36_` because the digit '2' (0x32) is below '_' (0x5f). This
   * field therefore takes 0x6a2, and shape_f36_30r takes 0x6a3.
   */
  public static final int shape_f3625_line_30r = 0x7f0806a2;

  public static final int shape_f36_30r = 0x7f0806a3;

  public static final int shape_f3f3_30r = 0x7f0806a4;

  public static final int shape_f6f6_4r = 0x7f0806a5;

  public static final int shape_f76_fa2 = 0x7f0806a6;

  public static final int shape_f7f7_top_16r = 0x7f0806a7;

  public static final int shape_f8f8f8_4r = 0x7f0806a8;

  public static final int shape_fa2_30r = 0x7f0806a9;

  public static final int shape_fd4_ff8_30r = 0x7f0806aa;

  public static final int shape_fe00_line_30r = 0x7f0806ab;

  public static final int shape_fe6_ff9_30r = 0x7f0806ac;

  public static final int shape_fe6_ffb_30r = 0x7f0806ad;

  public static final int shape_fe7_line_2r = 0x7f0806ae;

  public static final int shape_fe7_line_30r = 0x7f0806af;

  public static final int shape_ff6_ffb = 0x7f0806b0;

  public static final int shape_ff6_ffb_30r = 0x7f0806b1;

  public static final int shape_ff6_ffb_6r = 0x7f0806b2;

  public static final int shape_ff9_fe6_30r = 0x7f0806b3;

  public static final int shape_float_white_card_12 = 0x7f0806b4;

  public static final int shape_float_white_card_background = 0x7f0806b5;

  public static final int shape_go_button = 0x7f0806b6;

  public static final int shape_gray_field = 0x7f0806b7;

  public static final int shape_half_corner_bg = 0x7f0806b8;

  public static final int shape_half_trans_40r = 0x7f0806b9;

  public static final int shape_invite_code_bg_1 = 0x7f0806ba;

  public static final int shape_invite_code_bg_2 = 0x7f0806bb;

  public static final int shape_invite_code_bg_3 = 0x7f0806bc;

  public static final int shape_invite_code_bg_4 = 0x7f0806bd;

  public static final int shape_invite_outline = 0x7f0806be;

  public static final int shape_left_half_button = 0x7f0806bf;

  public static final int shape_level_left_tag = 0x7f0806c0;

  public static final int shape_line_cc_18r = 0x7f0806c1;

  public static final int shape_line_fe7_18r = 0x7f0806c2;

  public static final int shape_luck_progress = 0x7f0806c3;

  public static final int shape_main_button = 0x7f0806c4;

  public static final int shape_main_button_pressed = 0x7f0806c5;

  public static final int shape_merchant_gradient = 0x7f0806c6;

  public static final int shape_merchant_gradient_button = 0x7f0806c7;

  public static final int shape_message_green = 0x7f0806c8;

  public static final int shape_mine_top_bg = 0x7f0806c9;

  public static final int shape_picker_background = 0x7f0806ca;

  public static final int shape_radie_55 = 0x7f0806cb;

  public static final int shape_red_30r = 0x7f0806cc;

  public static final int shape_red_dot_10dp = 0x7f0806cd;

  public static final int shape_register_button = 0x7f0806ce;

  public static final int shape_round_left_button = 0x7f0806cf;

  public static final int shape_skip_button = 0x7f0806d0;

  public static final int shape_team_progress = 0x7f0806d1;

  public static final int shape_v_line = 0x7f0806d2;

  public static final int shape_white = 0x7f0806d3;

  public static final int shape_white_12r = 0x7f0806d4;

  public static final int shape_white_30r = 0x7f0806d5;

  public static final int shape_white_4r = 0x7f0806d6;

  public static final int shape_white_6r = 0x7f0806d7;

  public static final int shape_white_8r = 0x7f0806d8;

  public static final int shape_white_bottom_4r = 0x7f0806d9;

  public static final int shape_white_card = 0x7f0806da;

  public static final int shape_white_line_hollow = 0x7f0806db;

  public static final int shape_white_top_16r = 0x7f0806dc;

  public static final int shape_white_top_4r = 0x7f0806dd;

  public static final int shape_white_top_8r = 0x7f0806de;

  public static final int shape_white_trans_20p_2r = 0x7f0806df;

  public static final int shop_car_pay_bg = 0x7f0806e0;

  public static final int sig_cta_bg = 0x7f0806e1;

  public static final int sig_dislike_layout_background = 0x7f0806e2;

  public static final int sig_dislike_suggest_ev = 0x7f0806e3;

  public static final int sig_image_video_back_left = 0x7f0806e4;

  public static final int sig_image_video_back_left_black = 0x7f0806e5;

  public static final int sig_image_video_back_right = 0x7f0806e6;

  public static final int sig_image_video_background_block = 0x7f0806e7;

  public static final int sig_image_video_background_white = 0x7f0806e8;

  public static final int sig_image_video_fullscreen = 0x7f0806e9;

  public static final int sig_image_video_mute = 0x7f0806ea;

  public static final int sig_image_video_play = 0x7f0806eb;

  public static final int sig_image_video_replay = 0x7f0806ec;

  public static final int sig_image_video_small = 0x7f0806ed;

  public static final int sig_image_video_unmute = 0x7f0806ee;

  public static final int sig_video_bottom_progress = 0x7f0806ef;

  public static final int slider_progress_drawable = 0x7f0806f0;

  public static final int slider_progress_style_drawable = 0x7f0806f1;

  public static final int tab_indicator_16dp = 0x7f0806f2;

  public static final int task_farmer_bg = 0x7f0806f3;

  public static final int task_finish_bg = 0x7f0806f4;

  public static final int task_finish_green_bg = 0x7f0806f5;

  public static final int task_progress_bg = 0x7f0806f6;

  public static final int task_progress_green_bg = 0x7f0806f7;

  public static final int team_his_friend_bg = 0x7f0806f8;

  public static final int team_is_real_bg = 0x7f0806f9;

  public static final int team_not_real_bg = 0x7f0806fa;

  public static final int test_custom_background = 0x7f0806fb;

  public static final int text_indicator = 0x7f0806fc;

  public static final int thumb_seek_bar_alpha_easy_photos = 0x7f0806fd;

  public static final int tooltip_frame_dark = 0x7f0806fe;

  public static final int tooltip_frame_light = 0x7f0806ff;

  /**
   * `tt_` sorts before `ttdownloader` because '_' is below 'd'. The tt_appdownloader_ fields take
   * 0x700 to 0x706, and the ttdownloader_ fields start at 0x707.
   */
  public static final int tt_appdownloader_action_bg = 0x7f080700;

  public static final int tt_appdownloader_action_new_bg = 0x7f080701;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080702;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f080703;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080704;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080705;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080706;

  public static final int ttdownloader_bg_appinfo_btn = 0x7f080707;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f080708;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f080709;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f08070a;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f08070b;

  public static final int ttdownloader_bg_transparent = 0x7f08070c;

  public static final int ttdownloader_bg_white_corner = 0x7f08070d;

  public static final int ttdownloader_dash_line = 0x7f08070e;

  public static final int ttdownloader_icon_back_arrow = 0x7f08070f;

  public static final int ttdownloader_icon_download = 0x7f080710;

  public static final int ttdownloader_icon_yes = 0x7f080711;

  public static final int validation_code_bg = 0x7f080712;

  public static final int video_seek_bar_bg = 0x7f080713;

  public static final int video_seek_bar_thumb = 0x7f080714;

  public static final int view_shape_progress_bg_drawable = 0x7f080715;

  public static final int view_shape_progress_ing_drawable = 0x7f080716;

  public static final int view_webview_progress_layer = 0x7f080717;

  public static final int voice_from_icon = 0x7f080718;

  public static final int voice_to_icon = 0x7f080719;

  public static final int warm_tips_bg = 0x7f08071a;

  public static final int weibosdk_common_shadow_top = 0x7f08071b;

  public static final int weibosdk_empty_failed = 0x7f08071c;

  public static final int ym_ad_icon = 0x7f08071d;

  public static final int ym_coin = 0x7f08071e;

  public static final int ym_float_ad_bg = 0x7f08071f;

  public static final int ym_loading = 0x7f080720;

  public static final int ym_mark_bg = 0x7f080721;

  /**
   * There are no bg4 or fg1 to fg5 names here, yet the entries stay packed. bg, bg2, bg3, bg5, fg6
   * and fg7 run from 0x723 to 0x728, so the suffix numbers cannot be turned into offsets.
   */
  public static final int ym_progress_bar_states = 0x7f080722;

  public static final int ym_progress_bg = 0x7f080723;

  public static final int ym_progress_bg2 = 0x7f080724;

  public static final int ym_progress_bg3 = 0x7f080725;

  public static final int ym_progress_bg5 = 0x7f080726;

  public static final int ym_progress_fg6 = 0x7f080727;

  public static final int ym_progress_fg7 = 0x7f080728;

  public static final int ym_progressbar_expand_bg2 = 0x7f080729;

  public static final int ym_progressbar_expand_bg3 = 0x7f08072a;

  public static final int ym_sdk_ad_read_bg = 0x7f08072b;

  public static final int ym_sdk_container_bg = 0x7f08072c;

  public static final int ym_title_coin = 0x7f08072d;

  public static final int ym_toolbar_back = 0x7f08072e;

  /**
   * This is the highest entry, 0x7f08072f. The entry 0x072f is 1839, and as an int the value is
   * 2131230720 + 1839 = 2131232559. Together with the first field's entry of 7, the 1833 fields
   * fill entries 7 through 1839 with no gap.
   */
  public static final int ym_toolbar_close = 0x7f08072f;

  /**
   * The private no-argument constructor is the only one the class declares. No code outside the
   * class can create an instance, so the fields are reached only through the class name.
   */
  private R$drawable() {}
}
