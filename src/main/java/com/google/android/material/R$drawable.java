/*
 * Maps each drawable name to a fixed int identifier, one public static final field per name, so
 * code can refer to a drawable through a symbolic field rather than a literal number. Nothing is
 * computed at run time and no state changes, so no order of calls matters. Fields appear in
 * alphabetical order of name, and their values rise strictly down the file, so every value is
 * distinct. The class cannot be instantiated and serves only as a namespace read through its name.
 */
package com.google.android.material;

/**
 * Declared final and paired with a private constructor, so it can be neither subclassed nor
 * instantiated. The dollar sign is an ordinary Java identifier character, so references must use
 * the name exactly as written here.
 */
public final class R$drawable {
  /**
   * Each field is a static final int set from a literal, which makes it a compile-time constant
   * that the Java compiler copies into every class that reads it. A changed number here therefore
   * reaches callers only after they are recompiled as well.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  
  /**
   * Values step by one through this first run of names: abc_ab_share_pack_mtrl_alpha is 2131230727
   * and this field is 2131230728. That pattern holds only for the run, not for the whole class.
   */
  public static final int abc_action_bar_item_background_material = 2131230728;
  
  public static final int abc_btn_borderless_material = 2131230729;
  
  public static final int abc_btn_check_material = 2131230730;
  
  public static final int abc_btn_check_material_anim = 2131230731;
  
  /**
   * Numeric-looking name suffixes say nothing about the values. This field is 2131230732 and the
   * next is 2131230733, adjacent even though the suffixes differ by 15. One identifier must never
   * be derived from another by arithmetic on the name.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
  
  public static final int abc_btn_colored_material = 2131230734;
  
  public static final int abc_btn_default_mtrl_shape = 2131230735;
  
  public static final int abc_btn_radio_material = 2131230736;
  
  public static final int abc_btn_radio_material_anim = 2131230737;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
  
  public static final int abc_cab_background_internal_bg = 2131230742;
  
  public static final int abc_cab_background_top_material = 2131230743;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
  
  public static final int abc_control_background_material = 2131230745;
  
  public static final int abc_dialog_material_background = 2131230746;
  
  public static final int abc_edit_text_material = 2131230747;
  
  public static final int abc_ic_ab_back_material = 2131230748;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
  
  public static final int abc_ic_clear_material = 2131230750;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
  
  public static final int abc_ic_go_search_api_material = 2131230752;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
  
  public static final int abc_ic_menu_overflow_material = 2131230755;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
  
  public static final int abc_ic_search_api_material = 2131230759;
  
  public static final int abc_ic_star_black_16dp = 2131230760;
  
  public static final int abc_ic_star_black_36dp = 2131230761;
  
  public static final int abc_ic_star_black_48dp = 2131230762;
  
  public static final int abc_ic_star_half_black_16dp = 2131230763;
  
  public static final int abc_ic_star_half_black_36dp = 2131230764;
  
  public static final int abc_ic_star_half_black_48dp = 2131230765;
  
  public static final int abc_ic_voice_search_api_material = 2131230766;
  
  public static final int abc_item_background_holo_dark = 2131230767;
  
  public static final int abc_item_background_holo_light = 2131230768;
  
  public static final int abc_list_divider_material = 2131230769;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230770;
  
  public static final int abc_list_focused_holo = 2131230771;
  
  public static final int abc_list_longpressed_holo = 2131230772;
  
  public static final int abc_list_pressed_holo_dark = 2131230773;
  
  public static final int abc_list_pressed_holo_light = 2131230774;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230776;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230777;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230778;
  
  public static final int abc_list_selector_holo_dark = 2131230779;
  
  public static final int abc_list_selector_holo_light = 2131230780;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
  
  public static final int abc_popup_background_mtrl_mult = 2131230782;
  
  public static final int abc_ratingbar_indicator_material = 2131230783;
  
  public static final int abc_ratingbar_material = 2131230784;
  
  public static final int abc_ratingbar_small_material = 2131230785;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
  
  public static final int abc_seekbar_thumb_material = 2131230791;
  
  public static final int abc_seekbar_tick_mark_material = 2131230792;
  
  public static final int abc_seekbar_track_material = 2131230793;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230794;
  
  public static final int abc_spinner_textfield_background_material = 2131230795;
  
  public static final int abc_switch_thumb_material = 2131230796;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230797;
  
  public static final int abc_tab_indicator_material = 2131230798;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
  
  public static final int abc_text_cursor_material = 2131230800;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
  
  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
  
  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230808;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
  
  public static final int abc_textfield_search_material = 2131230811;
  
  /**
   * This ends the first unbroken run, which climbs from 2131230727 to 2131230812 with no gaps.
   */
  public static final int abc_vector_test = 2131230812;
  
  /**
   * The step from abc_vector_test, 2131230812, to this field, 2131230814, is two rather than one.
   * A field's position in the list cannot be turned into its value, so code must read the field
   * itself.
   */
  public static final int avd_hide_password = 2131230814;
  
  public static final int avd_show_password = 2131230815;
  
  /**
   * Another jump: avd_show_password is 2131230815 and this field is 2131230833, a difference of
   * 18. A loop from a base value would land on numbers that no field here holds.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230833;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230834;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131230835;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230836;
  
  /**
   * A gap of three separates btn_checkbox_unchecked_to_checked_mtrl_animation, 2131230836, from
   * this field, 2131230839.
   */
  public static final int btn_radio_off_mtrl = 2131230839;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230840;
  
  public static final int btn_radio_on_mtrl = 2131230841;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230842;
  
  /**
   * The design_ group starts at 2131230854 and runs without gaps to 2131230859 at
   * design_snackbar_background.
   */
  public static final int design_bottom_navigation_item_background = 2131230854;
  
  public static final int design_fab_background = 2131230855;
  
  public static final int design_ic_visibility = 2131230856;
  
  public static final int design_ic_visibility_off = 2131230857;
  
  public static final int design_password_eye = 2131230858;
  
  public static final int design_snackbar_background = 2131230859;
  
  /**
   * The largest step so far: design_snackbar_background is 2131230859 and this field is
   * 2131231275, a difference of 416. Ordering by name and ordering by value still agree.
   */
  public static final int ic_clock_black_24dp = 2131231275;
  
  public static final int ic_keyboard_black_24dp = 2131231282;
  
  /**
   * From ic_keyboard_black_24dp at 2131231282 to this field at 2131231285 the step is three. The
   * four ic_mtrl_ fields then run consecutively to 2131231288.
   */
  public static final int ic_mtrl_checked_circle = 2131231285;
  
  public static final int ic_mtrl_chip_checked_black = 2131231286;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231287;
  
  public static final int ic_mtrl_chip_close_circle = 2131231288;
  
  /**
   * This field, 2131232237, lies 949 above ic_mtrl_chip_close_circle at 2131231288. The material_
   * names from here run consecutively to 2131232246.
   */
  public static final int material_cursor_drawable = 2131232237;
  
  public static final int material_ic_calendar_black_24dp = 2131232238;
  
  public static final int material_ic_clear_black_24dp = 2131232239;
  
  public static final int material_ic_edit_black_24dp = 2131232240;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232241;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232242;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232243;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232244;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131232245;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131232246;
  
  /**
   * mtrl_dialog_background at 2131232259 is 13 above material_ic_menu_arrow_up_black_24dp at
   * 2131232246.
   */
  public static final int mtrl_dialog_background = 2131232259;
  
  public static final int mtrl_dropdown_arrow = 2131232260;
  
  public static final int mtrl_ic_arrow_drop_down = 2131232261;
  
  public static final int mtrl_ic_arrow_drop_up = 2131232262;
  
  public static final int mtrl_ic_cancel = 2131232263;
  
  public static final int mtrl_ic_error = 2131232264;
  
  public static final int mtrl_popupmenu_background = 2131232265;
  
  public static final int mtrl_popupmenu_background_dark = 2131232266;
  
  public static final int mtrl_tabs_default_indicator = 2131232267;
  
  /**
   * The step from mtrl_tabs_default_indicator, 2131232267, to this field, 2131232269, is two. The
   * notification and notify fields then continue one apart up to 2131232281.
   */
  public static final int navigation_empty_icon = 2131232269;
  
  public static final int notification_action_background = 2131232270;
  
  public static final int notification_bg = 2131232271;
  
  public static final int notification_bg_low = 2131232272;
  
  public static final int notification_bg_low_normal = 2131232273;
  
  public static final int notification_bg_low_pressed = 2131232274;
  
  public static final int notification_bg_normal = 2131232275;
  
  public static final int notification_bg_normal_pressed = 2131232276;
  
  public static final int notification_icon_background = 2131232277;
  
  public static final int notification_template_icon_bg = 2131232278;
  
  public static final int notification_template_icon_low_bg = 2131232279;
  
  public static final int notification_tile_bg = 2131232280;
  
  public static final int notify_panel_notification_icon_bg = 2131232281;
  
  /**
   * test_custom_background, at 2131232507, lies 226 above notify_panel_notification_icon_bg at
   * 2131232281.
   */
  public static final int test_custom_background = 2131232507;
  
  /**
   * The two tooltip_frame fields are consecutive, 2131232510 and 2131232511, three above
   * test_custom_background. 2131232511 is the largest value here, and it belongs to the last field
   * in alphabetical order.
   */
  public static final int tooltip_frame_dark = 2131232510;
  
  public static final int tooltip_frame_light = 2131232511;
  
  /**
   * The class's only constructor is private and empty, so no code outside the class can create an
   * instance. Every field is static, so an instance would carry nothing anyway.
   */
  private R$drawable() {}
}
