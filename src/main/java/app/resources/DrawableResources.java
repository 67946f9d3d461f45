/*
 * Holds a flat table of named int constants and nothing else: no methods, no instance state. Code
 * elsewhere refers to a drawable entry by reading one of these static fields. Values rise strictly
 * in the same order as the declarations, which also run alphabetically by name, and no two fields
 * share a value. Most fields get their value in the declaration itself. Only ic_cctv_pause and
 * ic_cctv_play are left blank and assigned in the static initializer at the bottom.
 */
package app.resources;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so Java supplies a default public
 * one; an instance would still carry no state, because every member is static.
 */
public final class DrawableResources
{
	/**
	 * A field with a literal initializer like this is a constant variable in Java, so the compiler
	 * copies the value into any class that reads it. Changing a number here has no effect on such
	 * classes until they are recompiled too.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
	public static final int abc_action_bar_item_background_material = 2131230728;
	public static final int abc_btn_borderless_material = 2131230729;
	public static final int abc_btn_check_material = 2131230730;
	public static final int abc_btn_check_material_anim = 2131230731;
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
	/**
	 * From abc_ab_share_pack_mtrl_alpha (2131230727) through abc_vector_test (2131230805),
	 * consecutive fields differ by exactly one: 79 names covering 79 consecutive values.
	 */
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
	public static final int abc_ic_voice_search_api_material = 2131230760;
	public static final int abc_item_background_holo_dark = 2131230761;
	public static final int abc_item_background_holo_light = 2131230762;
	public static final int abc_list_divider_material = 2131230763;
	public static final int abc_list_divider_mtrl_alpha = 2131230764;
	public static final int abc_list_focused_holo = 2131230765;
	public static final int abc_list_longpressed_holo = 2131230766;
	public static final int abc_list_pressed_holo_dark = 2131230767;
	public static final int abc_list_pressed_holo_light = 2131230768;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
	public static final int abc_list_selector_background_transition_holo_light = 2131230770;
	public static final int abc_list_selector_disabled_holo_dark = 2131230771;
	public static final int abc_list_selector_disabled_holo_light = 2131230772;
	public static final int abc_list_selector_holo_dark = 2131230773;
	public static final int abc_list_selector_holo_light = 2131230774;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
	public static final int abc_popup_background_mtrl_mult = 2131230776;
	public static final int abc_ratingbar_indicator_material = 2131230777;
	public static final int abc_ratingbar_material = 2131230778;
	public static final int abc_ratingbar_small_material = 2131230779;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
	public static final int abc_seekbar_thumb_material = 2131230785;
	public static final int abc_seekbar_tick_mark_material = 2131230786;
	public static final int abc_seekbar_track_material = 2131230787;
	public static final int abc_spinner_mtrl_am_alpha = 2131230788;
	public static final int abc_spinner_textfield_background_material = 2131230789;
	public static final int abc_star_black_48dp = 2131230790;
	public static final int abc_star_half_black_48dp = 2131230791;
	public static final int abc_switch_thumb_material = 2131230792;
	public static final int abc_switch_track_mtrl_alpha = 2131230793;
	public static final int abc_tab_indicator_material = 2131230794;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
	public static final int abc_text_cursor_material = 2131230796;
	public static final int abc_text_select_handle_left_mtrl = 2131230797;
	public static final int abc_text_select_handle_middle_mtrl = 2131230798;
	public static final int abc_text_select_handle_right_mtrl = 2131230799;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
	public static final int abc_textfield_default_mtrl_alpha = 2131230801;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
	public static final int abc_textfield_search_material = 2131230804;
	public static final int abc_vector_test = 2131230805;
	/**
	 * After the abc_ run the numbers jump: abc_vector_test is 2131230805 and avd_hide_password is
	 * 2131230815, a gap of 10. No value can be found by adding an offset to a neighbour, so always
	 * use the field name.
	 */
	public static final int avd_hide_password = 2131230815;
	public static final int avd_show_password = 2131230816;
	/**
	 * The bg_ fields show the same pattern: 2131230837 and 2131230838 are adjacent, then the run
	 * skips to 2131230844 through 2131230848 and then to 2131230855.
	 */
	public static final int bg_btn = 2131230837;
	public static final int bg_btn_circle = 2131230838;
	public static final int bg_outline = 2131230844;
	public static final int bg_outline_btn = 2131230845;
	public static final int bg_outline_btn_circle = 2131230846;
	public static final int bg_outline_circle = 2131230847;
	public static final int bg_outline_no_fill = 2131230848;
	public static final int bg_tab = 2131230855;
	/**
	 * The checkbox and radio entries are two runs of four, 2131230865–2131230868 and
	 * 2131230870–2131230873, with 2131230869 unused between them.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230865;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230866;
	public static final int btn_checkbox_unchecked_mtrl = 2131230867;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230868;
	public static final int btn_radio_off_mtrl = 2131230870;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230871;
	public static final int btn_radio_on_mtrl = 2131230872;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230873;
	public static final int circle_indicator_selected = 2131230897;
	public static final int circle_indicator_unselected = 2131230898;
	public static final int design_fab_background = 2131230941;
	public static final int design_ic_visibility = 2131230942;
	public static final int design_ic_visibility_off = 2131230943;
	public static final int design_password_eye = 2131230944;
	public static final int design_snackbar_background = 2131230945;
	/**
	 * In the ic_ group the gaps are irregular, for example ic_action_remove at 2131230993 followed
	 * by ic_camera at 2131231001.
	 */
	public static final int ic_action_add = 2131230992;
	public static final int ic_action_remove = 2131230993;
	public static final int ic_camera = 2131231001;
	public static final int ic_cctv = 2131231007;
	public static final int ic_cctv_expand = 2131231008;
	/**
	 * Blank final with no initializer. Java requires it to be assigned exactly once in the static
	 * block below. Because no initializer is present here, it is not a constant variable: other
	 * classes read the field at run time instead of copying the number in, and it cannot be used
	 * as a switch case label or an annotation value.
	 */
	public static final int ic_cctv_pause;
	/**
	 * Also a blank final assigned in the static block, so the same limits apply as for
	 * ic_cctv_pause.
	 */
	public static final int ic_cctv_play;
	/**
	 * The static block gives ic_cctv_pause 2131231009 and ic_cctv_play 2131231010. That fills the
	 * gap between ic_cctv_expand (2131231008) and this field (2131231011), so the four ic_cctv
	 * names plus this one form an unbroken run.
	 */
	public static final int ic_clock_black_24dp = 2131231011;
	public static final int ic_close = 2131231012;
	public static final int ic_code_scanner_auto_focus_off = 2131231014;
	public static final int ic_code_scanner_auto_focus_on = 2131231015;
	public static final int ic_code_scanner_flash_off = 2131231016;
	public static final int ic_code_scanner_flash_on = 2131231017;
	public static final int ic_expand_more_black_18dp = 2131231018;
	public static final int ic_flip_24 = 2131231020;
	public static final int ic_gallery = 2131231021;
	public static final int ic_item_camera = 2131231022;
	public static final int ic_keyboard_black_24dp = 2131231025;
	public static final int ic_mtrl_checked_circle = 2131231031;
	public static final int ic_mtrl_chip_checked_black = 2131231032;
	public static final int ic_mtrl_chip_checked_circle = 2131231033;
	public static final int ic_mtrl_chip_close_circle = 2131231034;
	public static final int ic_placeholder = 2131231036;
	public static final int ic_qr = 2131231037;
	public static final int ic_rotate_left_24 = 2131231040;
	public static final int ic_rotate_right_24 = 2131231041;
	public static final int ic_shuffle = 2131231042;
	/**
	 * The two logo_ fields sit at 2131231065 and 2131231066, well after ic_shuffle at 2131231042.
	 */
	public static final int logo_navbar_68x44_4x = 2131231065;
	public static final int logo_push_noti_120x120_4x = 2131231066;
	public static final int material_cursor_drawable = 2131231070;
	public static final int material_ic_calendar_black_24dp = 2131231071;
	public static final int material_ic_clear_black_24dp = 2131231072;
	public static final int material_ic_edit_black_24dp = 2131231073;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231074;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231075;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231076;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231077;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231078;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231079;
	/**
	 * The mtrl_ fields run consecutively from 2131231085 to 2131231094, one apart like the abc_
	 * run.
	 */
	public static final int mtrl_dialog_background = 2131231085;
	public static final int mtrl_dropdown_arrow = 2131231086;
	public static final int mtrl_ic_arrow_drop_down = 2131231087;
	public static final int mtrl_ic_arrow_drop_up = 2131231088;
	public static final int mtrl_ic_cancel = 2131231089;
	public static final int mtrl_ic_error = 2131231090;
	public static final int mtrl_navigation_bar_item_background = 2131231091;
	public static final int mtrl_popupmenu_background = 2131231092;
	public static final int mtrl_popupmenu_background_dark = 2131231093;
	public static final int mtrl_tabs_default_indicator = 2131231094;
	public static final int nav_log_out = 2131231097;
	public static final int navigation_empty_icon = 2131231098;
	/**
	 * The notification and notify_ fields are twelve consecutive values, 2131231104 through
	 * 2131231115.
	 */
	public static final int notification_action_background = 2131231104;
	public static final int notification_bg = 2131231105;
	public static final int notification_bg_low = 2131231106;
	public static final int notification_bg_low_normal = 2131231107;
	public static final int notification_bg_low_pressed = 2131231108;
	public static final int notification_bg_normal = 2131231109;
	public static final int notification_bg_normal_pressed = 2131231110;
	public static final int notification_icon_background = 2131231111;
	public static final int notification_template_icon_bg = 2131231112;
	public static final int notification_template_icon_low_bg = 2131231113;
	public static final int notification_tile_bg = 2131231114;
	public static final int notify_panel_notification_icon_bg = 2131231115;
	/**
	 * The system_ fields are not consecutive. Between system_alert_22x22_4x (2131231156) and
	 * system_cancel_22x22_4x (2131231159), two values are unused, and similar holes follow through
	 * system_upload_22x22_4x.
	 */
	public static final int system_add_circle_22x22_4x = 2131231155;
	public static final int system_alert_22x22_4x = 2131231156;
	public static final int system_cancel_22x22_4x = 2131231159;
	public static final int system_chevron_down_22x22_4x = 2131231162;
	public static final int system_chevron_left_22x22_4x = 2131231163;
	public static final int system_chevron_right_22x22_4x = 2131231164;
	public static final int system_chevron_up_22x22_4x = 2131231165;
	public static final int system_download_22x22_4x = 2131231167;
	public static final int system_edit_22x22_4x = 2131231168;
	public static final int system_help_22x22_4x = 2131231169;
	public static final int system_info_default_22x22_4x = 2131231171;
	public static final int system_more_22x22_4x = 2131231173;
	public static final int system_remove_22x22_4x = 2131231175;
	public static final int system_remove_solid_22x22_4x = 2131231177;
	public static final int system_upload_22x22_4x = 2131231182;
	/**
	 * The tab_bar_ fields, test_custom_background and text_link form one unbroken run from
	 * 2131231183 to 2131231189.
	 */
	public static final int tab_bar_dashboard_25x25_4x = 2131231183;
	public static final int tab_bar_lifestyle_25x25_4x = 2131231184;
	public static final int tab_bar_mycondo_community_25x25_4x = 2131231185;
	public static final int tab_bar_myhome_controls_25x25_4x = 2131231186;
	public static final int tab_bar_wallet_25x25_4x = 2131231187;
	public static final int test_custom_background = 2131231188;
	public static final int text_link = 2131231189;
	public static final int tooltip_frame_dark = 2131231191;
	public static final int tooltip_frame_light = 2131231192;
	public static final int top_nav_profile_22x22_4x = 2131231193;
	/**
	 * This is the last and highest value in the table, 2131231204. The gap before it, from
	 * 2131231193, is 11.
	 */
	public static final int white_radius = 2131231204;

	/**
	 * Runs once, when the class is initialized, and is the only place the two blank finals get
	 * their values. Removing either assignment, or adding a second one, makes the class fail to
	 * compile.
	 */
	static
	{
		// Places ic_cctv_pause at 2131231009, directly after ic_cctv_expand. It keeps the strictly
		// rising order and the rule that no two fields share a value.
		ic_cctv_pause = 2131231009;
		// Places ic_cctv_play at 2131231010, one above ic_cctv_pause and one below
		// ic_clock_black_24dp, so the order stays strictly rising.
		ic_cctv_play = 2131231010;
	}
}
