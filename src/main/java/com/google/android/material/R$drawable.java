/*
 * Maps drawable names to int IDs and stores them as public static fields of one abstract class
 * with no methods. Other code reads a field to get its ID, so whatever value the field holds at
 * the time of the read is the value used. Every value in this class shares the upper 16 bits
 * 0x7f08 and differs only in the lower 16 bits. Values rise in the same order as the names in this
 * listing, but the sequence has gaps.
 */
package com.google.android.material;

/**
 * Being abstract, the class cannot be instantiated. It is only a holder for the static fields. The
 * fields are not final, so they are not compile-time constants: the compiler does not inline them,
 * each use reads the field at run time, and none can serve as a switch case label. Any code may
 * also assign a new value, and that change is then seen by every later reader.
 */
public abstract class R$drawable {
   /**
    * This run of 79 fields is contiguous: it starts at lower half 0x0085 and ends at 0x00d3 on
    * abc_vector_test, and 0xd3 minus 0x85 is 78, plus one gives 79. Within this run only, the next
    * ID is the previous one plus one.
    */
   public static int abc_ab_share_pack_mtrl_alpha = 0x7f080085;
   public static int abc_action_bar_item_background_material = 0x7f080086;
   public static int abc_btn_borderless_material = 0x7f080087;
   public static int abc_btn_check_material = 0x7f080088;
   public static int abc_btn_check_material_anim = 0x7f080089;
   public static int abc_btn_check_to_on_mtrl_000 = 0x7f08008a;
   public static int abc_btn_check_to_on_mtrl_015 = 0x7f08008b;
   public static int abc_btn_colored_material = 0x7f08008c;
   public static int abc_btn_default_mtrl_shape = 0x7f08008d;
   public static int abc_btn_radio_material = 0x7f08008e;
   public static int abc_btn_radio_material_anim = 0x7f08008f;
   public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080090;
   public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080091;
   public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080092;
   public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080093;
   public static int abc_cab_background_internal_bg = 0x7f080094;
   public static int abc_cab_background_top_material = 0x7f080095;
   public static int abc_cab_background_top_mtrl_alpha = 0x7f080096;
   public static int abc_control_background_material = 0x7f080097;
   public static int abc_dialog_material_background = 0x7f080098;
   public static int abc_edit_text_material = 0x7f080099;
   public static int abc_ic_ab_back_material = 0x7f08009a;
   public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08009b;
   public static int abc_ic_clear_material = 0x7f08009c;
   public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08009d;
   public static int abc_ic_go_search_api_material = 0x7f08009e;
   public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08009f;
   public static int abc_ic_menu_cut_mtrl_alpha = 0x7f0800a0;
   public static int abc_ic_menu_overflow_material = 0x7f0800a1;
   public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800a2;
   public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800a3;
   public static int abc_ic_menu_share_mtrl_alpha = 0x7f0800a4;
   public static int abc_ic_search_api_material = 0x7f0800a5;
   public static int abc_ic_voice_search_api_material = 0x7f0800a6;
   public static int abc_item_background_holo_dark = 0x7f0800a7;
   public static int abc_item_background_holo_light = 0x7f0800a8;
   public static int abc_list_divider_material = 0x7f0800a9;
   public static int abc_list_divider_mtrl_alpha = 0x7f0800aa;
   public static int abc_list_focused_holo = 0x7f0800ab;
   public static int abc_list_longpressed_holo = 0x7f0800ac;
   public static int abc_list_pressed_holo_dark = 0x7f0800ad;
   public static int abc_list_pressed_holo_light = 0x7f0800ae;
   public static int abc_list_selector_background_transition_holo_dark = 0x7f0800af;
   public static int abc_list_selector_background_transition_holo_light = 0x7f0800b0;
   public static int abc_list_selector_disabled_holo_dark = 0x7f0800b1;
   public static int abc_list_selector_disabled_holo_light = 0x7f0800b2;
   public static int abc_list_selector_holo_dark = 0x7f0800b3;
   public static int abc_list_selector_holo_light = 0x7f0800b4;
   public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800b5;
   public static int abc_popup_background_mtrl_mult = 0x7f0800b6;
   public static int abc_ratingbar_indicator_material = 0x7f0800b7;
   public static int abc_ratingbar_material = 0x7f0800b8;
   public static int abc_ratingbar_small_material = 0x7f0800b9;
   public static int abc_scrubber_control_off_mtrl_alpha = 0x7f0800ba;
   public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800bb;
   public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800bc;
   public static int abc_scrubber_primary_mtrl_alpha = 0x7f0800bd;
   public static int abc_scrubber_track_mtrl_alpha = 0x7f0800be;
   public static int abc_seekbar_thumb_material = 0x7f0800bf;
   public static int abc_seekbar_tick_mark_material = 0x7f0800c0;
   public static int abc_seekbar_track_material = 0x7f0800c1;
   public static int abc_spinner_mtrl_am_alpha = 0x7f0800c2;
   public static int abc_spinner_textfield_background_material = 0x7f0800c3;
   public static int abc_star_black_48dp = 0x7f0800c4;
   public static int abc_star_half_black_48dp = 0x7f0800c5;
   public static int abc_switch_thumb_material = 0x7f0800c6;
   public static int abc_switch_track_mtrl_alpha = 0x7f0800c7;
   public static int abc_tab_indicator_material = 0x7f0800c8;
   public static int abc_tab_indicator_mtrl_alpha = 0x7f0800c9;
   public static int abc_text_cursor_material = 0x7f0800ca;
   public static int abc_text_select_handle_left_mtrl = 0x7f0800cb;
   public static int abc_text_select_handle_middle_mtrl = 0x7f0800cc;
   public static int abc_text_select_handle_right_mtrl = 0x7f0800cd;
   public static int abc_textfield_activated_mtrl_alpha = 0x7f0800ce;
   public static int abc_textfield_default_mtrl_alpha = 0x7f0800cf;
   public static int abc_textfield_search_activated_mtrl_alpha = 0x7f0800d0;
   public static int abc_textfield_search_default_mtrl_alpha = 0x7f0800d1;
   public static int abc_textfield_search_material = 0x7f0800d2;
   public static int abc_vector_test = 0x7f0800d3;
   /**
    * The run breaks here. The value jumps from 0x7f0800d3 to 0x7f080157, a gap of 0x84, which is
    * 132 unused values. Code must not derive one ID from another by adding an offset or step
    * through IDs by incrementing, because most numbers between fields belong to no field here.
    */
   public static int avd_hide_password = 0x7f080157;
   public static int avd_show_password = 0x7f080158;
   /**
    * These four values climb from 0x15f to 0x162. The next group resumes at 0x164, so 0x163 has no
    * field in this class.
    */
   public static int btn_checkbox_checked_mtrl = 0x7f08015f;
   public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080160;
   public static int btn_checkbox_unchecked_mtrl = 0x7f080161;
   public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080162;
   /**
    * These four checkbox-free radio entries are contiguous from 0x164 to 0x167. They are followed
    * by a jump to 0x1c4.
    */
   public static int btn_radio_off_mtrl = 0x7f080164;
   public static int btn_radio_off_to_on_mtrl_animation = 0x7f080165;
   public static int btn_radio_on_mtrl = 0x7f080166;
   public static int btn_radio_on_to_off_mtrl_animation = 0x7f080167;
   /**
    * These five values, 0x1c4 to 0x1c8, form one contiguous block.
    */
   public static int design_fab_background = 0x7f0801c4;
   public static int design_ic_visibility = 0x7f0801c5;
   public static int design_ic_visibility_off = 0x7f0801c6;
   public static int design_password_eye = 0x7f0801c7;
   public static int design_snackbar_background = 0x7f0801c8;
   /**
    * The ic_ entries are spread across several small blocks: 0x1f0, then 0x1f5 to 0x1fa, then
    * 0x1fc and 0x1fd, then 0x222 to 0x225, then 0x2af to 0x2b2, and finally 0x2b5. Checking that
    * an int lies between the first and last ic_ value therefore does not prove it matches one of
    * these fields.
    */
   public static int ic_arrow_back_black_24 = 0x7f0801f0;
   public static int ic_call_answer = 0x7f0801f5;
   public static int ic_call_answer_low = 0x7f0801f6;
   public static int ic_call_answer_video = 0x7f0801f7;
   public static int ic_call_answer_video_low = 0x7f0801f8;
   public static int ic_call_decline = 0x7f0801f9;
   public static int ic_call_decline_low = 0x7f0801fa;
   public static int ic_clear_black_24 = 0x7f0801fc;
   public static int ic_clock_black_24dp = 0x7f0801fd;
   public static int ic_keyboard_black_24dp = 0x7f080222;
   public static int ic_m3_chip_check = 0x7f080223;
   public static int ic_m3_chip_checked_circle = 0x7f080224;
   public static int ic_m3_chip_close = 0x7f080225;
   public static int ic_mtrl_checked_circle = 0x7f0802af;
   public static int ic_mtrl_chip_checked_black = 0x7f0802b0;
   public static int ic_mtrl_chip_checked_circle = 0x7f0802b1;
   public static int ic_mtrl_chip_close_circle = 0x7f0802b2;
   public static int ic_search_black_24 = 0x7f0802b5;
   /**
    * This single value, 0x2de, sits alone between the ic_ blocks and the m3_ block, which starts
    * at 0x2e3.
    */
   public static int indeterminate_static = 0x7f0802de;
   /**
    * The m3_ values run contiguously from 0x2e3 to 0x2ed. The material_ block then starts at
    * 0x2ef, which leaves 0x2ee without a field.
    */
   public static int m3_avd_hide_password = 0x7f0802e3;
   public static int m3_avd_show_password = 0x7f0802e4;
   public static int m3_bottom_sheet_drag_handle = 0x7f0802e5;
   public static int m3_password_eye = 0x7f0802e6;
   public static int m3_popupmenu_background_overlay = 0x7f0802e7;
   public static int m3_radiobutton_ripple = 0x7f0802e8;
   public static int m3_selection_control_ripple = 0x7f0802e9;
   public static int m3_tabs_background = 0x7f0802ea;
   public static int m3_tabs_line_indicator = 0x7f0802eb;
   public static int m3_tabs_rounded_line_indicator = 0x7f0802ec;
   public static int m3_tabs_transparent_background = 0x7f0802ed;
   /**
    * These ten values are contiguous, from 0x2ef to 0x2f8.
    */
   public static int material_cursor_drawable = 0x7f0802ef;
   public static int material_ic_calendar_black_24dp = 0x7f0802f0;
   public static int material_ic_clear_black_24dp = 0x7f0802f1;
   public static int material_ic_edit_black_24dp = 0x7f0802f2;
   public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802f3;
   public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802f4;
   public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802f5;
   public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802f6;
   public static int material_ic_menu_arrow_down_black_24dp = 0x7f0802f7;
   public static int material_ic_menu_arrow_up_black_24dp = 0x7f0802f8;
   /**
    * These 37 fields are contiguous, from 0x3c8 to 0x3ec: 0x3ec minus 0x3c8 is 36, plus one gives
    * 37. Their names are not in a simple state order; they follow the same name ordering as the
    * rest of the listing.
    */
   public static int mtrl_bottomsheet_drag_handle = 0x7f0803c8;
   public static int mtrl_checkbox_button = 0x7f0803c9;
   public static int mtrl_checkbox_button_checked_unchecked = 0x7f0803ca;
   public static int mtrl_checkbox_button_icon = 0x7f0803cb;
   public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0803cc;
   public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0803cd;
   public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0803ce;
   public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0803cf;
   public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0803d0;
   public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0803d1;
   public static int mtrl_checkbox_button_unchecked_checked = 0x7f0803d2;
   public static int mtrl_dialog_background = 0x7f0803d3;
   public static int mtrl_dropdown_arrow = 0x7f0803d4;
   public static int mtrl_ic_arrow_drop_down = 0x7f0803d5;
   public static int mtrl_ic_arrow_drop_up = 0x7f0803d6;
   public static int mtrl_ic_cancel = 0x7f0803d7;
   public static int mtrl_ic_check_mark = 0x7f0803d8;
   public static int mtrl_ic_checkbox_checked = 0x7f0803d9;
   public static int mtrl_ic_checkbox_unchecked = 0x7f0803da;
   public static int mtrl_ic_error = 0x7f0803db;
   public static int mtrl_ic_indeterminate = 0x7f0803dc;
   public static int mtrl_navigation_bar_item_background = 0x7f0803dd;
   public static int mtrl_popupmenu_background = 0x7f0803de;
   public static int mtrl_popupmenu_background_overlay = 0x7f0803df;
   public static int mtrl_switch_thumb = 0x7f0803e0;
   public static int mtrl_switch_thumb_checked = 0x7f0803e1;
   public static int mtrl_switch_thumb_checked_pressed = 0x7f0803e2;
   public static int mtrl_switch_thumb_checked_unchecked = 0x7f0803e3;
   public static int mtrl_switch_thumb_pressed = 0x7f0803e4;
   public static int mtrl_switch_thumb_pressed_checked = 0x7f0803e5;
   public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0803e6;
   public static int mtrl_switch_thumb_unchecked = 0x7f0803e7;
   public static int mtrl_switch_thumb_unchecked_checked = 0x7f0803e8;
   public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0803e9;
   public static int mtrl_switch_track = 0x7f0803ea;
   public static int mtrl_switch_track_decoration = 0x7f0803eb;
   public static int mtrl_tabs_default_indicator = 0x7f0803ec;
   /**
    * This value, 0x400, is followed directly by the notification_ block, which continues
    * contiguously through 0x409.
    */
   public static int navigation_empty_icon = 0x7f080400;
   public static int notification_action_background = 0x7f080401;
   public static int notification_bg = 0x7f080402;
   public static int notification_bg_low = 0x7f080403;
   public static int notification_bg_low_normal = 0x7f080404;
   public static int notification_bg_low_pressed = 0x7f080405;
   public static int notification_bg_normal = 0x7f080406;
   public static int notification_bg_normal_pressed = 0x7f080407;
   public static int notification_icon_background = 0x7f080408;
   public static int notification_oversize_large_icon_bg = 0x7f080409;
   /**
    * The value resumes at 0x40e after 0x409, so 0x40a to 0x40d have no field here. The four fields
    * from this line onward are contiguous through 0x411.
    */
   public static int notification_template_icon_bg = 0x7f08040e;
   public static int notification_template_icon_low_bg = 0x7f08040f;
   public static int notification_tile_bg = 0x7f080410;
   public static int notify_panel_notification_icon_bg = 0x7f080411;
   /**
    * This value, 0x475, stands apart from both its neighbours. The value 0x476 before the next
    * field has no field in this class.
    */
   public static int test_level_drawable = 0x7f080475;
   /**
    * These last two values, 0x477 and 0x478, are the highest IDs in this class.
    */
   public static int tooltip_frame_dark = 0x7f080477;
   public static int tooltip_frame_light = 0x7f080478;
}
