/*
 * Maps drawable names to int identifiers, one public constant per entry, with no state and no
 * logic beyond the values themselves. The values rise strictly from the first field to the last,
 * so no two names share an identifier, and every value has the same upper half, 0x7f08, with only
 * the low 16 bits differing. Each field is a static final int set from a literal, so javac copies
 * the number into every class that reads it. A changed value therefore reaches callers only after
 * they are recompiled.
 */
package cn.zallenex.amaplib;

/**
 * Final with a private constructor, so the class can be neither subclassed nor instantiated and
 * serves only as a namespace for the constants below. Because every field is a constant variable,
 * it can also appear as a case label in a switch over an int.
 */
public final class R$drawable {
  /**
   * Smallest value in the class. In decimal, 0x7f080007 is 0x7f080000 (2131230720) plus 7, which
   * is 2131230727. Every value here lies below 0x80000000, so each is positive and signed int
   * comparisons order them the same way as the hex digits.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  /**
   * The numeric suffixes such as _000 and _015 are part of the field names, not arithmetic. These
   * two entries happen to sit on adjacent values, 0x7f08000c and 0x7f08000d, but adjacency is not
   * a rule of the list, as the gaps further down show.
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
   * Another suffix pair, _00001 and _00012, on consecutive values 0x7f080014 and 0x7f080015. The
   * suffixes give no offset that could be added to one identifier to reach the other.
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
   * Last of the run of entries sharing the abc_ prefix, ending at 0x7f08005c. All of these values
   * are consecutive from 0x7f080007, which is 86 fields.
   */
  public static final int abc_vector_test = 0x7f08005c;
  /**
   * The sequence skips 0x7f08005d here, going from 0x7f08005c to 0x7f08005e. Code that computes a
   * neighbour by adding 1 to abc_vector_test would get a value that no field in this class holds.
   */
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
  /**
   * Another single-step gap: 0x7f08006c is followed by 0x7f08006e, so 0x7f08006d matches no name
   * here.
   */
  public static final int brvah_sample_footer_loading = 0x7f08006e;
  public static final int brvah_sample_footer_loading_progress = 0x7f08006f;
  /**
   * Gap of one again, from 0x7f08006f to 0x7f080071.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080071;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080072;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080073;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080074;
  /**
   * Two values are skipped here, 0x7f080075 and 0x7f080076, between the checkbox entries ending at
   * 0x7f080074 and this one at 0x7f080077.
   */
  public static final int btn_radio_off_mtrl = 0x7f080077;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080078;
  public static final int btn_radio_on_mtrl = 0x7f080079;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08007a;
  /**
   * Jump from 0x7f08007a to 0x7f080084, leaving nine values between them unmatched by any field.
   */
  public static final int dafault_indexBar_background = 0x7f080084;
  /**
   * Resumes at 0x7f080086 after skipping 0x7f080085. The run then stays consecutive through
   * 0x7f08008b.
   */
  public static final int design_bottom_navigation_item_background = 0x7f080086;
  public static final int design_fab_background = 0x7f080087;
  public static final int design_ic_visibility = 0x7f080088;
  public static final int design_ic_visibility_off = 0x7f080089;
  public static final int design_password_eye = 0x7f08008a;
  public static final int design_snackbar_background = 0x7f08008b;
  /**
   * Large jump from 0x7f08008b to 0x7f080221, a difference of 0x196, or 406. Identifiers in this
   * class are therefore sparse, and the count of fields says nothing about the span of values.
   */
  public static final int ic_album_item_choose_easy_photos = 0x7f080221;
  public static final int ic_album_items_name_easy_photos = 0x7f080222;
  public static final int ic_arrow_back_easy_photos = 0x7f080223;
  public static final int ic_arrow_down_easy_photos = 0x7f080224;
  public static final int ic_arrow_up_easy_photos = 0x7f080225;
  /**
   * Skips 0x7f080226 between ic_arrow_up_easy_photos and this entry.
   */
  public static final int ic_black_easy_photos = 0x7f080227;
  public static final int ic_blue_easy_photos = 0x7f080228;
  public static final int ic_camera_easy_photos = 0x7f080229;
  public static final int ic_clear_easy_photos = 0x7f08022a;
  public static final int ic_clock_black_24dp = 0x7f08022b;
  public static final int ic_cyan_easy_photos = 0x7f08022c;
  public static final int ic_delete_easyy_photos = 0x7f08022d;
  public static final int ic_edit_easy_photos = 0x7f08022e;
  /**
   * Skips 0x7f08022f between ic_edit_easy_photos at 0x7f08022e and this entry at 0x7f080230.
   */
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
  /**
   * Skips 0x7f08023b, going from 0x7f08023a to 0x7f08023c. The ic_ run then continues without gaps
   * to 0x7f080249.
   */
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
  /**
   * Jumps from 0x7f080249 to 0x7f080266, a difference of 29.
   */
  public static final int indexable_bg_center_overlay = 0x7f080266;
  public static final int indexable_bg_md_overlay = 0x7f080267;
  /**
   * Jumps from 0x7f080267 to 0x7f08041e, a difference of 439. Even the largest gaps keep the
   * strict ascending order that guarantees distinct values.
   */
  public static final int layer_place_holder = 0x7f08041e;
  /**
   * Jumps from 0x7f08041e to 0x7f0805ed, a difference of 463. The material_ run that follows is
   * consecutive up to 0x7f0805f6.
   */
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
  /**
   * Jumps from 0x7f0805f6 to 0x7f080603, skipping twelve values.
   */
  public static final int mtrl_dialog_background = 0x7f080603;
  public static final int mtrl_dropdown_arrow = 0x7f080604;
  public static final int mtrl_ic_arrow_drop_down = 0x7f080605;
  public static final int mtrl_ic_arrow_drop_up = 0x7f080606;
  public static final int mtrl_ic_cancel = 0x7f080607;
  public static final int mtrl_ic_error = 0x7f080608;
  public static final int mtrl_popupmenu_background = 0x7f080609;
  public static final int mtrl_popupmenu_background_dark = 0x7f08060a;
  public static final int mtrl_tabs_default_indicator = 0x7f08060b;
  /**
   * Skips 0x7f08060c after mtrl_tabs_default_indicator. The run from here is consecutive through
   * notify_panel_notification_icon_bg at 0x7f080619.
   */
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
  /**
   * Jumps from 0x7f080619 to 0x7f080661, a difference of 72.
   */
  public static final int progress_bar_easy_photos = 0x7f080661;
  public static final int selector_pickerview_btn = 0x7f08067d;
  /**
   * Jumps from 0x7f08067d to 0x7f0806fb, a difference of 126, and the next entry skips 0x7f0806fc.
   */
  public static final int test_custom_background = 0x7f0806fb;
  public static final int thumb_seek_bar_alpha_easy_photos = 0x7f0806fd;
  public static final int tooltip_frame_dark = 0x7f0806fe;
  public static final int tooltip_frame_light = 0x7f0806ff;
  /**
   * Jumps from 0x7f0806ff to 0x7f080715, a difference of 22, followed by three consecutive
   * entries.
   */
  public static final int view_shape_progress_bg_drawable = 0x7f080715;
  public static final int view_shape_progress_ing_drawable = 0x7f080716;
  /**
   * Largest value in the class. Every field therefore lies in the inclusive range 0x7f080007 to
   * 0x7f080717, but many values inside that range belong to no field, so a range test alone cannot
   * confirm that an int names one of these entries.
   */
  public static final int view_webview_progress_layer = 0x7f080717;

  /**
   * Keeps instances from being created. Reading any of the constants above does not require this
   * class to be initialised, because javac substitutes their values at the point of use.
   */
  private R$drawable() {}
}
