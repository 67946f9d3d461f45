/*
 * Maps names to int identifiers through public static final fields; nothing here computes or
 * changes a value after class initialization. Every value has the upper half 0x7f08, and values
 * strictly increase in declaration order, so no two fields share a value. Most fields are
 * compile-time constants. Seven are blank finals whose values come from the static block, and
 * those values fit between their neighbours in the same ascending order. Readers use the fields
 * statically; there is no instance state.
 */
package app.resource;

/**
 * No constructor is declared, so the implicit public one exists, but an instance holds nothing;
 * every field is static.
 */
public final class DrawableIds {
	/**
	 * Callers get this value copied in at compile time, so they keep the old number until they are
	 * recompiled if it changes here.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
	public static final int abc_action_bar_item_background_material = 0x7f080008;
	public static final int abc_btn_borderless_material = 0x7f080009;
	public static final int abc_btn_check_material = 0x7f08000a;
	public static final int abc_btn_check_material_anim = 0x7f08000b;
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
	public static final int abc_btn_colored_material = 0x7f08000e;
	public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
	public static final int abc_btn_radio_material = 0x7f080010;
	public static final int abc_btn_radio_material_anim = 0x7f080011;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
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
	public static final int abc_ic_voice_search_api_material = 0x7f080028;
	public static final int abc_item_background_holo_dark = 0x7f080029;
	public static final int abc_item_background_holo_light = 0x7f08002a;
	public static final int abc_list_divider_material = 0x7f08002b;
	public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
	public static final int abc_list_focused_holo = 0x7f08002d;
	public static final int abc_list_longpressed_holo = 0x7f08002e;
	public static final int abc_list_pressed_holo_dark = 0x7f08002f;
	public static final int abc_list_pressed_holo_light = 0x7f080030;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
	public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
	public static final int abc_list_selector_holo_dark = 0x7f080035;
	public static final int abc_list_selector_holo_light = 0x7f080036;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
	public static final int abc_popup_background_mtrl_mult = 0x7f080038;
	public static final int abc_ratingbar_indicator_material = 0x7f080039;
	public static final int abc_ratingbar_material = 0x7f08003a;
	public static final int abc_ratingbar_small_material = 0x7f08003b;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
	public static final int abc_seekbar_thumb_material = 0x7f080041;
	public static final int abc_seekbar_tick_mark_material = 0x7f080042;
	public static final int abc_seekbar_track_material = 0x7f080043;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
	/**
	 * After 0x7f080045 the sequence skips to 0x7f080048, so 0x7f080046 and 0x7f080047 belong to no
	 * field in this class.
	 */
	public static final int abc_spinner_textfield_background_material = 0x7f080045;
	public static final int abc_switch_thumb_material = 0x7f080048;
	public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
	public static final int abc_tab_indicator_material = 0x7f08004a;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
	/**
	 * The next field jumps from 0x7f08004c to 0x7f080050, another span of values with no name
	 * here.
	 */
	public static final int abc_text_cursor_material = 0x7f08004c;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
	public static final int abc_textfield_search_material = 0x7f080054;
	/**
	 * The following value is 0x7f08005f, leaving 0x7f080056 through 0x7f08005e unnamed.
	 */
	public static final int abc_vector_test = 0x7f080055;
	public static final int avd_hide_password = 0x7f08005f;
	/**
	 * The largest gap so far follows, from 0x7f080060 to 0x7f080091.
	 */
	public static final int avd_show_password = 0x7f080060;
	public static final int btn_checkbox_checked_mtrl = 0x7f080091;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080092;
	public static final int btn_checkbox_unchecked_mtrl = 0x7f080093;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080094;
	public static final int btn_radio_off_mtrl = 0x7f080096;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080097;
	public static final int btn_radio_on_mtrl = 0x7f080098;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080099;
	public static final int design_fab_background = 0x7f0800dd;
	public static final int design_ic_visibility = 0x7f0800de;
	public static final int design_ic_visibility_off = 0x7f0800df;
	/**
	 * This field is a blank final that the static block sets to 0x7f0800e0, which falls between
	 * 0x7f0800df above and 0x7f0800e1 below and so keeps the ascending order.
	 */
	public static final int design_password_eye;
	public static final int design_snackbar_background = 0x7f0800e1;
	public static final int ic_clock_black_24dp = 0x7f080123;
	public static final int ic_keyboard_black_24dp = 0x7f080131;
	public static final int ic_mtrl_checked_circle = 0x7f080137;
	public static final int ic_mtrl_chip_checked_black = 0x7f080138;
	public static final int ic_mtrl_chip_checked_circle = 0x7f080139;
	public static final int ic_mtrl_chip_close_circle = 0x7f08013a;
	public static final int material_cursor_drawable = 0x7f08015e;
	/**
	 * This field is set in the static block to 0x7f08015f, between 0x7f08015e and 0x7f080160.
	 */
	public static final int material_ic_calendar_black_24dp;
	public static final int material_ic_clear_black_24dp = 0x7f080160;
	/**
	 * This field is set in the static block to 0x7f080161, which fills the slot between its two
	 * inline neighbours.
	 */
	public static final int material_ic_edit_black_24dp;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080162;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080163;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080164;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080165;
	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080166;
	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080167;
	public static final int mtrl_dialog_background = 0x7f08016d;
	/**
	 * This field gets 0x7f08016e in the static block. Since it is not a constant expression, it
	 * cannot appear as a switch case label or as an annotation element value.
	 */
	public static final int mtrl_dropdown_arrow;
	public static final int mtrl_ic_arrow_drop_down = 0x7f08016f;
	public static final int mtrl_ic_arrow_drop_up = 0x7f080170;
	/**
	 * This field gets 0x7f080171 in the static block, between 0x7f080170 and 0x7f080172.
	 */
	public static final int mtrl_ic_cancel;
	public static final int mtrl_ic_error = 0x7f080172;
	/**
	 * This field gets 0x7f080173 in the static block, just below 0x7f080174 on the next line.
	 */
	public static final int mtrl_navigation_bar_item_background;
	public static final int mtrl_popupmenu_background = 0x7f080174;
	public static final int mtrl_popupmenu_background_dark = 0x7f080175;
	public static final int mtrl_tabs_default_indicator = 0x7f080176;
	/**
	 * This field gets 0x7f08017a in the static block. That is above 0x7f080176 and below
	 * 0x7f080180, so 0x7f080177 to 0x7f08017f and 0x7f08017b to 0x7f08017f have no name here.
	 */
	public static final int navigation_empty_icon;
	public static final int notification_action_background = 0x7f080180;
	public static final int notification_bg = 0x7f080181;
	public static final int notification_bg_low = 0x7f080182;
	public static final int notification_bg_low_normal = 0x7f080183;
	public static final int notification_bg_low_pressed = 0x7f080184;
	public static final int notification_bg_normal = 0x7f080185;
	public static final int notification_bg_normal_pressed = 0x7f080186;
	public static final int notification_icon_background = 0x7f080187;
	public static final int notification_template_icon_bg = 0x7f080188;
	public static final int notification_template_icon_low_bg = 0x7f080189;
	public static final int notification_tile_bg = 0x7f08018a;
	public static final int notify_panel_notification_icon_bg = 0x7f08018b;
	/**
	 * The value jumps from 0x7f08018b to 0x7f0801d4 here.
	 */
	public static final int test_custom_background = 0x7f0801d4;
	public static final int tooltip_frame_dark = 0x7f0801d7;
	/**
	 * This holds the largest value in the class, 0x7f0801d8. It comes after 0x7f0801d7, leaving
	 * 0x7f0801d5 and 0x7f0801d6 unnamed.
	 */
	public static final int tooltip_frame_light = 0x7f0801d8;

	// Assigned at class initialization, so these are not compile-time constants.
	static {
		// This block runs once, during class initialization. Reading any of these seven fields
		// triggers that initialization, while reading an inline constant does not, because its
		// value is already copied into the reader. Each blank final must be assigned exactly once
		// here; leaving one out or assigning it twice fails to compile.
		design_password_eye = 0x7f0800e0;
		material_ic_calendar_black_24dp = 0x7f08015f;
		material_ic_edit_black_24dp = 0x7f080161;
		mtrl_dropdown_arrow = 0x7f08016e;
		mtrl_ic_cancel = 0x7f080171;
		mtrl_navigation_bar_item_background = 0x7f080173;
		// This is the last of the seven blank-final assignments. Any new blank-final field in this
		// class also needs its single assignment in this block.
		navigation_empty_icon = 0x7f08017a;
	}
}
