/*
 * Holds int constants, one per name, with no methods. The values rise strictly down the list,
 * which is ordered by character code, so uppercase letters sort before underscore and digits
 * compare one at a time. Most fields carry a constant initializer and are embedded in reading
 * classes when those classes are built. Nine fields, from btn_background_update to tv_update_info,
 * are blank finals filled in by the static block; reading any of them initializes this class,
 * while reading a constant field does not.
 */
package resource;

public final class IdResources {
    /**
     * accessibility_action_clickable_span (2131296272) comes first, and the 33 fields from here to
     * accessibility_custom_action_9 take consecutive values through 2131296304.
     */
    public static final int accessibility_action_clickable_span = 2131296272;
    public static final int accessibility_custom_action_0 = 2131296273;
    public static final int accessibility_custom_action_1 = 2131296274;
    /**
     * Digits compare as characters, not numbers: accessibility_custom_action_10 (2131296275)
     * follows _1 (2131296274), and _2 (2131296285) only comes after _10 through _19. So the value
     * for action n cannot be found by adding n to the value for action 0: for n = 10, 2131296273 +
     * 10 gives 2131296283, which is _18.
     */
    public static final int accessibility_custom_action_10 = 2131296275;
    public static final int accessibility_custom_action_11 = 2131296276;
    public static final int accessibility_custom_action_12 = 2131296277;
    public static final int accessibility_custom_action_13 = 2131296278;
    public static final int accessibility_custom_action_14 = 2131296279;
    public static final int accessibility_custom_action_15 = 2131296280;
    public static final int accessibility_custom_action_16 = 2131296281;
    public static final int accessibility_custom_action_17 = 2131296282;
    public static final int accessibility_custom_action_18 = 2131296283;
    public static final int accessibility_custom_action_19 = 2131296284;
    public static final int accessibility_custom_action_2 = 2131296285;
    public static final int accessibility_custom_action_20 = 2131296286;
    public static final int accessibility_custom_action_21 = 2131296287;
    public static final int accessibility_custom_action_22 = 2131296288;
    public static final int accessibility_custom_action_23 = 2131296289;
    public static final int accessibility_custom_action_24 = 2131296290;
    public static final int accessibility_custom_action_25 = 2131296291;
    public static final int accessibility_custom_action_26 = 2131296292;
    public static final int accessibility_custom_action_27 = 2131296293;
    public static final int accessibility_custom_action_28 = 2131296294;
    public static final int accessibility_custom_action_29 = 2131296295;
    public static final int accessibility_custom_action_3 = 2131296296;
    public static final int accessibility_custom_action_30 = 2131296297;
    public static final int accessibility_custom_action_31 = 2131296298;
    public static final int accessibility_custom_action_4 = 2131296299;
    public static final int accessibility_custom_action_5 = 2131296300;
    public static final int accessibility_custom_action_6 = 2131296301;
    public static final int accessibility_custom_action_7 = 2131296302;
    public static final int accessibility_custom_action_8 = 2131296303;
    public static final int accessibility_custom_action_9 = 2131296304;
    /**
     * The values step from 2131296304 to 2131296309 here, and later the step between neighbours
     * keeps varying, for example 2131296318 to 2131296320 between action_divider and action_image.
     */
    public static final int action_bar = 2131296309;
    public static final int action_bar_activity_content = 2131296310;
    public static final int action_bar_container = 2131296311;
    public static final int action_bar_root = 2131296312;
    public static final int action_bar_spinner = 2131296313;
    public static final int action_bar_subtitle = 2131296314;
    public static final int action_bar_title = 2131296315;
    public static final int action_container = 2131296316;
    public static final int action_context_bar = 2131296317;
    public static final int action_divider = 2131296318;
    public static final int action_image = 2131296320;
    public static final int action_menu_divider = 2131296321;
    public static final int action_menu_presenter = 2131296322;
    public static final int action_mode_bar = 2131296323;
    public static final int action_mode_bar_stub = 2131296324;
    public static final int action_mode_close_button = 2131296325;
    public static final int action_text = 2131296326;
    public static final int actions = 2131296327;
    public static final int activity_chooser_view_content = 2131296328;
    public static final int add = 2131296329;
    public static final int alertTitle = 2131296351;
    public static final int async = 2131296400;
    public static final int blocking = 2131296434;
    /**
     * First of nine blank finals: with no initializer it is not a constant expression, so it
     * cannot be used as a switch case label and reading it runs the static block. Its value,
     * 2131296446, fits between blocking and buttonPanel.
     */
    public static final int btn_background_update;
    /**
     * btn_update, at 2131296449, precedes buttonPanel, at 2131296453, since 't' sorts before 'u'.
     */
    public static final int btn_update;
    public static final int buttonPanel = 2131296453;
    public static final int checkbox = 2131296481;
    public static final int checked = 2131296482;
    public static final int chronometer = 2131296488;
    public static final int content = 2131296535;
    public static final int contentPanel = 2131296537;
    public static final int custom = 2131296555;
    public static final int customPanel = 2131296556;
    public static final int decor_content_parent = 2131296575;
    public static final int default_activity_button = 2131296576;
    public static final int dialog_button = 2131296588;
    public static final int edit_query = 2131296628;
    public static final int expand_activities_button = 2131296648;
    public static final int expanded_menu = 2131296650;
    public static final int forever = 2131296683;
    public static final int group_divider = 2131296704;
    public static final int home = 2131296724;
    public static final int icon = 2131296744;
    public static final int icon_group = 2131296748;
    public static final int image = 2131296765;
    public static final int info = 2131296789;
    public static final int invisible = 2131296797;
    public static final int italic = 2131296800;
    /**
     * iv_close and iv_top are blank finals whose static-block values, 2131296816 and 2131296832,
     * keep them between italic (2131296800) and line1 (2131296873).
     */
    public static final int iv_close;
    public static final int iv_top;
    public static final int line1 = 2131296873;
    public static final int line3 = 2131296874;
    /**
     * listMode (2131296878) precedes list_item (2131296879) because uppercase 'M' has a lower
     * character code than underscore; the same rule puts titleDividerNoCustom before
     * title_template.
     */
    public static final int listMode = 2131296878;
    public static final int list_item = 2131296879;
    /**
     * Blank final assigned 2131296880 in the static block, one above list_item.
     */
    public static final int ll_close;
    public static final int message = 2131296981;
    public static final int multiply = 2131297029;
    public static final int none = 2131297079;
    public static final int normal = 2131297081;
    public static final int notification_background = 2131297086;
    public static final int notification_main_column = 2131297087;
    public static final int notification_main_column_container = 2131297088;
    /**
     * Blank final; its value 2131297090 falls between notification_main_column_container
     * (2131297088) and off (2131297093).
     */
    public static final int npb_progress;
    public static final int off = 2131297093;
    public static final int on = 2131297095;
    public static final int parentPanel = 2131297111;
    public static final int progress_circular = 2131297176;
    public static final int progress_horizontal = 2131297177;
    public static final int radio = 2131297188;
    public static final int right_icon = 2131297229;
    public static final int right_side = 2131297231;
    public static final int screen = 2131297255;
    public static final int scrollIndicatorDown = 2131297258;
    public static final int scrollIndicatorUp = 2131297259;
    public static final int scrollView = 2131297260;
    public static final int search_badge = 2131297266;
    public static final int search_bar = 2131297267;
    public static final int search_button = 2131297268;
    public static final int search_close_btn = 2131297269;
    public static final int search_edit_frame = 2131297270;
    public static final int search_go_btn = 2131297271;
    public static final int search_mag_icon = 2131297272;
    public static final int search_plate = 2131297273;
    public static final int search_src_text = 2131297274;
    public static final int search_voice_btn = 2131297277;
    public static final int select_dialog_listview = 2131297279;
    public static final int shortcut = 2131297313;
    public static final int spacer = 2131297344;
    public static final int split_action_bar = 2131297352;
    public static final int src_atop = 2131297357;
    public static final int src_in = 2131297358;
    public static final int src_over = 2131297359;
    public static final int submenuarrow = 2131297378;
    public static final int submit_area = 2131297380;
    public static final int tabMode = 2131297410;
    /**
     * The tag_ entries are not all one apart: tag_accessibility_pane_title is 2131297423 and
     * tag_screen_reader_focusable is 2131297427.
     */
    public static final int tag_accessibility_actions = 2131297420;
    public static final int tag_accessibility_clickable_spans = 2131297421;
    public static final int tag_accessibility_heading = 2131297422;
    public static final int tag_accessibility_pane_title = 2131297423;
    public static final int tag_screen_reader_focusable = 2131297427;
    public static final int tag_transition_group = 2131297429;
    public static final int tag_unhandled_key_event_manager = 2131297430;
    public static final int tag_unhandled_key_listeners = 2131297431;
    public static final int text = 2131297440;
    public static final int text2 = 2131297441;
    public static final int textSpacerNoButtons = 2131297443;
    public static final int textSpacerNoTitle = 2131297444;
    public static final int time = 2131297470;
    public static final int title = 2131297480;
    public static final int titleDividerNoCustom = 2131297481;
    public static final int title_template = 2131297495;
    public static final int topPanel = 2131297504;
    /**
     * tv_ignore, tv_title and tv_update_info are the last three blank finals; their values
     * 2131297554, 2131297572 and 2131297573 lie between topPanel (2131297504) and unchecked
     * (2131297579).
     */
    public static final int tv_ignore;
    public static final int tv_title;
    public static final int tv_update_info;
    public static final int unchecked = 2131297579;
    public static final int uniform = 2131297580;
    public static final int up = 2131297586;
    public static final int visible = 2131297625;
    /**
     * wrap_content holds the largest value here, 2131297675, matching its place at the end of the
     * list.
     */
    public static final int wrap_content = 2131297675;

    static {
        // Runs once, when IdResources is first initialized, and assigns all nine blank finals.
        // Java requires each to be assigned exactly once here, so a field left out or set twice
        // fails to compile, and a field added without an initializer must get a line in this
        // block.
        btn_background_update = 2131296446;
        btn_update = 2131296449;
        iv_close = 2131296816;
        iv_top = 2131296832;
        ll_close = 2131296880;
        npb_progress = 2131297090;
        tv_ignore = 2131297554;
        tv_title = 2131297572;
        // This is the last assignment; all nine values sit where their names place them, so the
        // whole class keeps its strict rise.
        tv_update_info = 2131297573;
    }
}
