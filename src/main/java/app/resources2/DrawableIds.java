/*
 * Maps names to fixed int ids and has no behavior: callers only read its public static final
 * fields. Most fields get a constant initializer on their declaration, which makes them
 * compile-time constants that javac copies into every class that reads them. The twenty-eight
 * fields declared first are blank finals that get their value in the static block at the end.
 * Readers fetch those at run time, and the first such read runs that block. Beyond that one-time
 * class initialization there is no shared state and no call order to keep.
 */
package app.resources2;

/**
 * Declared final so no subclass can exist, and every member is static, so each id is read as
 * DrawableIds.name.
 */
public final class DrawableIds {
    /**
     * Blank final: it has no initializer here and must be assigned exactly once in the static
     * block below, or compilation fails. Because it is not a constant variable, it cannot be a
     * switch case label or an annotation element value, and reading it forces this class to
     * initialize first. Its value, 0x7f080063, falls between banner_topbar (0x7f080062) and
     * bg_aircon_fan_speed_1 (0x7f080068) in the constant list, so both kinds of field draw from
     * one sequence of values.
     */
    public static final int batt_empty_40x40_4x;
    public static final int batt_full_40x40_4x;
    public static final int batt_onethird_40x40_4x;
    public static final int batt_twothirds_40x40_4x;
    /**
     * Assigned 0x7f08009b below, the single value between button_close (0x7f08009a) and
     * button_decrease_active_76x76_4x (0x7f08009c). A field moved from one group to the other must
     * carry its value with it, so that no two names end up sharing a number.
     */
    public static final int button_closeshades_96x96_4x;
    public static final int button_lock_off_120x120_4x;
    public static final int button_lock_on_120x120_4x;
    public static final int button_openshades_96x96_4x;
    public static final int button_pause_120x120_4x;
    public static final int button_switch_off_120x120_4x;
    public static final int button_switch_on_120x120_4x;
    /**
     * The fields from here to system_chevron_right_22x22_4x follow the same rule as those above.
     * They are declared in name order, and each is paired with exactly one assignment in the
     * static block, in the same order.
     */
    public static final int devices_4x;
    public static final int empty_scene;
    public static final int icon_aircon_32x32_4x;
    public static final int icon_doorlock_32x32_4x;
    public static final int icon_light_32x32_4x;
    public static final int icon_shades_32x32_4x;
    public static final int icon_smokedetector_32x32_4x;
    public static final int icon_switchdevice_32x32_4x;
    public static final int rooms_4x;
    public static final int routines_4x;
    public static final int scenes_4x;
    public static final int smoke_absent_120x120_4x;
    public static final int smoke_present_120x120_4x;
    public static final int status_lock_off_32x32_4x;
    public static final int status_lock_on_32x32_4x;
    /**
     * These two chevron ids take 0x7f0801ba and 0x7f0801bc, while system_chevron_left_22x22_4x
     * (0x7f0801bb) and system_chevron_up_22x22_4x (0x7f0801bd) are constants further down. The
     * four chevron values therefore alternate between the two kinds of field.
     */
    public static final int system_chevron_down_22x22_4x;
    public static final int system_chevron_right_22x22_4x;
    /**
     * From here on, every field is initialized in its declaration with a constant expression, so
     * each is a compile-time constant. javac inlines the literal into each class that references
     * it, so changing a value here leaves already compiled callers holding the old number until
     * they are recompiled. In exchange, these can be used as switch case labels and annotation
     * values. This list runs in strictly ascending value order, from 0x7f080007 up.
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
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    public static final int abc_star_black_48dp = 0x7f080046;
    public static final int abc_star_half_black_48dp = 0x7f080047;
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
    public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    public static final int abc_vector_test = 0x7f080055;
    /**
     * The values skip 0x7f080056, between abc_vector_test (0x7f080055) and this field
     * (0x7f080057). The class needs no dense range, only that each name maps to one value; across
     * all the fields shown, no two names share a value.
     */
    public static final int ambilwarna_alphacheckered = 0x7f080057;
    public static final int ambilwarna_alphacheckered_tiled = 0x7f080058;
    public static final int ambilwarna_arrow_down = 0x7f080059;
    public static final int ambilwarna_arrow_right = 0x7f08005a;
    public static final int ambilwarna_cursor = 0x7f08005b;
    public static final int ambilwarna_hue = 0x7f08005c;
    public static final int ambilwarna_target = 0x7f08005d;
    public static final int avd_hide_password = 0x7f08005f;
    public static final int avd_show_password = 0x7f080060;
    /**
     * After banner_topbar (0x7f080062) the next constant is bg_aircon_fan_speed_1 (0x7f080068).
     * The four batt_ blank finals fill 0x7f080063 through 0x7f080066, and 0x7f080061 and
     * 0x7f080067 are not declared in this class.
     */
    public static final int banner_topbar = 0x7f080062;
    public static final int bg_aircon_fan_speed_1 = 0x7f080068;
    public static final int bg_aircon_fan_speed_2 = 0x7f080069;
    public static final int bg_aircon_fan_speed_3 = 0x7f08006a;
    public static final int bg_aircon_fan_speed_4 = 0x7f08006b;
    public static final int bg_aircon_mode_cool = 0x7f08006c;
    public static final int bg_aircon_mode_dry = 0x7f08006d;
    public static final int bg_aircon_mode_fan = 0x7f08006e;
    public static final int bg_brightness_bar = 0x7f08006f;
    public static final int bg_brightness_bar_no_progress = 0x7f080070;
    public static final int bg_brightness_bar_progress = 0x7f080071;
    public static final int bg_brightness_full = 0x7f080072;
    public static final int bg_brightness_thumb = 0x7f080073;
    public static final int bg_brightness_zero = 0x7f080074;
    public static final int bg_btn = 0x7f080075;
    public static final int bg_btn_circle = 0x7f080076;
    public static final int bg_btn_decrease = 0x7f080077;
    public static final int bg_btn_increase = 0x7f080078;
    public static final int bg_control_toggle_btn = 0x7f080079;
    public static final int bg_fan_speed_high = 0x7f08007a;
    public static final int bg_fan_speed_low = 0x7f08007b;
    public static final int bg_outline = 0x7f08007c;
    public static final int bg_outline_btn = 0x7f08007d;
    public static final int bg_outline_btn_circle = 0x7f08007e;
    public static final int bg_outline_circle = 0x7f08007f;
    public static final int bg_outline_no_fill = 0x7f080080;
    public static final int bg_room_item = 0x7f080081;
    public static final int bg_room_item_not_rounded = 0x7f080082;
    public static final int bg_room_item_top_bar = 0x7f080083;
    public static final int bg_room_item_top_bar_not_rounded = 0x7f080084;
    public static final int bg_rounded_no_outline = 0x7f080085;
    /**
     * bg_tab takes 0x7f080087 after bg_rounded_no_outline at 0x7f080085, so 0x7f080086 has no name
     * here; a new entry must pick a value not already present in either group.
     */
    public static final int bg_tab = 0x7f080087;
    public static final int black_textfield = 0x7f08008b;
    public static final int blackbar = 0x7f08008c;
    public static final int blackbar_disabled = 0x7f08008d;
    public static final int brightness_level_24x24_4x = 0x7f08008e;
    public static final int brightness_level_zero_24x24_4x = 0x7f08008f;
    public static final int btn_bg = 0x7f080090;
    public static final int btn_checkbox_checked_mtrl = 0x7f080091;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080092;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080093;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080094;
    public static final int btn_esp = 0x7f080095;
    public static final int btn_radio_off_mtrl = 0x7f080096;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080097;
    public static final int btn_radio_on_mtrl = 0x7f080098;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080099;
    public static final int button_close = 0x7f08009a;
    public static final int button_decrease_active_76x76_4x = 0x7f08009c;
    public static final int button_decrease_inactive_76x76_4x = 0x7f08009d;
    public static final int button_increase_active_76x76_4x = 0x7f08009e;
    public static final int button_increase_inactive_76x76_4x = 0x7f08009f;
    /**
     * The constants jump from 0x7f08009f to 0x7f0800a4 here. Of the values between, 0x7f0800a0
     * through 0x7f0800a3 go to the button_lock_off, button_lock_on, button_openshades and
     * button_pause blank finals. The next switch pair, button_switch_off and button_switch_on,
     * take 0x7f0800a7 and 0x7f0800a8, leaving 0x7f0800a6 undeclared.
     */
    public static final int button_s_switch_off_46x46_4x = 0x7f0800a4;
    public static final int button_s_switch_on_46x46_4x = 0x7f0800a5;
    /**
     * The values jump from 0x7f0800a5 to 0x7f0800b5; everything in between is absent from this
     * class, which relies only on ascending order, not on contiguity.
     */
    public static final int common_full_open_on_phone = 0x7f0800b5;
    public static final int common_google_signin_btn_icon_dark = 0x7f0800b6;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800b7;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800b8;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800b9;
    public static final int common_google_signin_btn_icon_disabled = 0x7f0800ba;
    public static final int common_google_signin_btn_icon_light = 0x7f0800bb;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0800bc;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0800bd;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800be;
    public static final int common_google_signin_btn_text_dark = 0x7f0800bf;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0800c0;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0800c1;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800c2;
    public static final int common_google_signin_btn_text_disabled = 0x7f0800c3;
    public static final int common_google_signin_btn_text_light = 0x7f0800c4;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0800c5;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0800c6;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800c7;
    /**
     * The cool_ family uses the four consecutive values 0x7f0800d6 through 0x7f0800d9, and the
     * dry_ family below uses 0x7f0800e4 through 0x7f0800e7. Between them, devices_4x (0x7f0800e2)
     * is a blank final set in the static block.
     */
    public static final int cool_default_active_4x = 0x7f0800d6;
    public static final int cool_default_inactive_4x = 0x7f0800d7;
    public static final int cool_selected_active_4x = 0x7f0800d8;
    public static final int cool_selected_inactive_4x = 0x7f0800d9;
    public static final int design_fab_background = 0x7f0800dd;
    public static final int design_ic_visibility = 0x7f0800de;
    public static final int design_ic_visibility_off = 0x7f0800df;
    public static final int design_password_eye = 0x7f0800e0;
    public static final int design_snackbar_background = 0x7f0800e1;
    public static final int dry_default_active_4x = 0x7f0800e4;
    public static final int dry_default_inactive_4x = 0x7f0800e5;
    public static final int dry_selected_active_4x = 0x7f0800e6;
    public static final int dry_selected_inactive_4x = 0x7f0800e7;
    /**
     * The fan_1 to fan_4 entries take sixteen consecutive values, four per number. For example,
     * fan_1 spans 0x7f0800ef to 0x7f0800f2 and fan_4 spans 0x7f0800fb to 0x7f0800fe.
     * fan_default_active_4x then continues at 0x7f0800ff.
     */
    public static final int fan_1_active_4x = 0x7f0800ef;
    public static final int fan_1_inactive_4x = 0x7f0800f0;
    public static final int fan_1_selected_active_4x = 0x7f0800f1;
    public static final int fan_1_selected_inactive_4x = 0x7f0800f2;
    public static final int fan_2_active_4x = 0x7f0800f3;
    public static final int fan_2_inactive_4x = 0x7f0800f4;
    public static final int fan_2_selected_active_4x = 0x7f0800f5;
    public static final int fan_2_selected_inactive_4x = 0x7f0800f6;
    public static final int fan_3_active_4x = 0x7f0800f7;
    public static final int fan_3_inactive_4x = 0x7f0800f8;
    public static final int fan_3_selected_active_4x = 0x7f0800f9;
    public static final int fan_3_selected_inactive_4x = 0x7f0800fa;
    public static final int fan_4_active_4x = 0x7f0800fb;
    public static final int fan_4_inactive_4x = 0x7f0800fc;
    public static final int fan_4_selected_active_4x = 0x7f0800fd;
    public static final int fan_4_selected_inactive_4x = 0x7f0800fe;
    public static final int fan_default_active_4x = 0x7f0800ff;
    public static final int fan_default_inactive_4x = 0x7f080100;
    public static final int fan_selected_active_4x = 0x7f080101;
    public static final int fan_selected_inactive_4x = 0x7f080102;
    public static final int fan_speed_high_32x32_4x = 0x7f080103;
    public static final int fan_speed_high_inactive_32x32_4x = 0x7f080104;
    public static final int fan_speed_low_24x24_4x = 0x7f080105;
    public static final int fan_speed_low_inactive_24x24_4x = 0x7f080106;
    /**
     * After fan_speed_low_inactive_24x24_4x (0x7f080106) the list resumes at 0x7f08010c, so the
     * five values 0x7f080107 to 0x7f08010b have no name in this class.
     */
    public static final int googleg_disabled_color_18 = 0x7f08010c;
    public static final int googleg_standard_color_18 = 0x7f08010d;
    public static final int grey_textfield = 0x7f08010e;
    public static final int ic_action_add = 0x7f080110;
    public static final int ic_action_remove = 0x7f080111;
    public static final int ic_brightness_full_inactive = 0x7f080112;
    public static final int ic_brightness_zero_inactive = 0x7f080113;
    public static final int ic_camera = 0x7f080119;
    public static final int ic_clock_black_24dp = 0x7f080123;
    public static final int ic_close = 0x7f080124;
    public static final int ic_code_scanner_auto_focus_off = 0x7f080126;
    public static final int ic_code_scanner_auto_focus_on = 0x7f080127;
    public static final int ic_code_scanner_flash_off = 0x7f080128;
    public static final int ic_code_scanner_flash_on = 0x7f080129;
    public static final int ic_expand_more_black_18dp = 0x7f08012a;
    public static final int ic_flip_24 = 0x7f08012c;
    public static final int ic_gallery = 0x7f08012d;
    public static final int ic_keyboard_black_24dp = 0x7f080131;
    public static final int ic_mtrl_checked_circle = 0x7f080137;
    public static final int ic_mtrl_chip_checked_black = 0x7f080138;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080139;
    public static final int ic_mtrl_chip_close_circle = 0x7f08013a;
    public static final int ic_placeholder = 0x7f08013c;
    public static final int ic_qr = 0x7f08013d;
    public static final int ic_rotate_left_24 = 0x7f080140;
    public static final int ic_rotate_right_24 = 0x7f080141;
    public static final int ic_shuffle = 0x7f080142;
    /**
     * Name order and value order line up across both groups here. ic_shuffle is 0x7f080142,
     * icon_aircon_32x32_4x is 0x7f080143 (static block), this field is 0x7f080144, and
     * icon_doorlock and icon_light take 0x7f080145 and 0x7f080146 in the static block. icon_parcel
     * is then 0x7f080147.
     */
    public static final int icon_bike_32x32_4x = 0x7f080144;
    public static final int icon_parcel_32x32_4x = 0x7f080147;
    public static final int line = 0x7f080154;
    public static final int login_background = 0x7f080157;
    public static final int logo_navbar_68x44_4x = 0x7f080159;
    public static final int logo_push_noti_120x120_4x = 0x7f08015a;
    public static final int material_cursor_drawable = 0x7f08015e;
    public static final int material_ic_calendar_black_24dp = 0x7f08015f;
    public static final int material_ic_clear_black_24dp = 0x7f080160;
    public static final int material_ic_edit_black_24dp = 0x7f080161;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080162;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080163;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080164;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080165;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080166;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080167;
    public static final int mtrl_dialog_background = 0x7f08016d;
    public static final int mtrl_dropdown_arrow = 0x7f08016e;
    public static final int mtrl_ic_arrow_drop_down = 0x7f08016f;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080170;
    public static final int mtrl_ic_cancel = 0x7f080171;
    public static final int mtrl_ic_error = 0x7f080172;
    public static final int mtrl_navigation_bar_item_background = 0x7f080173;
    public static final int mtrl_popupmenu_background = 0x7f080174;
    public static final int mtrl_popupmenu_background_dark = 0x7f080175;
    public static final int mtrl_tabs_default_indicator = 0x7f080176;
    public static final int nav_log_out = 0x7f080179;
    public static final int navigation_empty_icon = 0x7f08017a;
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
     * The same interleaving holds around the scene ids. rooms_4x and routines_4x (static block)
     * take 0x7f08019b and 0x7f08019c, these four constants take 0x7f08019d to 0x7f0801a0, and
     * scenes_4x (static block) takes 0x7f0801a1.
     */
    public static final int scene_custom_160x90_4x = 0x7f08019d;
    public static final int scene_preset_bedtime_160x90_4x = 0x7f08019e;
    public static final int scene_preset_weekend_160x90_4x = 0x7f08019f;
    public static final int scene_preset_work_160x90_4x = 0x7f0801a0;
    public static final int selector_blackbar = 0x7f0801a3;
    public static final int selector_edit_text_bg = 0x7f0801a4;
    public static final int system_add_22x22_4x = 0x7f0801b2;
    public static final int system_add_circle_22x22_4x = 0x7f0801b3;
    public static final int system_alert_22x22_4x = 0x7f0801b4;
    public static final int system_cancel_22x22_4x = 0x7f0801b7;
    public static final int system_chevron_left_22x22_4x = 0x7f0801bb;
    public static final int system_chevron_up_22x22_4x = 0x7f0801bd;
    public static final int system_download_22x22_4x = 0x7f0801bf;
    public static final int system_edit_22x22_4x = 0x7f0801c0;
    public static final int system_help_22x22_4x = 0x7f0801c1;
    public static final int system_history_22x22_4x = 0x7f0801c2;
    public static final int system_info_default_22x22_4x = 0x7f0801c3;
    public static final int system_more_22x22_4x = 0x7f0801c5;
    public static final int system_refresh_22x22_4x = 0x7f0801c6;
    public static final int system_remove_22x22_4x = 0x7f0801c7;
    public static final int system_remove_solid_22x22_4x = 0x7f0801c9;
    public static final int system_upload_22x22_4x = 0x7f0801ce;
    /**
     * The tab_bar_ entries occupy five consecutive values, 0x7f0801cf through 0x7f0801d3, directly
     * after system_upload_22x22_4x at 0x7f0801ce.
     */
    public static final int tab_bar_dashboard_25x25_4x = 0x7f0801cf;
    public static final int tab_bar_lifestyle_25x25_4x = 0x7f0801d0;
    public static final int tab_bar_mycondo_community_25x25_4x = 0x7f0801d1;
    public static final int tab_bar_myhome_controls_25x25_4x = 0x7f0801d2;
    public static final int tab_bar_wallet_25x25_4x = 0x7f0801d3;
    public static final int test_custom_background = 0x7f0801d4;
    public static final int text_link = 0x7f0801d5;
    public static final int tooltip_frame_dark = 0x7f0801d7;
    public static final int tooltip_frame_light = 0x7f0801d8;
    /**
     * The last declared constant, and at 0x7f0801d9 the highest value in the class; a name added
     * after it in this list needs a larger value to keep the ascending order.
     */
    public static final int top_nav_profile_22x22_4x = 0x7f0801d9;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each of the twenty-eight statements assigns a different blank final declared at the top,
        // in declaration order. The compiler rejects the class if any of them is left unassigned
        // or assigned twice. The block runs once, during class initialization, before any of these
        // values can be read through normal access. Its values also ascend, from 0x7f080063 to
        // 0x7f0801bc.
        batt_empty_40x40_4x = 0x7f080063;
        batt_full_40x40_4x = 0x7f080064;
        batt_onethird_40x40_4x = 0x7f080065;
        batt_twothirds_40x40_4x = 0x7f080066;
        button_closeshades_96x96_4x = 0x7f08009b;
        button_lock_off_120x120_4x = 0x7f0800a0;
        button_lock_on_120x120_4x = 0x7f0800a1;
        button_openshades_96x96_4x = 0x7f0800a2;
        button_pause_120x120_4x = 0x7f0800a3;
        button_switch_off_120x120_4x = 0x7f0800a7;
        button_switch_on_120x120_4x = 0x7f0800a8;
        // devices_4x (0x7f0800e2) sits right after design_snackbar_background (0x7f0800e1) and
        // before dry_default_active_4x (0x7f0800e4). empty_scene two lines down takes 0x7f0800e9,
        // which the constants skip between dry_selected_inactive_4x (0x7f0800e7) and
        // fan_1_active_4x (0x7f0800ef).
        devices_4x = 0x7f0800e2;
        empty_scene = 0x7f0800e9;
        icon_aircon_32x32_4x = 0x7f080143;
        icon_doorlock_32x32_4x = 0x7f080145;
        icon_light_32x32_4x = 0x7f080146;
        icon_shades_32x32_4x = 0x7f080148;
        icon_smokedetector_32x32_4x = 0x7f080149;
        icon_switchdevice_32x32_4x = 0x7f08014a;
        rooms_4x = 0x7f08019b;
        routines_4x = 0x7f08019c;
        scenes_4x = 0x7f0801a1;
        // smoke_absent_120x120_4x and smoke_present_120x120_4x take 0x7f0801ad and 0x7f0801ae,
        // then the two status_lock_ fields take 0x7f0801af and 0x7f0801b0. These four consecutive
        // values sit below system_add_22x22_4x, the constant at 0x7f0801b2.
        smoke_absent_120x120_4x = 0x7f0801ad;
        smoke_present_120x120_4x = 0x7f0801ae;
        status_lock_off_32x32_4x = 0x7f0801af;
        status_lock_on_32x32_4x = 0x7f0801b0;
        system_chevron_down_22x22_4x = 0x7f0801ba;
        // The last assignment, 0x7f0801bc, falls between system_chevron_left_22x22_4x (0x7f0801bb)
        // and system_chevron_up_22x22_4x (0x7f0801bd) in the constant list. Changing any value in
        // this block affects callers as soon as this class alone is recompiled, unlike the inlined
        // constants.
        system_chevron_right_22x22_4x = 0x7f0801bc;
    }
}
