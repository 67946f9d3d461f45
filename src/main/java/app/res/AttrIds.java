/*
 * Defines a flat table of named int ids that all share the high bits 0x7f03; the class has no
 * methods, so other code only reads these fields. Most fields are compile-time constants, but 38
 * are blank finals assigned in the static block at the end, and callers see the two kinds
 * differently. A constant's value is copied into each class that reads it when that class
 * compiles. A static-block value is read from this class at run time, and the first such read
 * forces this class to initialize. Names appear in ASCII order and their values rise strictly with
 * them, so no two fields share a value.
 */
package app.res;

/**
 * It is final and declares no constructor, so it cannot be subclassed; the implicit public
 * constructor still exists, but an instance carries no state because every field is static.
 */
public final class AttrIds {

    /**
     * This is a constant variable, so any class that reads it has 0x7f030003 (2130903043 in
     * decimal) compiled in; changing the value here leaves already compiled readers with the old
     * number until they are rebuilt.
     */
    public static final int actionBarDivider = 0x7f030003;

    public static final int actionBarItemBackground = 0x7f030004;

    /**
     * This blank final has no initializer here; its value 0x7f030005 is set in the static block.
     * Because it is not a constant expression, it cannot be a switch case label or an annotation
     * argument, and readers fetch it from this class at run time.
     */
    public static final int actionBarPopupTheme;

    /**
     * The static-block value 0x7f030006 sits between actionBarPopupTheme and actionBarSplitStyle
     * (0x7f030007), keeping the run from 0x7f030003 to 0x7f030024 unbroken across both kinds of
     * declaration.
     */
    public static final int actionBarSize;

    public static final int actionBarSplitStyle = 0x7f030007;

    public static final int actionBarStyle;

    public static final int actionBarTabBarStyle = 0x7f030009;

    public static final int actionBarTabStyle = 0x7f03000a;

    public static final int actionBarTabTextStyle = 0x7f03000b;

    public static final int actionBarTheme;

    public static final int actionBarWidgetTheme;

    public static final int actionButtonStyle = 0x7f03000e;

    public static final int actionDropDownStyle = 0x7f03000f;

    public static final int actionLayout = 0x7f030010;

    public static final int actionMenuTextAppearance = 0x7f030011;

    public static final int actionMenuTextColor = 0x7f030012;

    public static final int actionModeBackground = 0x7f030013;

    public static final int actionModeCloseButtonStyle = 0x7f030014;

    public static final int actionModeCloseContentDescription = 0x7f030015;

    public static final int actionModeCloseDrawable = 0x7f030016;

    public static final int actionModeCopyDrawable = 0x7f030017;

    public static final int actionModeCutDrawable = 0x7f030018;

    public static final int actionModeFindDrawable = 0x7f030019;

    public static final int actionModePasteDrawable = 0x7f03001a;

    public static final int actionModePopupWindowStyle;

    public static final int actionModeSelectAllDrawable = 0x7f03001c;

    public static final int actionModeShareDrawable = 0x7f03001d;

    public static final int actionModeSplitBackground = 0x7f03001e;

    public static final int actionModeStyle;

    public static final int actionModeTheme = 0x7f030020;

    public static final int actionModeWebSearchDrawable = 0x7f030021;

    public static final int actionOverflowButtonStyle;

    public static final int actionOverflowMenuStyle;

    public static final int actionProviderClass = 0x7f030024;

    /**
     * Value 0x7f030026 follows actionProviderClass at 0x7f030024, and no field here holds
     * 0x7f030025, so ids are not contiguous and none can be derived from a neighbour by adding 1.
     */
    public static final int actionViewClass = 0x7f030026;

    public static final int activityChooserViewStyle = 0x7f030027;

    public static final int alertDialogButtonGroupStyle = 0x7f030028;

    /**
     * alertDialogCenterButtons, alertDialogStyle and alertDialogTheme take 0x7f030029 through
     * 0x7f03002b from the static block, between alertDialogButtonGroupStyle (0x7f030028) and
     * allowStacking (0x7f03002c).
     */
    public static final int alertDialogCenterButtons;

    public static final int alertDialogStyle;

    public static final int alertDialogTheme;

    public static final int allowStacking = 0x7f03002c;

    public static final int alpha = 0x7f03002d;

    public static final int alphabeticModifiers = 0x7f03002e;

    /**
     * The jump from alphabeticModifiers at 0x7f03002e to 0x7f030037 leaves eight values,
     * 0x7f03002f through 0x7f030036, with no field.
     */
    public static final int arrowHeadLength = 0x7f030037;

    public static final int arrowShaftLength = 0x7f030038;

    public static final int autoCompleteTextViewStyle;

    public static final int autoSizeMaxTextSize = 0x7f030040;

    public static final int autoSizeMinTextSize = 0x7f030041;

    public static final int autoSizePresetSizes = 0x7f030042;

    public static final int autoSizeStepGranularity = 0x7f030043;

    public static final int autoSizeTextType = 0x7f030044;

    public static final int background = 0x7f030046;

    public static final int backgroundSplit = 0x7f03004d;

    public static final int backgroundStacked = 0x7f03004e;

    public static final int backgroundTint = 0x7f03004f;

    public static final int backgroundTintMode = 0x7f030050;

    public static final int barLength = 0x7f030054;

    public static final int borderlessButtonStyle = 0x7f030067;

    public static final int buttonBarButtonStyle = 0x7f030078;

    public static final int buttonBarNegativeButtonStyle = 0x7f030079;

    public static final int buttonBarNeutralButtonStyle = 0x7f03007a;

    public static final int buttonBarPositiveButtonStyle = 0x7f03007b;

    public static final int buttonBarStyle = 0x7f03007c;

    public static final int buttonCompat = 0x7f03007d;

    public static final int buttonGravity = 0x7f03007e;

    public static final int buttonIconDimen = 0x7f03007f;

    public static final int buttonPanelSideLayout = 0x7f030080;

    /**
     * buttonStyle gets 0x7f030082 in the static block, while buttonStyleSmall, next by name, is
     * the constant 0x7f030083. Adjacent ids can differ in kind, so a switch over ids can name
     * buttonStyleSmall as a case label but not buttonStyle.
     */
    public static final int buttonStyle;

    public static final int buttonStyleSmall = 0x7f030083;

    public static final int buttonTint = 0x7f030084;

    public static final int buttonTintMode = 0x7f030085;

    public static final int checkboxStyle;

    public static final int checkedTextViewStyle = 0x7f0300a2;

    public static final int closeIcon = 0x7f0300ce;

    public static final int closeItemLayout = 0x7f0300d5;

    public static final int collapseContentDescription = 0x7f0300d6;

    public static final int collapseIcon = 0x7f0300d7;

    public static final int color = 0x7f0300dc;

    /**
     * Six fields from colorAccent to colorControlNormal hold 0x7f0300dd through 0x7f0300e2. Among
     * them only colorBackgroundFloating (0x7f0300de) is a constant; the other five come from the
     * static block.
     */
    public static final int colorAccent;

    public static final int colorBackgroundFloating = 0x7f0300de;

    public static final int colorButtonNormal;

    public static final int colorControlActivated;

    public static final int colorControlHighlight;

    public static final int colorControlNormal;

    public static final int colorError = 0x7f0300e3;

    /**
     * From colorError (0x7f0300e3) to colorPrimary (0x7f0300ea), six values are skipped.
     * colorPrimary comes from the static block, while its neighbour colorPrimaryDark, at
     * 0x7f0300eb, is a constant.
     */
    public static final int colorPrimary;

    public static final int colorPrimaryDark = 0x7f0300eb;

    public static final int colorSwitchThumbNormal;

    public static final int commitIcon = 0x7f0300f3;

    public static final int contentDescription = 0x7f0300fc;

    public static final int contentInsetEnd = 0x7f0300fd;

    public static final int contentInsetEndWithActions = 0x7f0300fe;

    public static final int contentInsetLeft = 0x7f0300ff;

    public static final int contentInsetRight = 0x7f030100;

    public static final int contentInsetStart = 0x7f030101;

    public static final int contentInsetStartWithNavigation = 0x7f030102;

    public static final int controlBackground = 0x7f03010c;

    public static final int customNavigationLayout = 0x7f030149;

    public static final int defaultQueryHint = 0x7f030155;

    public static final int dialogCornerRadius = 0x7f03015b;

    public static final int dialogPreferredPadding = 0x7f03015c;

    /**
     * dialogTheme's static-block value 0x7f03015d fills the slot between dialogPreferredPadding
     * (0x7f03015c) and displayOptions (0x7f03015e).
     */
    public static final int dialogTheme;

    public static final int displayOptions = 0x7f03015e;

    public static final int divider = 0x7f03015f;

    public static final int dividerHorizontal = 0x7f030160;

    public static final int dividerPadding = 0x7f030161;

    public static final int dividerVertical = 0x7f030162;

    public static final int drawableBottomCompat = 0x7f030167;

    public static final int drawableEndCompat = 0x7f030168;

    public static final int drawableLeftCompat = 0x7f030169;

    public static final int drawableRightCompat = 0x7f03016a;

    public static final int drawableSize = 0x7f03016b;

    public static final int drawableStartCompat = 0x7f03016c;

    public static final int drawableTint = 0x7f03016d;

    public static final int drawableTintMode = 0x7f03016e;

    public static final int drawableTopCompat = 0x7f03016f;

    public static final int drawerArrowStyle;

    /**
     * dropDownListViewStyle sorts before dropdownListPreferredItemHeight because uppercase 'D'
     * precedes lowercase 'd' in ASCII, and its value 0x7f030172 is likewise below 0x7f030173.
     */
    public static final int dropDownListViewStyle;

    public static final int dropdownListPreferredItemHeight = 0x7f030173;

    public static final int editTextBackground = 0x7f030175;

    public static final int editTextColor = 0x7f030176;

    public static final int editTextStyle;

    public static final int elevation = 0x7f030178;

    public static final int expandActivityOverflowButtonDrawable = 0x7f03018e;

    public static final int firstBaselineToTopHeight = 0x7f0301a7;

    /**
     * From font to fontWeight, twelve fields hold the twelve consecutive values 0x7f0301be through
     * 0x7f0301c9, with no gap.
     */
    public static final int font = 0x7f0301be;

    public static final int fontFamily = 0x7f0301bf;

    public static final int fontProviderAuthority = 0x7f0301c0;

    public static final int fontProviderCerts = 0x7f0301c1;

    public static final int fontProviderFetchStrategy = 0x7f0301c2;

    public static final int fontProviderFetchTimeout = 0x7f0301c3;

    public static final int fontProviderPackage = 0x7f0301c4;

    public static final int fontProviderQuery = 0x7f0301c5;

    public static final int fontProviderSystemFontFamily = 0x7f0301c6;

    public static final int fontStyle = 0x7f0301c7;

    public static final int fontVariationSettings = 0x7f0301c8;

    public static final int fontWeight = 0x7f0301c9;

    public static final int gapBetweenBars = 0x7f0301d4;

    public static final int goIcon = 0x7f0301d6;

    public static final int height = 0x7f0301db;

    public static final int hideOnContentScroll = 0x7f0301e2;

    public static final int homeAsUpIndicator = 0x7f0301e8;

    public static final int homeLayout = 0x7f0301e9;

    public static final int icon = 0x7f0301ec;

    public static final int iconTint = 0x7f0301f2;

    public static final int iconTintMode = 0x7f0301f3;

    public static final int iconifiedByDefault = 0x7f0301f4;

    /**
     * imageButtonStyle gets 0x7f0301f9 in the static block; iconifiedByDefault before it is
     * 0x7f0301f4, and indeterminateProgressStyle after it is 0x7f0301ff.
     */
    public static final int imageButtonStyle;

    public static final int indeterminateProgressStyle = 0x7f0301ff;

    public static final int initialActivityCount = 0x7f030205;

    public static final int isLightTheme = 0x7f030207;

    public static final int itemPadding = 0x7f030211;

    public static final int lastBaselineToBottomHeight = 0x7f030227;

    public static final int layout = 0x7f030229;

    public static final int lineHeight = 0x7f030274;

    public static final int listChoiceBackgroundIndicator = 0x7f030277;

    public static final int listChoiceIndicatorMultipleAnimated = 0x7f030278;

    public static final int listChoiceIndicatorSingleAnimated = 0x7f030279;

    public static final int listDividerAlertDialog = 0x7f03027a;

    public static final int listItemLayout = 0x7f03027b;

    public static final int listLayout = 0x7f03027c;

    /**
     * listMenuViewStyle (0x7f03027d) and listPopupWindowStyle (0x7f03027e) come from the static
     * block. They sit inside an unbroken run from listChoiceBackgroundIndicator at 0x7f030277 to
     * logoDescription at 0x7f030287.
     */
    public static final int listMenuViewStyle;

    public static final int listPopupWindowStyle;

    public static final int listPreferredItemHeight = 0x7f03027f;

    public static final int listPreferredItemHeightLarge = 0x7f030280;

    public static final int listPreferredItemHeightSmall = 0x7f030281;

    public static final int listPreferredItemPaddingEnd = 0x7f030282;

    public static final int listPreferredItemPaddingLeft = 0x7f030283;

    public static final int listPreferredItemPaddingRight = 0x7f030284;

    public static final int listPreferredItemPaddingStart = 0x7f030285;

    public static final int logo = 0x7f030286;

    public static final int logoDescription = 0x7f030287;

    public static final int maxButtonHeight = 0x7f0302a7;

    public static final int measureWithLargestChild = 0x7f0302ae;

    public static final int menu = 0x7f0302af;

    public static final int multiChoiceItemLayout = 0x7f0302db;

    public static final int navigationContentDescription = 0x7f0302dd;

    public static final int navigationIcon = 0x7f0302de;

    public static final int navigationMode = 0x7f0302e0;

    public static final int numericModifiers = 0x7f0302e8;

    public static final int overlapAnchor = 0x7f0302f0;

    public static final int paddingBottomNoButtons = 0x7f0302f2;

    public static final int paddingEnd = 0x7f0302f4;

    public static final int paddingStart = 0x7f0302f7;

    public static final int paddingTopNoTitle = 0x7f0302f8;

    public static final int panelBackground = 0x7f0302fa;

    /**
     * panelMenuListTheme's static-block value 0x7f0302fb lies between panelBackground (0x7f0302fa)
     * and panelMenuListWidth (0x7f0302fc).
     */
    public static final int panelMenuListTheme;

    public static final int panelMenuListWidth = 0x7f0302fc;

    public static final int popupMenuStyle = 0x7f030314;

    public static final int popupTheme = 0x7f030315;

    public static final int popupWindowStyle = 0x7f030316;

    public static final int preserveIconSpacing = 0x7f03031a;

    public static final int progressBarPadding = 0x7f03031c;

    public static final int progressBarStyle = 0x7f03031d;

    public static final int queryBackground = 0x7f030321;

    public static final int queryHint = 0x7f030322;

    /**
     * radioButtonStyle (0x7f030324) and ratingBarStyle (0x7f030326) are static-block values, and
     * no field holds 0x7f030325 between them.
     */
    public static final int radioButtonStyle;

    public static final int ratingBarStyle;

    public static final int ratingBarStyleIndicator = 0x7f030327;

    public static final int ratingBarStyleSmall = 0x7f030328;

    public static final int searchHintIcon = 0x7f03033d;

    public static final int searchIcon = 0x7f03033e;

    /**
     * searchViewStyle (0x7f03033f) and seekBarStyle (0x7f030340) come from the static block, just
     * before the constant selectableItemBackground at 0x7f030341.
     */
    public static final int searchViewStyle;

    public static final int seekBarStyle;

    public static final int selectableItemBackground = 0x7f030341;

    public static final int selectableItemBackgroundBorderless = 0x7f030342;

    public static final int showAsAction = 0x7f03034d;

    public static final int showDividers = 0x7f03034f;

    public static final int showText = 0x7f030352;

    public static final int showTitle = 0x7f030353;

    public static final int singleChoiceItemLayout = 0x7f030355;

    public static final int spinBars = 0x7f03035e;

    public static final int spinnerDropDownItemStyle = 0x7f03035f;

    /**
     * spinnerStyle's static-block value 0x7f030360 sits between spinnerDropDownItemStyle
     * (0x7f03035f) and splitTrack (0x7f030361).
     */
    public static final int spinnerStyle;

    public static final int splitTrack = 0x7f030361;

    public static final int srcCompat = 0x7f030367;

    public static final int state_above_anchor = 0x7f030370;

    public static final int subMenuArrow = 0x7f03037b;

    public static final int submitBackground = 0x7f03037c;

    public static final int subtitle = 0x7f03037d;

    public static final int subtitleTextAppearance = 0x7f03037f;

    public static final int subtitleTextColor = 0x7f030380;

    public static final int subtitleTextStyle = 0x7f030381;

    public static final int suggestionRowLayout = 0x7f030385;

    public static final int switchMinWidth = 0x7f030388;

    public static final int switchPadding = 0x7f030389;

    public static final int switchStyle = 0x7f03038a;

    public static final int switchTextAppearance = 0x7f03038b;

    public static final int textAllCaps = 0x7f0303ac;

    public static final int textAppearanceLargePopupMenu = 0x7f0303b7;

    public static final int textAppearanceListItem = 0x7f0303b9;

    public static final int textAppearanceListItemSecondary = 0x7f0303ba;

    public static final int textAppearanceListItemSmall = 0x7f0303bb;

    public static final int textAppearancePopupMenuHeader = 0x7f0303bd;

    public static final int textAppearanceSearchResultSubtitle = 0x7f0303be;

    public static final int textAppearanceSearchResultTitle = 0x7f0303bf;

    public static final int textAppearanceSmallPopupMenu = 0x7f0303c0;

    public static final int textColorAlertDialogListItem = 0x7f0303c8;

    /**
     * textColorSearchUrl is the only static-block field among the text names; its value 0x7f0303c9
     * directly follows textColorAlertDialogListItem at 0x7f0303c8.
     */
    public static final int textColorSearchUrl;

    public static final int textLocale = 0x7f0303ce;

    public static final int theme = 0x7f0303d8;

    public static final int thickness = 0x7f0303da;

    public static final int thumbTextPadding = 0x7f0303e0;

    public static final int thumbTint = 0x7f0303e1;

    public static final int thumbTintMode = 0x7f0303e2;

    public static final int tickMark = 0x7f0303e6;

    public static final int tickMarkTint = 0x7f0303e7;

    public static final int tickMarkTintMode = 0x7f0303e8;

    public static final int tint = 0x7f0303ea;

    public static final int tintMode = 0x7f0303eb;

    public static final int title = 0x7f0303ec;

    public static final int titleMargin = 0x7f0303f0;

    public static final int titleMarginBottom = 0x7f0303f1;

    public static final int titleMarginEnd = 0x7f0303f2;

    public static final int titleMarginStart = 0x7f0303f3;

    public static final int titleMarginTop = 0x7f0303f4;

    public static final int titleMargins = 0x7f0303f5;

    public static final int titleTextAppearance = 0x7f0303f6;

    public static final int titleTextColor = 0x7f0303f7;

    public static final int titleTextStyle = 0x7f0303f8;

    /**
     * toolbarNavigationButtonStyle (0x7f0303fa) and toolbarStyle (0x7f0303fb) are the last two
     * static-block fields in declaration order, just before the constant tooltipForegroundColor
     * (0x7f0303fc).
     */
    public static final int toolbarNavigationButtonStyle;

    public static final int toolbarStyle;

    public static final int tooltipForegroundColor = 0x7f0303fc;

    public static final int tooltipFrameBackground = 0x7f0303fd;

    public static final int tooltipText = 0x7f0303ff;

    public static final int track = 0x7f030403;

    public static final int trackTint = 0x7f03040a;

    public static final int trackTintMode = 0x7f03040b;

    public static final int ttcIndex = 0x7f030415;

    public static final int viewInflaterClass = 0x7f03041c;

    public static final int voiceIcon = 0x7f030422;

    /**
     * The window fields form one unbroken run: ten names hold ten consecutive values, 0x7f03042a
     * through 0x7f030433.
     */
    public static final int windowActionBar = 0x7f03042a;

    public static final int windowActionBarOverlay = 0x7f03042b;

    public static final int windowActionModeOverlay = 0x7f03042c;

    public static final int windowFixedHeightMajor = 0x7f03042d;

    public static final int windowFixedHeightMinor = 0x7f03042e;

    public static final int windowFixedWidthMajor = 0x7f03042f;

    public static final int windowFixedWidthMinor = 0x7f030430;

    public static final int windowMinWidthMajor = 0x7f030431;

    public static final int windowMinWidthMinor = 0x7f030432;

    /**
     * windowNoTitle is last in name order and holds the largest value, 0x7f030433 (2130904115 in
     * decimal). The high bit is clear in every value here, so each is a positive int, and
     * comparing or subtracting two of them cannot overflow.
     */
    public static final int windowNoTitle = 0x7f030433;

    static {
        // This block runs once, when the class is initialized. Code outside triggers that
        // initialization by first reading any of these 38 fields; reading a constant field does
        // not, because its value is compiled into the reader. Java requires each blank final to be
        // assigned exactly once here, so removing a line or adding a second assignment fails
        // compilation. No assignment reads another field, so their order does not matter.
        actionBarPopupTheme = 0x7f030005;
        actionBarSize = 0x7f030006;
        actionBarStyle = 0x7f030008;
        actionBarTheme = 0x7f03000c;
        actionBarWidgetTheme = 0x7f03000d;
        actionModePopupWindowStyle = 0x7f03001b;
        actionModeStyle = 0x7f03001f;
        actionOverflowButtonStyle = 0x7f030022;
        actionOverflowMenuStyle = 0x7f030023;
        alertDialogCenterButtons = 0x7f030029;
        alertDialogStyle = 0x7f03002a;
        alertDialogTheme = 0x7f03002b;
        autoCompleteTextViewStyle = 0x7f03003d;
        buttonStyle = 0x7f030082;
        checkboxStyle = 0x7f030099;
        colorAccent = 0x7f0300dd;
        colorButtonNormal = 0x7f0300df;
        colorControlActivated = 0x7f0300e0;
        colorControlHighlight = 0x7f0300e1;
        colorControlNormal = 0x7f0300e2;
        colorPrimary = 0x7f0300ea;
        colorSwitchThumbNormal = 0x7f0300f2;
        dialogTheme = 0x7f03015d;
        drawerArrowStyle = 0x7f030170;
        dropDownListViewStyle = 0x7f030172;
        editTextStyle = 0x7f030177;
        imageButtonStyle = 0x7f0301f9;
        listMenuViewStyle = 0x7f03027d;
        listPopupWindowStyle = 0x7f03027e;
        panelMenuListTheme = 0x7f0302fb;
        radioButtonStyle = 0x7f030324;
        ratingBarStyle = 0x7f030326;
        searchViewStyle = 0x7f03033f;
        seekBarStyle = 0x7f030340;
        spinnerStyle = 0x7f030360;
        textColorSearchUrl = 0x7f0303c9;
        toolbarNavigationButtonStyle = 0x7f0303fa;
        toolbarStyle = 0x7f0303fb;
    }
}
