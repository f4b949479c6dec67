/*
 * Holds a fixed table of int constants and nothing else: there are no methods and no mutable
 * state, so callers only read these fields. Most values are compile-time constants that javac
 * copies into every class that reads them. Eight are blank finals set once in the static block, so
 * reads of those go through the field and run this class's initialization first. In listing order
 * the values rise strictly, so no two names share a number; most sit in consecutive runs with
 * occasional gaps between runs.
 */
package e0;

/**
 * Declared final so it cannot be subclassed. No constructor is declared, so Java supplies a public
 * no-argument one, but an instance would carry nothing because every field is static.
 */
public final class ClickDebouncer {

    /**
     * The first run climbs by exactly one per field from this value. For example,
     * avd_show_password, 87 fields further down, holds 2131230833 + 87 = 2131230920.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230833;
    public static final int abc_action_bar_item_background_material = 2131230834;
    public static final int abc_btn_borderless_material = 2131230835;
    public static final int abc_btn_check_material = 2131230836;
    public static final int abc_btn_check_material_anim = 2131230837;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230838;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230839;
    public static final int abc_btn_colored_material = 2131230840;
    public static final int abc_btn_default_mtrl_shape = 2131230841;
    public static final int abc_btn_radio_material = 2131230842;
    public static final int abc_btn_radio_material_anim = 2131230843;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230844;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230845;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230846;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230847;
    public static final int abc_cab_background_internal_bg = 2131230848;
    public static final int abc_cab_background_top_material = 2131230849;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230850;
    public static final int abc_control_background_material = 2131230851;
    public static final int abc_dialog_material_background = 2131230852;
    public static final int abc_edit_text_material = 2131230853;
    public static final int abc_ic_ab_back_material = 2131230854;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230855;
    public static final int abc_ic_clear_material = 2131230856;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230857;
    public static final int abc_ic_go_search_api_material = 2131230858;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230859;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230860;
    public static final int abc_ic_menu_overflow_material = 2131230861;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230862;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230863;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230864;
    public static final int abc_ic_search_api_material = 2131230865;
    public static final int abc_ic_star_black_16dp = 2131230866;
    public static final int abc_ic_star_black_36dp = 2131230867;
    public static final int abc_ic_star_black_48dp = 2131230868;
    public static final int abc_ic_star_half_black_16dp = 2131230869;
    public static final int abc_ic_star_half_black_36dp = 2131230870;
    public static final int abc_ic_star_half_black_48dp = 2131230871;
    public static final int abc_ic_voice_search_api_material = 2131230872;
    public static final int abc_item_background_holo_dark = 2131230873;
    public static final int abc_item_background_holo_light = 2131230874;
    public static final int abc_list_divider_material = 2131230875;
    public static final int abc_list_divider_mtrl_alpha = 2131230876;
    public static final int abc_list_focused_holo = 2131230877;
    public static final int abc_list_longpressed_holo = 2131230878;
    public static final int abc_list_pressed_holo_dark = 2131230879;
    public static final int abc_list_pressed_holo_light = 2131230880;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230881;
    public static final int abc_list_selector_background_transition_holo_light = 2131230882;
    public static final int abc_list_selector_disabled_holo_dark = 2131230883;
    public static final int abc_list_selector_disabled_holo_light = 2131230884;
    public static final int abc_list_selector_holo_dark = 2131230885;
    public static final int abc_list_selector_holo_light = 2131230886;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230887;
    public static final int abc_popup_background_mtrl_mult = 2131230888;
    public static final int abc_ratingbar_indicator_material = 2131230889;
    public static final int abc_ratingbar_material = 2131230890;
    public static final int abc_ratingbar_small_material = 2131230891;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230892;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230893;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230894;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230895;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230896;
    public static final int abc_seekbar_thumb_material = 2131230897;
    public static final int abc_seekbar_tick_mark_material = 2131230898;
    public static final int abc_seekbar_track_material = 2131230899;
    public static final int abc_spinner_mtrl_am_alpha = 2131230900;
    public static final int abc_spinner_textfield_background_material = 2131230901;
    public static final int abc_switch_thumb_material = 2131230902;
    public static final int abc_switch_track_mtrl_alpha = 2131230903;
    public static final int abc_tab_indicator_material = 2131230904;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230905;
    public static final int abc_text_cursor_material = 2131230906;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230907;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230908;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230909;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230910;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230911;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230912;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230913;
    public static final int abc_textfield_default_mtrl_alpha = 2131230914;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230915;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230916;
    public static final int abc_textfield_search_material = 2131230917;
    public static final int abc_vector_test = 2131230918;
    public static final int avd_hide_password = 2131230919;
    public static final int avd_show_password = 2131230920;
    /**
     * The values jump here from 2131230920 to 2131231007, skipping 86 numbers. Values are
     * consecutive only within a run, so the next value can't be worked out from the previous
     * field's value plus one.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231007;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231008;
    public static final int btn_checkbox_unchecked_mtrl = 2131231009;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231010;
    public static final int btn_radio_off_mtrl = 2131231011;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231012;
    public static final int btn_radio_on_mtrl = 2131231013;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231014;
    /**
     * Another gap, from 2131231014 to 2131231018. From here through design_snackbar_background the
     * values run 2131231018 to 2131231022 without a break, counting design_password_eye.
     */
    public static final int design_fab_background = 2131231018;
    public static final int design_ic_visibility = 2131231019;
    public static final int design_ic_visibility_off = 2131231020;
    /**
     * Blank final with no initializer, so Java requires the static block to assign it exactly once
     * before class initialization completes. Its value 2131231021 fills the slot between
     * design_ic_visibility_off (2131231020) and design_snackbar_background (2131231022), keeping
     * the run unbroken.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131231022;
    /**
     * This value and the one on the next field stand alone, 2131231062 and 2131231109, with 46
     * numbers skipped between them. They are followed by a short run of four, 2131231121 to
     * 2131231124.
     */
    public static final int ic_clock_black_24dp = 2131231062;
    public static final int ic_keyboard_black_24dp = 2131231109;
    public static final int ic_mtrl_checked_circle = 2131231121;
    public static final int ic_mtrl_chip_checked_black = 2131231122;
    public static final int ic_mtrl_chip_checked_circle = 2131231123;
    public static final int ic_mtrl_chip_close_circle = 2131231124;
    /**
     * This starts the longest mixed run, 2131231527 through 2131231546. Six of its members are
     * blank finals, so the run's values are split between these declarations and the static block.
     */
    public static final int material_cursor_drawable = 2131231527;
    /**
     * Set in the static block to 2131231528, one above material_cursor_drawable and one below
     * material_ic_clear_black_24dp.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 2131231529;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231531;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231532;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231533;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231534;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231535;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231536;
    public static final int mtrl_dialog_background = 2131231537;
    /**
     * This field and the next take 2131231538 and 2131231539, both assigned in the static block.
     * They sit between mtrl_dialog_background (2131231537) and mtrl_ic_arrow_drop_up (2131231540).
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 2131231540;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 2131231542;
    public static final int mtrl_navigation_bar_item_background;
    public static final int mtrl_popupmenu_background = 2131231544;
    public static final int mtrl_popupmenu_background_dark = 2131231545;
    public static final int mtrl_tabs_default_indicator = 2131231546;
    /**
     * Assigned 2131231548 in the static block, which leaves 2131231547 unused after
     * mtrl_tabs_default_indicator (2131231546). The notification fields that follow then run
     * consecutively from 2131231549 to 2131231560.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 2131231549;
    public static final int notification_bg = 2131231550;
    public static final int notification_bg_low = 2131231551;
    public static final int notification_bg_low_normal = 2131231552;
    public static final int notification_bg_low_pressed = 2131231553;
    public static final int notification_bg_normal = 2131231554;
    public static final int notification_bg_normal_pressed = 2131231555;
    public static final int notification_icon_background = 2131231556;
    public static final int notification_template_icon_bg = 2131231557;
    public static final int notification_template_icon_low_bg = 2131231558;
    public static final int notification_tile_bg = 2131231559;
    public static final int notify_panel_notification_icon_bg = 2131231560;
    /**
     * Jumps from 2131231560 to 2131231782. The last three fields are not one run, since
     * tooltip_frame_dark follows at 2131231788.
     */
    public static final int test_custom_background = 2131231782;
    public static final int tooltip_frame_dark = 2131231788;
    /**
     * Holds the largest value in the table, so every other field compares below it.
     */
    public static final int tooltip_frame_light = 2131231789;

    // Assigned at class initialization rather than as compile-time constants
    static {
        // Runs once, when the class is first initialized, and any read of these eight fields
        // triggers it. Because these fields are not constant variables, they are not inlined into
        // other classes and cannot be used as switch case labels, unlike the fields given
        // initializers above. Each assignment here is also the only one its field can receive.
        design_password_eye = 2131231021;
        material_ic_calendar_black_24dp = 2131231528;
        material_ic_edit_black_24dp = 2131231530;
        mtrl_dropdown_arrow = 2131231538;
        mtrl_ic_arrow_drop_down = 2131231539;
        mtrl_ic_cancel = 2131231541;
        mtrl_navigation_bar_item_background = 2131231543;
        // The last assignment and the largest value set here. Every blank final above must be
        // assigned in this block, or the class fails to compile.
        navigation_empty_icon = 2131231548;
    }
}
