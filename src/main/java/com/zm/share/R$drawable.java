/*
 * Holds integer identifiers for drawable resources, one public static final int per name, for code
 * that looks drawables up by id instead of by name. The class has no behaviour and no mutable
 * state: it is final, every field is a compile-time constant, and a private constructor stops
 * instances from being made, so the constants are only read as static members. Values rise in the
 * same order the field names sort, but with gaps, so neither position nor spacing can be used to
 * derive one id from another.
 */
package com.zm.share;

/**
 * A top-level final class whose name contains a dollar sign, which Java allows in identifiers, so
 * callers refer to it as R$drawable directly. Being final, it cannot be subclassed to add or
 * shadow constants.
 */
public final class R$drawable {
  /**
   * Each field is a constant variable, so javac copies its value into every class that reads it
   * when that class is compiled. Changing a number here without recompiling those readers leaves
   * them holding the old number. The same property lets these names appear as case labels in a
   * switch.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;

  public static final int abc_action_bar_item_background_material=0x7f080008;

  public static final int abc_btn_borderless_material=0x7f080009;

  public static final int abc_btn_check_material=0x7f08000A;

  /**
   * Every value lies between 0x7f080007 and 0x7f08071C, below Integer.MAX_VALUE, so each is a
   * positive int. A caller that uses 0 or a negative number to mean no drawable cannot collide
   * with any field here.
   */
  public static final int abc_btn_check_material_anim=0x7f08000B;

  public static final int abc_btn_check_to_on_mtrl_000=0x7f08000C;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f08000D;

  public static final int abc_btn_colored_material=0x7f08000E;

  public static final int abc_btn_default_mtrl_shape=0x7f08000F;

  public static final int abc_btn_radio_material=0x7f080010;

  public static final int abc_btn_radio_material_anim=0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080015;

  public static final int abc_cab_background_internal_bg=0x7f080016;

  public static final int abc_cab_background_top_material=0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f080018;

  public static final int abc_control_background_material=0x7f080019;

  public static final int abc_dialog_material_background=0x7f08001A;

  public static final int abc_edit_text_material=0x7f08001B;

  public static final int abc_ic_ab_back_material=0x7f08001C;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001D;

  public static final int abc_ic_clear_material=0x7f08001E;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001F;

  public static final int abc_ic_go_search_api_material=0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;

  public static final int abc_ic_menu_overflow_material=0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;

  public static final int abc_ic_search_api_material=0x7f080027;

  public static final int abc_ic_star_black_16dp=0x7f080028;

  public static final int abc_ic_star_black_36dp=0x7f080029;

  public static final int abc_ic_star_black_48dp=0x7f08002A;

  public static final int abc_ic_star_half_black_16dp=0x7f08002B;

  public static final int abc_ic_star_half_black_36dp=0x7f08002C;

  public static final int abc_ic_star_half_black_48dp=0x7f08002D;

  public static final int abc_ic_voice_search_api_material=0x7f08002E;

  public static final int abc_item_background_holo_dark=0x7f08002F;

  public static final int abc_item_background_holo_light=0x7f080030;

  public static final int abc_list_divider_material=0x7f080031;

  public static final int abc_list_divider_mtrl_alpha=0x7f080032;

  public static final int abc_list_focused_holo=0x7f080033;

  public static final int abc_list_longpressed_holo=0x7f080034;

  public static final int abc_list_pressed_holo_dark=0x7f080035;

  public static final int abc_list_pressed_holo_light=0x7f080036;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light=0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark=0x7f080039;

  public static final int abc_list_selector_disabled_holo_light=0x7f08003A;

  public static final int abc_list_selector_holo_dark=0x7f08003B;

  public static final int abc_list_selector_holo_light=0x7f08003C;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003D;

  public static final int abc_popup_background_mtrl_mult=0x7f08003E;

  public static final int abc_ratingbar_indicator_material=0x7f08003F;

  public static final int abc_ratingbar_material=0x7f080040;

  public static final int abc_ratingbar_small_material=0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f080046;

  public static final int abc_seekbar_thumb_material=0x7f080047;

  public static final int abc_seekbar_tick_mark_material=0x7f080048;

  public static final int abc_seekbar_track_material=0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha=0x7f08004A;

  public static final int abc_spinner_textfield_background_material=0x7f08004B;

  public static final int abc_switch_thumb_material=0x7f08004C;

  public static final int abc_switch_track_mtrl_alpha=0x7f08004D;

  public static final int abc_tab_indicator_material=0x7f08004E;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f08004F;

  public static final int abc_text_cursor_material=0x7f080050;

  public static final int abc_text_select_handle_left_mtrl_dark=0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light=0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light=0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark=0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light=0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha=0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f08005A;

  public static final int abc_textfield_search_material=0x7f08005B;

  public static final int abc_vector_test=0x7f08005C;

  /**
   * The sequence skips 0x7f08005D between abc_vector_test at 0x7f08005C and this field at
   * 0x7f08005E, so no field holds that value. Stepping from one id to the next by adding 1 would
   * produce a number this class does not define.
   */
  public static final int avd_hide_password=0x7f08005E;

  public static final int avd_show_password=0x7f08005F;

  public static final int base_load_error=0x7f080060;

  public static final int base_load_placeholder=0x7f080061;

  public static final int bg_dialog_album_items_background_easy_photos=0x7f080062;

  public static final int bg_dialog_loading_easy_photos=0x7f080063;

  public static final int bg_menu_done_easy_photos=0x7f080064;

  public static final int bg_second_level_menu_easy_photos=0x7f080065;

  public static final int bg_seek_bar_alpha_easy_photos=0x7f080066;

  public static final int bg_select_false_easy_photos=0x7f080067;

  public static final int bg_select_false_unable_easy_photos=0x7f080068;

  public static final int bg_select_true_easy_photos=0x7f080069;

  public static final int bg_selected_frame_easy_photos=0x7f08006A;

  public static final int bg_selected_frame_puzzle_easy_photos=0x7f08006B;

  public static final int bg_text_sticker_editor_easy_photos=0x7f08006C;

  /**
   * Another skip: the last bg_ entry is 0x7f08006C and this one is 0x7f08006E, leaving 0x7f08006D
   * unassigned here.
   */
  public static final int brvah_sample_footer_loading=0x7f08006E;

  public static final int brvah_sample_footer_loading_progress=0x7f08006F;

  public static final int btn_checkbox_checked_mtrl=0x7f080071;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080072;

  public static final int btn_checkbox_unchecked_mtrl=0x7f080073;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080074;

  /**
   * The checkbox entries end at 0x7f080074 and the radio entries start at 0x7f080077, so
   * 0x7f080075 and 0x7f080076 are absent. Ordering by value still matches ordering by name.
   */
  public static final int btn_radio_off_mtrl=0x7f080077;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f080078;

  public static final int btn_radio_on_mtrl=0x7f080079;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f08007A;

  /**
   * Fields are referenced by exact identifier, so renaming one breaks every reference to it at
   * compile time, while reordering the declarations changes nothing.
   */
  public static final int dafault_indexBar_background=0x7f080084;

  public static final int design_bottom_navigation_item_background=0x7f080086;

  public static final int design_fab_background=0x7f080087;

  public static final int design_ic_visibility=0x7f080088;

  public static final int design_ic_visibility_off=0x7f080089;

  public static final int design_password_eye=0x7f08008A;

  public static final int design_snackbar_background=0x7f08008B;

  /**
   * This is the widest jump in the table. design_snackbar_background is 0x7f08008B (139) and this
   * field is 0x7f080221 (545), a difference of 406 with no field in between. Across the whole
   * class, 205 fields span 1814 possible values, so an array indexed by value minus 0x7f080007
   * would be almost nine tenths empty. A map or a switch fits these keys better.
   */
  public static final int ic_album_item_choose_easy_photos=0x7f080221;

  public static final int ic_album_items_name_easy_photos=0x7f080222;

  public static final int ic_arrow_back_easy_photos=0x7f080223;

  public static final int ic_arrow_down_easy_photos=0x7f080224;

  public static final int ic_arrow_up_easy_photos=0x7f080225;

  /**
   * The ic_ run is not contiguous either. 0x7f080226 is missing after the arrow entries, and
   * 0x7f08022F and 0x7f08023B are missing further down.
   */
  public static final int ic_black_easy_photos=0x7f080227;

  public static final int ic_blue_easy_photos=0x7f080228;

  public static final int ic_camera_easy_photos=0x7f080229;

  public static final int ic_clear_easy_photos=0x7f08022A;

  public static final int ic_clock_black_24dp=0x7f08022B;

  public static final int ic_cyan_easy_photos=0x7f08022C;

  public static final int ic_delete_easyy_photos=0x7f08022D;

  public static final int ic_edit_easy_photos=0x7f08022E;

  public static final int ic_gray_easy_photos=0x7f080230;

  public static final int ic_green_easy_photos=0x7f080231;

  public static final int ic_keyboard_black_24dp=0x7f080232;

  public static final int ic_launcher_background=0x7f080233;

  public static final int ic_launcher_foreground=0x7f080234;

  public static final int ic_mtrl_checked_circle=0x7f080235;

  public static final int ic_mtrl_chip_checked_black=0x7f080236;

  public static final int ic_mtrl_chip_checked_circle=0x7f080237;

  public static final int ic_mtrl_chip_close_circle=0x7f080238;

  public static final int ic_notifications_easy_photos=0x7f080239;

  public static final int ic_orange_easy_photos=0x7f08023A;

  public static final int ic_play_easy_photos=0x7f08023C;

  public static final int ic_purple_easy_photos=0x7f08023D;

  public static final int ic_puzzle_corner_easy_photos=0x7f08023E;

  public static final int ic_puzzle_flip_easy_photos=0x7f08023F;

  public static final int ic_puzzle_mirror_easy_photos=0x7f080240;

  public static final int ic_puzzle_padding_easy_photos=0x7f080241;

  public static final int ic_puzzle_replace_easy_photos=0x7f080242;

  public static final int ic_puzzle_rotate_easy_photos=0x7f080243;

  public static final int ic_red_easy_photos=0x7f080244;

  public static final int ic_selector_easy_photos=0x7f080245;

  public static final int ic_selector_true_easy_photos=0x7f080246;

  public static final int ic_settings_easy_photos=0x7f080247;

  public static final int ic_white_easy_photos=0x7f080248;

  public static final int ic_yelow_easy_photos=0x7f080249;

  /**
   * Values jump from 0x7f080249 for the last ic_ entry to 0x7f080266 here.
   */
  public static final int indexable_bg_center_overlay=0x7f080266;

  public static final int indexable_bg_md_overlay=0x7f080267;

  /**
   * This field sits far from both neighbours: 0x7f080267 comes before it and 0x7f0805ED after it.
   */
  public static final int layer_place_holder=0x7f08041E;

  public static final int material_cursor_drawable=0x7f0805ED;

  public static final int material_ic_calendar_black_24dp=0x7f0805EE;

  public static final int material_ic_clear_black_24dp=0x7f0805EF;

  public static final int material_ic_edit_black_24dp=0x7f0805F0;

  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f0805F1;

  public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f0805F2;

  public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f0805F3;

  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f0805F4;

  public static final int material_ic_menu_arrow_down_black_24dp=0x7f0805F5;

  public static final int material_ic_menu_arrow_up_black_24dp=0x7f0805F6;

  /**
   * The mtrl_ group starts at 0x7f080603, leaving a gap of twelve values after the last material_
   * entry at 0x7f0805F6.
   */
  public static final int mtrl_dialog_background=0x7f080603;

  public static final int mtrl_dropdown_arrow=0x7f080604;

  public static final int mtrl_ic_arrow_drop_down=0x7f080605;

  public static final int mtrl_ic_arrow_drop_up=0x7f080606;

  public static final int mtrl_ic_cancel=0x7f080607;

  public static final int mtrl_ic_error=0x7f080608;

  public static final int mtrl_popupmenu_background=0x7f080609;

  public static final int mtrl_popupmenu_background_dark=0x7f08060A;

  public static final int mtrl_tabs_default_indicator=0x7f08060B;

  /**
   * From here through notify_panel_notification_icon_bg the values run without a gap, 0x7f08060D
   * to 0x7f080619. That is thirteen consecutive numbers for thirteen fields, and it is the longest
   * unbroken run in the class.
   */
  public static final int navigation_empty_icon=0x7f08060D;

  public static final int notification_action_background=0x7f08060E;

  public static final int notification_bg=0x7f08060F;

  public static final int notification_bg_low=0x7f080610;

  public static final int notification_bg_low_normal=0x7f080611;

  public static final int notification_bg_low_pressed=0x7f080612;

  public static final int notification_bg_normal=0x7f080613;

  public static final int notification_bg_normal_pressed=0x7f080614;

  public static final int notification_icon_background=0x7f080615;

  public static final int notification_template_icon_bg=0x7f080616;

  public static final int notification_template_icon_low_bg=0x7f080617;

  public static final int notification_tile_bg=0x7f080618;

  public static final int notify_panel_notification_icon_bg=0x7f080619;

  public static final int progress_bar_easy_photos=0x7f080661;

  /**
   * The three retry_ entries take 0x7f080663 to 0x7f080665 in a row, but 0x7f080662, between them
   * and progress_bar_easy_photos, is unassigned.
   */
  public static final int retry_btn_default=0x7f080663;

  public static final int retry_btn_press=0x7f080664;

  public static final int retry_btn_selector=0x7f080665;

  public static final int selector_pickerview_btn=0x7f08067D;

  /**
   * test_custom_background is 0x7f0806FB and the next field is 0x7f0806FD, so 0x7f0806FC is
   * skipped.
   */
  public static final int test_custom_background=0x7f0806FB;

  public static final int thumb_seek_bar_alpha_easy_photos=0x7f0806FD;

  public static final int tooltip_frame_dark=0x7f0806FE;

  public static final int tooltip_frame_light=0x7f0806FF;

  /**
   * After the tooltip entries end at 0x7f0806FF, values resume at 0x7f080715 and run consecutively
   * for the three view_ entries.
   */
  public static final int view_shape_progress_bg_drawable=0x7f080715;

  public static final int view_shape_progress_ing_drawable=0x7f080716;

  public static final int view_webview_progress_layer=0x7f080717;

  /**
   * The last two fields hold the highest values, 0x7f08071B and 0x7f08071C. A constant added after
   * them in name order would need a value above 0x7f08071C to keep the ascending pattern the rest
   * of the table follows.
   */
  public static final int weibosdk_common_shadow_top=0x7f08071B;

  public static final int weibosdk_empty_failed=0x7f08071C;

  /**
   * Private and empty, so no instance can be created outside the class, and nothing inside it
   * creates one. Declaring it also keeps Java from adding a public default constructor.
   */
  private R$drawable() {
  }
}
