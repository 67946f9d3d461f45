/*
 * Holds 578 named int identifiers as public static final fields of one final class, with no
 * methods and no instance state, so callers read them as ViewIds.name. Most fields get their value
 * from an initializer on the declaration; twelve are blank finals that the static block at the end
 * fills in when the class initializes. Read in declaration order, the values strictly increase
 * from BOTTOM_END at 2131361793 to zero_corner_chip at 2131362678, and the names follow
 * character-code order, so no two fields share a value. The numbering has gaps, so one id cannot
 * be derived from another by arithmetic.
 */
package app.drawable;

/**
 * Final, so no subclass can add or hide ids; every member is static, so all code reads the same
 * values through the class name.
 */
public final class ViewIds {

    /**
     * Uppercase names come first because their letters have lower character codes than lowercase
     * ones. For example, 'N' (78) in NO_DEBUG sorts before 'a' (97) in accelerate, so NO_DEBUG
     * holds 2131361801 and accelerate, the first all-lowercase name, holds 2131361809.
     */
    public final static int BOTTOM_END = 2131361793;

    public final static int BOTTOM_START = 2131361794;

    /**
     * CropOverlayView and CropProgressBar sort with the uppercase group by their capital C. They
     * are separate from cropImageView (2131362042) and progressBar (2131362377), which have
     * different values, so a change in letter case picks a different id.
     */
    public final static int CropOverlayView = 2131361796;

    public final static int CropProgressBar = 2131361797;

    /**
     * ImageView_image (2131361799) is a different id from image (2131362194), imageView
     * (2131362195) and videoImageView (2131362647); similar names here never imply equal values.
     */
    public final static int ImageView_image = 2131361799;

    public final static int NO_DEBUG = 2131361801;

    public final static int SHOW_ALL = 2131361803;

    public final static int SHOW_PATH = 2131361804;

    public final static int SHOW_PROGRESS = 2131361805;

    public final static int TOP_END = 2131361807;

    public final static int TOP_START = 2131361808;

    public final static int accelerate = 2131361809;

    public final static int accessibility_action_clickable_span = 2131361810;

    /**
     * The 32 custom action ids run without a gap from 2131361811 to 2131361842, but in string
     * order of the names, not numeric order of the suffix: _0, _1, _10 to _19, _2, _20 to _29, _3,
     * _30, _31, then _4 to _9. So accessibility_custom_action_2 is 2131361823, while 2131361811 +
     * 2 = 2131361813 is accessibility_custom_action_10; pick an action by its field, not by a base
     * value plus an index.
     */
    public final static int accessibility_custom_action_0 = 2131361811;

    public final static int accessibility_custom_action_1 = 2131361812;

    public final static int accessibility_custom_action_10 = 2131361813;

    public final static int accessibility_custom_action_11 = 2131361814;

    public final static int accessibility_custom_action_12 = 2131361815;

    public final static int accessibility_custom_action_13 = 2131361816;

    public final static int accessibility_custom_action_14 = 2131361817;

    public final static int accessibility_custom_action_15 = 2131361818;

    public final static int accessibility_custom_action_16 = 2131361819;

    public final static int accessibility_custom_action_17 = 2131361820;

    public final static int accessibility_custom_action_18 = 2131361821;

    public final static int accessibility_custom_action_19 = 2131361822;

    public final static int accessibility_custom_action_2 = 2131361823;

    public final static int accessibility_custom_action_20 = 2131361824;

    public final static int accessibility_custom_action_21 = 2131361825;

    public final static int accessibility_custom_action_22 = 2131361826;

    public final static int accessibility_custom_action_23 = 2131361827;

    public final static int accessibility_custom_action_24 = 2131361828;

    public final static int accessibility_custom_action_25 = 2131361829;

    public final static int accessibility_custom_action_26 = 2131361830;

    public final static int accessibility_custom_action_27 = 2131361831;

    public final static int accessibility_custom_action_28 = 2131361832;

    public final static int accessibility_custom_action_29 = 2131361833;

    public final static int accessibility_custom_action_3 = 2131361834;

    public final static int accessibility_custom_action_30 = 2131361835;

    public final static int accessibility_custom_action_31 = 2131361836;

    public final static int accessibility_custom_action_4 = 2131361837;

    public final static int accessibility_custom_action_5 = 2131361838;

    public final static int accessibility_custom_action_6 = 2131361839;

    public final static int accessibility_custom_action_7 = 2131361840;

    public final static int accessibility_custom_action_8 = 2131361841;

    public final static int accessibility_custom_action_9 = 2131361842;

    /**
     * action0 sorts before actionDown because '0' (48) comes before 'D' (68). actionDown,
     * actionDownUp and actionUp hold 2131361844, 2131361845 and 2131361846; actionDownUp is a
     * value of its own and is not built from the other two.
     */
    public final static int action0 = 2131361843;

    public final static int actionDown = 2131361844;

    public final static int actionDownUp = 2131361845;

    public final static int actionUp = 2131361846;

    public final static int action_bar = 2131361848;

    public final static int action_bar_activity_content = 2131361849;

    public final static int action_bar_container = 2131361850;

    public final static int action_bar_root = 2131361851;

    public final static int action_bar_spinner = 2131361852;

    public final static int action_bar_subtitle = 2131361853;

    public final static int action_bar_title = 2131361854;

    public final static int action_container = 2131361856;

    public final static int action_context_bar = 2131361857;

    public final static int action_divider = 2131361858;

    public final static int action_image = 2131361861;

    public final static int action_menu_divider = 2131361863;

    public final static int action_menu_presenter = 2131361864;

    public final static int action_mode_bar = 2131361865;

    public final static int action_mode_bar_stub = 2131361866;

    public final static int action_mode_close_button = 2131361867;

    /**
     * The value jumps from 2131361867 for action_mode_close_button to 2131361881 here, a step of
     * 14. Such jumps occur throughout, so a new field must be given a value checked against all
     * others rather than the previous value plus one.
     */
    public final static int action_text = 2131361881;

    public final static int actions = 2131361884;

    public final static int activity_chooser_view_content = 2131361885;

    public final static int add = 2131361886;

    public final static int adjust_height = 2131361887;

    public final static int adjust_width = 2131361888;

    public final static int alertTitle = 2131361889;

    public final static int aligned = 2131361890;

    public final static int allStates = 2131361892;

    public final static int always = 2131361893;

    /**
     * Another jump: always holds 2131361893 and animateToEnd 2131361907. animateToEnd and
     * animateToStart are adjacent because 'E' sorts before 'S'.
     */
    public final static int animateToEnd = 2131361907;

    public final static int animateToStart = 2131361908;

    /**
     * answerButton (2131361909) and buttonAnswer (2131361983) name the same words in a different
     * order but hold different values.
     */
    public final static int answerButton = 2131361909;

    public final static int antiClockwise = 2131361910;

    public final static int anticipate = 2131361911;

    public final static int app_bar_layout = 2131361912;

    public final static int arc = 2131361913;

    public final static int asConfigured = 2131361915;

    public final static int async = 2131361916;

    public final static int auto = 2131361917;

    public final static int autoComplete = 2131361918;

    public final static int autoCompleteToEnd = 2131361919;

    public final static int autoCompleteToStart = 2131361920;

    public final static int back_detail = 2131361921;

    public final static int barrier = 2131361922;

    public final static int baseline = 2131361923;

    public final static int beginning = 2131361925;

    public final static int bestChoice = 2131361926;

    public final static int blocking = 2131361929;

    public final static int bottom = 2131361930;

    public final static int bottom_nav_view = 2131361931;

    public final static int bounce = 2131361932;

    /**
     * btnCardView (2131361936) precedes btn_back (2131361940) because 'C' (67) sorts before '_'
     * (95). The two naming styles for buttons coexist, and each field keeps its own value.
     */
    public final static int btnCardView = 2131361936;

    public final static int btn_back = 2131361940;

    public final static int btn_cameras = 2131361942;

    /**
     * btn_close, closeButton (2131362017) and x_close (2131362675) are three distinct ids;
     * choosing the wrong one compiles but yields another value.
     */
    public final static int btn_close = 2131361943;

    public final static int btn_home_controls = 2131361962;

    /**
     * Blank final: its value, 2131361965, comes from the static block, and it still fits name
     * order between btn_home_controls (2131361962) and btn_left (2131361966). Since it is not a
     * constant expression, it cannot serve as a case label in a switch. Each read also fetches the
     * field at run time instead of having the value copied into the reading class.
     */
    public final static int btn_layout;

    public final static int btn_left = 2131361966;

    public final static int btn_main_gate = 2131361967;

    public final static int btn_parcel_box = 2131361970;

    public final static int btn_remove = 2131361972;

    public final static int btn_right = 2131361974;

    public final static int btn_scenes = 2131361975;

    public final static int btn_settings = 2131361976;

    public final static int btn_side_gate = 2131361978;

    /**
     * buttonAnswer, buttonMicrophone, buttonOpendoor and buttonSteal are blank finals set in the
     * static block to 2131361983, 2131361984, 2131361985 and 2131361987. buttonPanel, which has an
     * initializer, sits between them at 2131361986, so declarations and block together keep the
     * ascending order. Code that branches on these four must use if tests, because case labels
     * require constant expressions.
     */
    public final static int buttonAnswer;

    public final static int buttonMicrophone;

    /**
     * buttonOpendoor and openDoorButton (2131362354) differ only in word order and case, yet hold
     * different values.
     */
    public final static int buttonOpendoor;

    public final static int buttonPanel = 2131361986;

    /**
     * buttonSteal (2131361987) and videoStealButton (2131362650) are unrelated values despite the
     * shared word.
     */
    public final static int buttonSteal;

    public final static int callLayout = 2131361989;

    public final static int cancel_action = 2131361990;

    public final static int cancel_button = 2131361991;

    public final static int carryVelocity = 2131361992;

    public final static int center = 2131361993;

    public final static int centerCrop = 2131361994;

    public final static int centerInside = 2131361995;

    public final static int chain = 2131361998;

    /**
     * checkBoxAEC, checkBoxNS and checkBoxNativeEcho (2131362000 to 2131362002) come before
     * checkbox (2131362003) because 'B' (66) sorts before 'b' (98). Within the group, checkBoxNS
     * precedes checkBoxNativeEcho because 'S' (83) sorts before 'a' (97).
     */
    public final static int checkBoxAEC = 2131362000;

    public final static int checkBoxNS = 2131362001;

    public final static int checkBoxNativeEcho = 2131362002;

    public final static int checkbox = 2131362003;

    public final static int checked = 2131362004;

    public final static int chip = 2131362005;

    /**
     * chip1, chip2 and chip3 follow chip (2131362005) at 2131362006 to 2131362008. chip_group
     * comes next at 2131362009 because digits (48 to 57) sort before '_' (95).
     */
    public final static int chip1 = 2131362006;

    public final static int chip2 = 2131362007;

    public final static int chip3 = 2131362008;

    public final static int chip_group = 2131362009;

    public final static int chronometer = 2131362010;

    public final static int circle_center = 2131362011;

    public final static int clear_text = 2131362012;

    public final static int clockwise = 2131362015;

    public final static int closeButton = 2131362017;

    public final static int closest = 2131362018;

    public final static int collapseActionView = 2131362019;

    public final static int collapsing_toolbar_layout = 2131362020;

    public final static int confirm_button = 2131362022;

    public final static int confirmation = 2131362024;

    public final static int constraint = 2131362025;

    public final static int container = 2131362027;

    public final static int content = 2131362028;

    public final static int contentPanel = 2131362029;

    public final static int contiguous = 2131362030;

    public final static int continuousVelocity = 2131362031;

    /**
     * coordinator (2131362038) and coordinator_layout (2131362039) are adjacent values but
     * separate ids.
     */
    public final static int coordinator = 2131362038;

    public final static int coordinator_layout = 2131362039;

    public final static int cos = 2131362040;

    /**
     * counterclockwise (2131362041), antiClockwise (2131361910), clockwise (2131362015),
     * dragAnticlockwise (2131362100) and dragClockwise (2131362101) are five distinct values
     * despite overlapping meaning in their names.
     */
    public final static int counterclockwise = 2131362041;

    public final static int cropImageView = 2131362042;

    public final static int crop_image_menu_crop = 2131362043;

    public final static int currentState = 2131362044;

    public final static int custom = 2131362045;

    public final static int customPanel = 2131362046;

    public final static int cut = 2131362047;

    public final static int dark = 2131362048;

    public final static int date_picker_actions = 2131362049;

    public final static int decelerate = 2131362050;

    public final static int decelerateAndComplete = 2131362051;

    public final static int decor_content_parent = 2131362052;

    public final static int default_activity_button = 2131362053;

    public final static int deltaRelative = 2131362054;

    public final static int design_bottom_sheet = 2131362056;

    public final static int design_menu_item_action_area = 2131362057;

    public final static int design_menu_item_action_area_stub = 2131362058;

    public final static int design_menu_item_text = 2131362059;

    public final static int design_navigation_view = 2131362060;

    /**
     * dest_full_screen_web_view (2131362069), nav_full_screen_web_view (2131362326) and web_view
     * (2131362666) are distinct. After this field the values jump by 23 to dialog_button at
     * 2131362092.
     */
    public final static int dest_full_screen_web_view = 2131362069;

    public final static int dialog_button = 2131362092;

    public final static int disableHome = 2131362095;

    public final static int disjoint = 2131362099;

    /**
     * The eight drag ids are contiguous from 2131362100 to 2131362107, in the order Anticlockwise,
     * Clockwise, Down, End, Left, Right, Start, Up, which is plain name order.
     */
    public final static int dragAnticlockwise = 2131362100;

    public final static int dragClockwise = 2131362101;

    public final static int dragDown = 2131362102;

    public final static int dragEnd = 2131362103;

    public final static int dragLeft = 2131362104;

    public final static int dragRight = 2131362105;

    public final static int dragStart = 2131362106;

    public final static int dragUp = 2131362107;

    public final static int dropdown_menu = 2131362108;

    public final static int easeIn = 2131362109;

    public final static int easeInOut = 2131362110;

    public final static int easeOut = 2131362111;

    public final static int east = 2131362112;

    public final static int edit_query = 2131362113;

    public final static int elastic = 2131362114;

    public final static int enable_collapsing_view = 2131362116;

    /**
     * endToStart (2131362121) precedes end_padder (2131362122) because 'T' (84) sorts before '_'
     * (95). The three endCall ids fall between end and endToStart for the same reason.
     */
    public final static int end = 2131362117;

    public final static int endCallImage = 2131362118;

    public final static int endCallMessage = 2131362119;

    public final static int endCallNotifLayout = 2131362120;

    public final static int endToStart = 2131362121;

    public final static int end_padder = 2131362122;

    public final static int et_input_text = 2131362130;

    public final static int expand_activities_button = 2131362141;

    public final static int expanded_image = 2131362142;

    public final static int expanded_menu = 2131362143;

    public final static int fade = 2131362144;

    public final static int fill = 2131362145;

    public final static int filled = 2131362148;

    public final static int fitCenter = 2131362153;

    public final static int fixed = 2131362155;

    public final static int flip = 2131362156;

    public final static int floating = 2131362157;

    public final static int footer_layout = 2131362158;

    public final static int forever = 2131362159;

    public final static int fragment_container_view_tag = 2131362160;

    public final static int frost = 2131362161;

    public final static int ghost_view = 2131362162;

    public final static int ghost_view_holder = 2131362163;

    public final static int glide_custom_view_target_tag = 2131362164;

    public final static int gone = 2131362165;

    public final static int group_divider = 2131362168;

    public final static int guideline = 2131362171;

    public final static int header = 2131362173;

    public final static int headerIcon = 2131362174;

    public final static int headerMessage = 2131362175;

    public final static int header_title = 2131362176;

    public final static int home = 2131362178;

    public final static int homeAsUp = 2131362179;

    public final static int honorRequest = 2131362180;

    public final static int horizontal_only = 2131362182;

    /**
     * The ic_ ids occupy 2131362183 to 2131362187. ic_flip_24 comes before its _horizontally and
     * _vertically variants because a shorter name that is a prefix sorts first.
     */
    public final static int ic_flip_24 = 2131362183;

    public final static int ic_flip_24_horizontally = 2131362184;

    public final static int ic_flip_24_vertically = 2131362185;

    public final static int ic_rotate_left_24 = 2131362186;

    public final static int ic_rotate_right_24 = 2131362187;

    public final static int icon = 2131362188;

    public final static int icon_group = 2131362189;

    public final static int icon_only = 2131362190;

    public final static int ifRoom = 2131362191;

    public final static int ignore = 2131362192;

    public final static int ignoreRequest = 2131362193;

    public final static int image = 2131362194;

    /**
     * Blank final set to 2131362195 in the static block, one above image (2131362194) and below
     * img_category (2131362199), because 'a' in "imag" sorts before 'g' in "img_".
     */
    public final static int imageView;

    public final static int img_category = 2131362199;

    public final static int img_logo = 2131362202;

    public final static int img_nav_cameras = 2131362203;

    public final static int img_nav_home = 2131362204;

    public final static int img_nav_scenes = 2131362205;

    public final static int img_no_record = 2131362206;

    public final static int img_photo = 2131362207;

    public final static int immediateStop = 2131362211;

    public final static int included = 2131362212;

    public final static int info = 2131362213;

    public final static int intUnitIcon = 2131362214;

    public final static int invisible = 2131362215;

    public final static int inward = 2131362216;

    public final static int italic = 2131362217;

    public final static int item_touch_helper_previous_elevation = 2131362218;

    public final static int jumpToEnd = 2131362219;

    public final static int jumpToStart = 2131362220;

    public final static int labeled = 2131362222;

    public final static int layout = 2131362223;

    public final static int layoutImpostazioniBack = 2131362224;

    /**
     * layout_cameras (2131362229) follows layoutPopupContainer (2131362225) because uppercase 'P'
     * sorts before '_'. The layout_ values then step unevenly to 2131362233, 2131362238 and
     * 2131362239.
     */
    public final static int layoutPopupContainer = 2131362225;

    public final static int layout_cameras = 2131362229;

    public final static int layout_home = 2131362233;

    public final static int layout_quick_controls = 2131362238;

    public final static int layout_scenes = 2131362239;

    public final static int left = 2131362247;

    public final static int leftToRight = 2131362248;

    public final static int light = 2131362250;

    public final static int line = 2131362251;

    /**
     * The digit suffix does not map to the value: line1 is 2131362252 and line3 is the very next
     * value, 2131362253.
     */
    public final static int line1 = 2131362252;

    public final static int line3 = 2131362253;

    public final static int linear = 2131362254;

    public final static int listMode = 2131362255;

    public final static int list_item = 2131362256;

    public final static int loadingSpinner = 2131362257;

    public final static int loading_bar = 2131362258;

    public final static int logo_layout = 2131362259;

    /**
     * Blank final set to 2131362260 in the static block. It lies between logo_layout (2131362259)
     * and main_container (2131362261), since 'L' (76) sorts before '_' (95).
     */
    public final static int mainLayout;

    public final static int main_container = 2131362261;

    public final static int masked = 2131362262;

    public final static int match_constraint = 2131362263;

    public final static int match_parent = 2131362264;

    /**
     * The material_ ids form an unbroken run from 2131362265 to 2131362283, nineteen values in
     * name order.
     */
    public final static int material_clock_display = 2131362265;

    public final static int material_clock_face = 2131362266;

    public final static int material_clock_hand = 2131362267;

    public final static int material_clock_period_am_button = 2131362268;

    public final static int material_clock_period_pm_button = 2131362269;

    public final static int material_clock_period_toggle = 2131362270;

    public final static int material_hour_text_input = 2131362271;

    public final static int material_hour_tv = 2131362272;

    public final static int material_label = 2131362273;

    public final static int material_minute_text_input = 2131362274;

    public final static int material_minute_tv = 2131362275;

    public final static int material_textinput_timepicker = 2131362276;

    public final static int material_timepicker_cancel_button = 2131362277;

    public final static int material_timepicker_container = 2131362278;

    public final static int material_timepicker_edit_text = 2131362279;

    public final static int material_timepicker_mode_button = 2131362280;

    public final static int material_timepicker_ok_button = 2131362281;

    public final static int material_timepicker_view = 2131362282;

    public final static int material_value_index = 2131362283;

    public final static int media_actions = 2131362284;

    public final static int message = 2131362285;

    public final static int micButton = 2131362287;

    public final static int middle = 2131362288;

    public final static int mini = 2131362289;

    public final static int month_grid = 2131362290;

    public final static int month_navigation_bar = 2131362291;

    public final static int month_navigation_fragment_toggle = 2131362292;

    public final static int month_navigation_next = 2131362293;

    public final static int month_navigation_previous = 2131362294;

    public final static int month_title = 2131362295;

    public final static int motion_base = 2131362296;

    /**
     * The mtrl_ ids form an unbroken run of twenty-three values, 2131362297 to 2131362319.
     */
    public final static int mtrl_anchor_parent = 2131362297;

    public final static int mtrl_calendar_day_selector_frame = 2131362298;

    public final static int mtrl_calendar_days_of_week = 2131362299;

    public final static int mtrl_calendar_frame = 2131362300;

    public final static int mtrl_calendar_main_pane = 2131362301;

    public final static int mtrl_calendar_months = 2131362302;

    public final static int mtrl_calendar_selection_frame = 2131362303;

    public final static int mtrl_calendar_text_input_frame = 2131362304;

    public final static int mtrl_calendar_year_selector_frame = 2131362305;

    public final static int mtrl_card_checked_layer_id = 2131362306;

    public final static int mtrl_child_content_container = 2131362307;

    public final static int mtrl_internal_children_alpha_tag = 2131362308;

    public final static int mtrl_motion_snapshot_view = 2131362309;

    public final static int mtrl_picker_fullscreen = 2131362310;

    public final static int mtrl_picker_header = 2131362311;

    public final static int mtrl_picker_header_selection_text = 2131362312;

    public final static int mtrl_picker_header_title_and_selection = 2131362313;

    public final static int mtrl_picker_header_toggle = 2131362314;

    public final static int mtrl_picker_text_input_date = 2131362315;

    public final static int mtrl_picker_text_input_range_end = 2131362316;

    public final static int mtrl_picker_text_input_range_start = 2131362317;

    public final static int mtrl_picker_title_text = 2131362318;

    public final static int mtrl_view_tag_bottom_padding = 2131362319;

    public final static int multiply = 2131362320;

    public final static int nav_bar_logo = 2131362322;

    public final static int nav_controller_view_tag = 2131362325;

    public final static int nav_full_screen_web_view = 2131362326;

    public final static int nav_host_fragment_container = 2131362328;

    /**
     * The four navigation_bar_item_ ids are contiguous, 2131362332 to 2131362335.
     */
    public final static int navigation_bar_item_icon_view = 2131362332;

    public final static int navigation_bar_item_labels_group = 2131362333;

    public final static int navigation_bar_item_large_label_view = 2131362334;

    public final static int navigation_bar_item_small_label_view = 2131362335;

    public final static int navigation_header_container = 2131362336;

    public final static int nested_scroll_view = 2131362337;

    public final static int never = 2131362338;

    public final static int neverCompleteToEnd = 2131362339;

    public final static int neverCompleteToStart = 2131362340;

    public final static int noState = 2131362342;

    public final static int none = 2131362343;

    public final static int normal = 2131362344;

    public final static int north = 2131362345;

    public final static int notification_background = 2131362346;

    public final static int notification_main_column = 2131362347;

    public final static int notification_main_column_container = 2131362348;

    public final static int off = 2131362349;

    public final static int on = 2131362351;

    public final static int onTouch = 2131362352;

    public final static int openDoorButton = 2131362354;

    public final static int outline = 2131362356;

    public final static int outward = 2131362357;

    public final static int oval = 2131362358;

    public final static int overshoot = 2131362359;

    public final static int packed = 2131362360;

    public final static int parallax = 2131362361;

    public final static int parent = 2131362362;

    public final static int parentPanel = 2131362363;

    public final static int parentRelative = 2131362364;

    public final static int parent_matrix = 2131362365;

    public final static int password_toggle = 2131362367;

    public final static int path = 2131362368;

    public final static int pathRelative = 2131362369;

    public final static int percent = 2131362371;

    public final static int pin = 2131362372;

    public final static int position = 2131362374;

    public final static int postLayout = 2131362375;

    /**
     * progressBar (2131362377) differs from progress_bar_layout (2131362380), progress_circular
     * (2131362381), progress_horizontal (2131362382), loading_bar (2131362258) and loadingSpinner
     * (2131362257); each is its own id.
     */
    public final static int progressBar = 2131362377;

    public final static int progress_bar_layout = 2131362380;

    public final static int progress_circular = 2131362381;

    public final static int progress_horizontal = 2131362382;

    public final static int radio = 2131362383;

    public final static int rectangle = 2131362385;

    public final static int rectangleHorizontalOnly = 2131362386;

    public final static int rectangleVerticalOnly = 2131362387;

    public final static int rectangles = 2131362388;

    public final static int reverseSawtooth = 2131362392;

    public final static int right = 2131362393;

    public final static int rightToLeft = 2131362394;

    public final static int right_icon = 2131362395;

    public final static int right_side = 2131362396;

    public final static int root_layout = 2131362399;

    public final static int rounded = 2131362400;

    public final static int row_index_key = 2131362402;

    /**
     * Blank final set to 2131362403 in the static block, between row_index_key (2131362402) and
     * rv_list (2131362406), because 'C' sorts before '_' after the shared "rv".
     */
    public final static int rvComelitDeviceList;

    public final static int rv_list = 2131362406;

    public final static int save_non_transition_alpha = 2131362408;

    public final static int save_overlay_view = 2131362409;

    public final static int sawtooth = 2131362410;

    public final static int scale = 2131362412;

    public final static int scanner_view = 2131362413;

    public final static int screen = 2131362414;

    public final static int scrollIndicatorDown = 2131362416;

    public final static int scrollIndicatorUp = 2131362417;

    public final static int scrollView = 2131362418;

    public final static int scrollable = 2131362420;

    public final static int search_badge = 2131362421;

    public final static int search_bar = 2131362422;

    public final static int search_button = 2131362423;

    public final static int search_close_btn = 2131362424;

    public final static int search_edit_frame = 2131362425;

    public final static int search_go_btn = 2131362426;

    public final static int search_mag_icon = 2131362427;

    public final static int search_plate = 2131362428;

    public final static int search_src_text = 2131362429;

    public final static int search_voice_btn = 2131362430;

    /**
     * The five seekBar ids run 2131362431 to 2131362435 in the suffix order Delay, Level, Limit,
     * Mic, Spk. The matching textViewSeek ids use the same order at 2131362525 to 2131362529, so
     * each pair currently differs by 94. That offset comes only from where the names fall in the
     * sort.
     */
    public final static int seekBarDelay = 2131362431;

    public final static int seekBarLevel = 2131362432;

    public final static int seekBarLimit = 2131362433;

    public final static int seekBarMic = 2131362434;

    public final static int seekBarSpk = 2131362435;

    public final static int select_dialog_listview = 2131362436;

    public final static int selected = 2131362437;

    public final static int selection_type = 2131362438;

    public final static int sharedValueSet = 2131362439;

    public final static int sharedValueUnset = 2131362440;

    public final static int shortcut = 2131362441;

    public final static int showCustom = 2131362442;

    public final static int showHome = 2131362443;

    public final static int showTitle = 2131362444;

    public final static int side_bar_layout = 2131362445;

    public final static int sin = 2131362446;

    public final static int skipped = 2131362449;

    public final static int slide = 2131362450;

    public final static int snackbar_action = 2131362451;

    public final static int snackbar_text = 2131362452;

    public final static int south = 2131362455;

    public final static int spacer = 2131362456;

    public final static int special_effects_controller_view_tag = 2131362457;

    public final static int spline = 2131362460;

    public final static int split_action_bar = 2131362461;

    public final static int spread = 2131362462;

    public final static int spread_inside = 2131362463;

    public final static int spring = 2131362464;

    public final static int square = 2131362465;

    public final static int src_atop = 2131362466;

    public final static int src_in = 2131362467;

    public final static int src_over = 2131362468;

    public final static int standard = 2131362469;

    public final static int start = 2131362470;

    public final static int startHorizontal = 2131362471;

    public final static int startToEnd = 2131362472;

    public final static int startVertical = 2131362473;

    public final static int staticLayout = 2131362474;

    public final static int staticPostLayout = 2131362475;

    public final static int status_bar_latest_event_content = 2131362476;

    public final static int stop = 2131362477;

    public final static int stretch = 2131362478;

    public final static int submenuarrow = 2131362479;

    public final static int submit_area = 2131362480;

    /**
     * Blank final set to 2131362483 in the static block; it is separate from videoSurfaceView
     * (2131362651).
     */
    public final static int surfaceView;

    public final static int swipe_refresh = 2131362487;

    public final static int tabMode = 2131362489;

    public final static int tab_layout = 2131362490;

    /**
     * The tag_ ids are contiguous from 2131362491 to 2131362503, thirteen values.
     */
    public final static int tag_accessibility_actions = 2131362491;

    public final static int tag_accessibility_clickable_spans = 2131362492;

    public final static int tag_accessibility_heading = 2131362493;

    public final static int tag_accessibility_pane_title = 2131362494;

    public final static int tag_on_apply_window_listener = 2131362495;

    public final static int tag_on_receive_content_listener = 2131362496;

    public final static int tag_on_receive_content_mime_types = 2131362497;

    public final static int tag_screen_reader_focusable = 2131362498;

    public final static int tag_state_description = 2131362499;

    public final static int tag_transition_group = 2131362500;

    public final static int tag_unhandled_key_event_manager = 2131362501;

    public final static int tag_unhandled_key_listeners = 2131362502;

    public final static int tag_window_insets_animation_callback = 2131362503;

    /**
     * The four test_ ids are contiguous, 2131362505 to 2131362508.
     */
    public final static int test_checkbox_android_button_tint = 2131362505;

    public final static int test_checkbox_app_button_tint = 2131362506;

    public final static int test_radiobutton_android_button_tint = 2131362507;

    public final static int test_radiobutton_app_button_tint = 2131362508;

    public final static int text = 2131362509;

    public final static int text2 = 2131362510;

    public final static int textAEC = 2131362511;

    public final static int textMicGain = 2131362513;

    /**
     * textNS (2131362514) precedes textNativeEcho (2131362515) because 'S' (83) sorts before 'a'
     * (97). textNativeEcho is then followed by its Delay and Level variants at 2131362516 and
     * 2131362517.
     */
    public final static int textNS = 2131362514;

    public final static int textNativeEcho = 2131362515;

    public final static int textNativeEchoDelay = 2131362516;

    public final static int textNativeEchoLevel = 2131362517;

    public final static int textSpacerNoButtons = 2131362518;

    public final static int textSpacerNoTitle = 2131362519;

    public final static int textSpkGain = 2131362520;

    public final static int textSpkLimit = 2131362521;

    /**
     * Blank final set to 2131362524 in the static block, just below textViewSeekDelay
     * (2131362525), since "Call" sorts before "Seek".
     */
    public final static int textViewCallDescription;

    public final static int textViewSeekDelay = 2131362525;

    public final static int textViewSeekLevel = 2131362526;

    public final static int textViewSeekLimit = 2131362527;

    public final static int textViewSeekMic = 2131362528;

    public final static int textViewSeekSpk = 2131362529;

    public final static int text_input_end_icon = 2131362530;

    public final static int text_input_error_icon = 2131362531;

    public final static int text_input_start_icon = 2131362532;

    public final static int textinput_counter = 2131362533;

    public final static int textinput_error = 2131362534;

    public final static int textinput_helper_text = 2131362535;

    public final static int textinput_placeholder = 2131362536;

    public final static int textinput_prefix_text = 2131362537;

    public final static int textinput_suffix_text = 2131362538;

    public final static int time = 2131362541;

    /**
     * title (2131362542), tvTitle (2131362570), tv_title (2131362632), txtTitle (2131362636),
     * header_title (2131362176) and action_bar_title (2131361854) are six distinct values. A slip
     * between tvTitle and tv_title compiles and selects the other id.
     */
    public final static int title = 2131362542;

    public final static int titleDividerNoCustom = 2131362543;

    public final static int title_template = 2131362545;

    public final static int toolbar = 2131362548;

    public final static int top = 2131362550;

    public final static int topPanel = 2131362551;

    public final static int touch_outside = 2131362552;

    public final static int transition_current_scene = 2131362555;

    public final static int transition_layout_save = 2131362556;

    public final static int transition_position = 2131362557;

    public final static int transition_scene_layoutid_cache = 2131362558;

    public final static int transition_transform = 2131362559;

    public final static int triangle = 2131362560;

    /**
     * tvCancel (2131362561), tv_cancel (2131362580, a blank final) and cancel_button (2131361991)
     * are three different ids.
     */
    public final static int tvCancel = 2131362561;

    /**
     * Blank final set to 2131362562 in the static block, next after tvCancel (2131362561), because
     * 'a' sorts before 'o' after the shared "tvC".
     */
    public final static int tvComelitDeviceName;

    public final static int tvMessage = 2131362568;

    public final static int tvOK = 2131362569;

    public final static int tvTitle = 2131362570;

    public final static int tvUnableToLoad = 2131362571;

    public final static int tv_add = 2131362575;

    public final static int tv_cameras = 2131362579;

    /**
     * Blank final set to 2131362580 in the static block, between tv_cameras (2131362579) and
     * tv_desc (2131362585), because 'm' sorts before 'n' after "tv_ca".
     */
    public final static int tv_cancel;

    public final static int tv_desc = 2131362585;

    public final static int tv_disclaimer = 2131362590;

    public final static int tv_home_controls = 2131362595;

    public final static int tv_no_record = 2131362602;

    public final static int tv_no_record_title = 2131362603;

    public final static int tv_qr = 2131362607;

    public final static int tv_quick_controls = 2131362608;

    /**
     * tv_scenes (2131362620) follows tv_quick_controls (2131362608) after a jump of 12.
     */
    public final static int tv_scenes = 2131362620;

    public final static int tv_signed_in = 2131362624;

    public final static int tv_staging = 2131362625;

    public final static int tv_title = 2131362632;

    public final static int tv_version = 2131362634;

    public final static int txtSubTitle = 2131362635;

    public final static int txtTitle = 2131362636;

    public final static int unchecked = 2131362637;

    public final static int uniform = 2131362638;

    public final static int unlabeled = 2131362641;

    public final static int up = 2131362642;

    public final static int useLogo = 2131362643;

    public final static int vertical_only = 2131362646;

    public final static int videoImageView = 2131362647;

    public final static int videoLayout = 2131362648;

    public final static int videoStealButton = 2131362650;

    public final static int videoSurfaceView = 2131362651;

    public final static int viewDeli = 2131362654;

    public final static int view_fake_dimmer = 2131362655;

    public final static int view_offset_helper = 2131362656;

    public final static int view_pager = 2131362657;

    public final static int view_transition = 2131362658;

    public final static int view_tree_lifecycle_owner = 2131362659;

    public final static int view_tree_saved_state_registry_owner = 2131362660;

    public final static int view_tree_view_model_store_owner = 2131362661;

    public final static int visible = 2131362662;

    /**
     * visible (2131362662) and visible_removing_fragment_view_tag (2131362663) are adjacent;
     * invisible (2131362215) and gone (2131362165) are separate values elsewhere in the sequence.
     */
    public final static int visible_removing_fragment_view_tag = 2131362663;

    public final static int web_view = 2131362666;

    public final static int west = 2131362667;

    public final static int wide = 2131362668;

    /**
     * withText (2131362670) precedes withinBounds (2131362671) because 'T' (84) sorts before 'i'
     * (105).
     */
    public final static int withText = 2131362670;

    public final static int withinBounds = 2131362671;

    public final static int wrap = 2131362672;

    /**
     * wrap, wrap_content and wrap_content_constrained are contiguous, 2131362672 to 2131362674.
     * They are unrelated to match_constraint (2131362263) and match_parent (2131362264).
     */
    public final static int wrap_content = 2131362673;

    public final static int wrap_content_constrained = 2131362674;

    public final static int x_close = 2131362675;

    /**
     * x_left (2131362676) differs from left (2131362247) and btn_left (2131361966); the same holds
     * for x_right against right and btn_right.
     */
    public final static int x_left = 2131362676;

    public final static int x_right = 2131362677;

    /**
     * Last field and largest value. The span from BOTTOM_END is 2131362678 - 2131361793 = 885,
     * covering 886 values, of which the 578 fields here use 578. That leaves 308 values in the
     * range held by no field.
     */
    public final static int zero_corner_chip = 2131362678;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each of the twelve blank finals must be definitely assigned exactly once here, or the
        // class fails to compile. The values chosen keep every field in ascending name order.
        btn_layout = 2131361965;
        buttonAnswer = 2131361983;
        buttonMicrophone = 2131361984;
        buttonOpendoor = 2131361985;
        buttonSteal = 2131361987;
        imageView = 2131362195;
        mainLayout = 2131362260;
        // 2131362403 slots between row_index_key and rv_list, keeping the sequence strictly
        // ascending.
        rvComelitDeviceList = 2131362403;
        surfaceView = 2131362483;
        textViewCallDescription = 2131362524;
        tvComelitDeviceName = 2131362562;
        // 2131362580 slots between tv_cameras and tv_desc; it is not the value of tvCancel, which
        // is 2131362561.
        tv_cancel = 2131362580;
    }
}
