/*
 * Holds a flat table of named int identifiers, one public static final field each, for other code
 * to read by name. Most fields get their value in the declaration, which makes them compile-time
 * constants that the compiler copies straight into any class using them. Ten are blank finals that
 * get their values in the static block at the end, so reads of those go through this class at run
 * time and first run its initialization. There are no methods and no mutable state, and nothing
 * about call order matters beyond that one initialization step.
 */
package app.module;

/**
 * Has only static final int fields and a static initializer, and final stops subclassing. Callers
 * use the class name directly: for example, DrawableIds.circle yields 2131230896.
 */
public final class DrawableIds {
    /**
     * From 2131230727 here to abc_vector_test at 2131230805, the 79 fields take consecutive
     * values, one more per line. Across the whole class, values rise strictly in the order the
     * names are listed, including those set in the static block, so no two fields share a value.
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
     * The sequence jumps here from 2131230805 to 2131230814, leaving eight values that no field in
     * this class holds. Gaps like this recur further down, so the next value can't be inferred
     * from the previous line.
     */
    public static final int answer_button_comelit = 2131230814;
    public static final int avd_hide_password = 2131230815;
    public static final int avd_show_password = 2131230816;
    public static final int btn_checkbox_checked_mtrl = 2131230865;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230866;
    public static final int btn_checkbox_unchecked_mtrl = 2131230867;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230868;
    /**
     * Another gap of one appears here: btn_checkbox_unchecked_to_checked_mtrl_animation has
     * 2131230868 and this field has 2131230870, so 2131230869 is unused.
     */
    public static final int btn_radio_off_mtrl = 2131230870;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230871;
    public static final int btn_radio_on_mtrl = 2131230872;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230873;
    /**
     * call_busy through call_noanswer have no initializer here. The static block gives them
     * 2131230889 to 2131230892, which sits between 2131230873 above and circle's 2131230896 below
     * and keeps the rising order. Because they are blank finals, these four are not constant
     * expressions.
     */
    public static final int call_busy;
    public static final int call_diverted;
    public static final int call_ended;
    public static final int call_noanswer;
    public static final int circle = 2131230896;
    public static final int close_button_comelit = 2131230900;
    public static final int common_full_open_on_phone = 2131230901;
    /**
     * The nineteen fields from here down to the one just before confermation_white_button run
     * without a break from 2131230901 to 2131230919. confermation_white_button then continues the
     * run at 2131230920.
     */
    public static final int common_google_signin_btn_icon_dark = 2131230902;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230903;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230904;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230905;
    public static final int common_google_signin_btn_icon_disabled = 2131230906;
    public static final int common_google_signin_btn_icon_light = 2131230907;
    public static final int common_google_signin_btn_icon_light_focused = 2131230908;
    public static final int common_google_signin_btn_icon_light_normal = 2131230909;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230910;
    public static final int common_google_signin_btn_text_dark = 2131230911;
    public static final int common_google_signin_btn_text_dark_focused = 2131230912;
    public static final int common_google_signin_btn_text_dark_normal = 2131230913;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230914;
    public static final int common_google_signin_btn_text_disabled = 2131230915;
    public static final int common_google_signin_btn_text_light = 2131230916;
    public static final int common_google_signin_btn_text_light_focused = 2131230917;
    public static final int common_google_signin_btn_text_light_normal = 2131230918;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230919;
    public static final int confermation_white_button = 2131230920;
    public static final int design_fab_background = 2131230941;
    public static final int design_ic_visibility = 2131230942;
    public static final int design_ic_visibility_off = 2131230943;
    public static final int design_password_eye = 2131230944;
    public static final int design_snackbar_background = 2131230945;
    public static final int ext_unit_icon_comelit = 2131230956;
    public static final int googleg_disabled_color_18 = 2131230988;
    public static final int googleg_standard_color_18 = 2131230989;
    /**
     * This group mixes both kinds of field. ic_call_end_red, ic_call_end_white and ic_call_green
     * are blank finals set to 2131230996, 2131230997 and 2131230998 in the static block.
     * ic_call_grey sits between them and ic_call_white (2131231000), but its value comes from its
     * declaration.
     */
    public static final int ic_call_end_red;
    public static final int ic_call_end_white;
    public static final int ic_call_green;
    /**
     * Unlike its neighbours, this is a compile-time constant. A class compiled against it keeps
     * 2131230999 inline and won't see an edit here until that class is recompiled. Edits to the
     * blank finals around it are picked up at run time, when this class initializes.
     */
    public static final int ic_call_grey = 2131230999;
    public static final int ic_call_white;
    public static final int ic_camera_off_black = 2131231002;
    public static final int ic_camera_on_black = 2131231003;
    public static final int ic_clock_black_24dp = 2131231011;
    public static final int ic_close_white = 2131231013;
    public static final int ic_key_blue = 2131231023;
    public static final int ic_key_white = 2131231024;
    public static final int ic_keyboard_black_24dp = 2131231025;
    public static final int ic_loop_black = 2131231028;
    /**
     * These two get 2131231029 and 2131231030 in the static block. That fills the space between
     * ic_loop_black (2131231028) and ic_mtrl_checked_circle (2131231031) with no gap, so the run
     * continues unbroken across both kinds of field.
     */
    public static final int ic_mic_off_white;
    public static final int ic_mic_white;
    public static final int ic_mtrl_checked_circle = 2131231031;
    public static final int ic_mtrl_chip_checked_black = 2131231032;
    public static final int ic_mtrl_chip_checked_circle = 2131231033;
    public static final int ic_mtrl_chip_close_circle = 2131231034;
    public static final int ic_person_white = 2131231035;
    public static final int ic_rec_circle_red = 2131231038;
    public static final int ic_rec_square_red = 2131231039;
    public static final int key_button_comelit = 2131231057;
    public static final int left_arrow_white = 2131231058;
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
    public static final int mic_off_button_comelit = 2131231080;
    public static final int mic_on_button_comelit = 2131231081;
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
    /**
     * From mtrl_tabs_default_indicator at 2131231094, the values jump to 2131231098 here. The
     * eleven fields that follow then run from 2131231104 to 2131231115 with a single gap,
     * 2131231098 to 2131231104.
     */
    public static final int navigation_empty_icon = 2131231098;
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
    public static final int rec_button_off_comelit = 2131231126;
    public static final int rec_button_on_comelit = 2131231127;
    public static final int release_button_comelit = 2131231129;
    public static final int test_custom_background = 2131231188;
    public static final int tooltip_frame_dark = 2131231191;
    public static final int tooltip_frame_light = 2131231192;
    public static final int transparent = 2131231194;
    public static final int virtual_button_1 = 2131231197;
    public static final int virtual_button_1_sel = 2131231198;
    public static final int virtual_button_2 = 2131231199;
    public static final int virtual_button_2_sel = 2131231200;
    /**
     * The largest value in the class is 2131231206. A field appended after it and kept in the
     * rising order would need a larger value.
     */
    public static final int x_close_white = 2131231206;

    // Assigned at class init, so these are not compile-time constants
    static {
        // Java requires each blank final above to be assigned exactly once in this block, so
        // dropping an assignment or adding a second makes the class fail to compile. The
        // assignments read no other field, so their order here doesn't affect any result. Since
        // these values are not constant expressions, they can't be used as switch case labels or
        // annotation element values, and the first read of any of them runs this block.
        call_busy = 2131230889;
        call_diverted = 2131230890;
        call_ended = 2131230891;
        call_noanswer = 2131230892;
        ic_call_end_red = 2131230996;
        ic_call_end_white = 2131230997;
        ic_call_green = 2131230998;
        ic_call_white = 2131231000;
        ic_mic_off_white = 2131231029;
        // This is the last of the ten assignments, one per blank final declared above: four call_
        // fields, four ic_call_ fields and two ic_mic_ fields. Adding a new blank final means
        // adding a matching line here.
        ic_mic_white = 2131231030;
    }
}
