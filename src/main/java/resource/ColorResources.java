/*
 * Holds named int constants and nothing else: no methods and no instance fields. The values rise
 * strictly in listing order, and the listing follows the field names sorted by character, so
 * neighbours in the file are numeric neighbours too. Every field but one is a constant expression
 * whose value Java embeds in each class that reads it. xupdate_default_theme_color is instead
 * assigned in the static block, so it is read from this class at run time.
 */
package resource;

public final class ColorResources {
    /**
     * Pairs ending _dark and _light sit on adjacent values with dark first, for example 2131099825
     * here and 2131099826 on the next line, but nothing here guarantees that for new entries, so
     * look a value up by its name instead of adding one to its partner.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099825;
    public static final int abc_background_cache_hint_selector_material_light = 2131099826;
    public static final int abc_btn_colored_borderless_text_material = 2131099827;
    public static final int abc_btn_colored_text_material = 2131099828;
    public static final int abc_color_highlight_material = 2131099829;
    /**
     * The sequence is not contiguous: abc_color_highlight_material is 2131099829 and this field is
     * 2131099832, a step of 3, so offsets between constants cannot be used to reach one from
     * another.
     */
    public static final int abc_hint_foreground_material_dark = 2131099832;
    public static final int abc_hint_foreground_material_light = 2131099833;
    public static final int abc_primary_text_disable_only_material_dark = 2131099834;
    public static final int abc_primary_text_disable_only_material_light = 2131099835;
    public static final int abc_primary_text_material_dark = 2131099836;
    public static final int abc_primary_text_material_light = 2131099837;
    public static final int abc_search_url_text = 2131099838;
    public static final int abc_search_url_text_normal = 2131099839;
    public static final int abc_search_url_text_pressed = 2131099840;
    public static final int abc_search_url_text_selected = 2131099841;
    public static final int abc_secondary_text_material_dark = 2131099842;
    public static final int abc_secondary_text_material_light = 2131099843;
    public static final int abc_tint_btn_checkable = 2131099844;
    public static final int abc_tint_default = 2131099845;
    public static final int abc_tint_edittext = 2131099846;
    public static final int abc_tint_seek_thumb = 2131099847;
    public static final int abc_tint_spinner = 2131099848;
    public static final int abc_tint_switch_track = 2131099849;
    public static final int accent_material_dark = 2131099850;
    public static final int accent_material_light = 2131099851;
    public static final int background_floating_material_dark = 2131099854;
    public static final int background_floating_material_light = 2131099855;
    public static final int background_material_dark = 2131099856;
    public static final int background_material_light = 2131099857;
    public static final int bright_foreground_disabled_material_dark = 2131099858;
    public static final int bright_foreground_disabled_material_light = 2131099859;
    public static final int bright_foreground_inverse_material_dark = 2131099860;
    public static final int bright_foreground_inverse_material_light = 2131099861;
    public static final int bright_foreground_material_dark = 2131099862;
    public static final int bright_foreground_material_light = 2131099863;
    public static final int button_material_dark = 2131099864;
    public static final int button_material_light = 2131099865;
    public static final int dim_foreground_disabled_material_dark = 2131099909;
    public static final int dim_foreground_disabled_material_light = 2131099910;
    public static final int dim_foreground_material_dark = 2131099911;
    public static final int dim_foreground_material_light = 2131099912;
    public static final int error_color_material_dark = 2131099913;
    public static final int error_color_material_light = 2131099914;
    public static final int foreground_material_dark = 2131099918;
    public static final int foreground_material_light = 2131099919;
    public static final int highlighted_text_material_dark = 2131099920;
    public static final int highlighted_text_material_light = 2131099921;
    public static final int material_blue_grey_800 = 2131099922;
    public static final int material_blue_grey_900 = 2131099923;
    public static final int material_blue_grey_950 = 2131099924;
    public static final int material_deep_teal_200 = 2131099926;
    public static final int material_deep_teal_500 = 2131099927;
    public static final int material_grey_100 = 2131099928;
    public static final int material_grey_300 = 2131099929;
    /**
     * Sorting is by character, not by number: material_grey_50 (2131099930) comes after
     * material_grey_300 (2131099929) and before material_grey_600 (2131099931), because '5' sorts
     * after '3' and before '6'.
     */
    public static final int material_grey_50 = 2131099930;
    public static final int material_grey_600 = 2131099931;
    public static final int material_grey_800 = 2131099932;
    public static final int material_grey_850 = 2131099933;
    public static final int material_grey_900 = 2131099934;
    /**
     * The numbers jump here from 2131099934 to 2131100007, a step of 73 between neighbouring
     * names, another reason to treat each value as opaque.
     */
    public static final int notification_action_color_filter = 2131100007;
    public static final int notification_icon_bg_color = 2131100008;
    public static final int primary_dark_material_dark = 2131100019;
    public static final int primary_dark_material_light = 2131100020;
    public static final int primary_material_dark = 2131100021;
    public static final int primary_material_light = 2131100022;
    public static final int primary_text_default_material_dark = 2131100023;
    public static final int primary_text_default_material_light = 2131100024;
    public static final int primary_text_disabled_material_dark = 2131100025;
    public static final int primary_text_disabled_material_light = 2131100026;
    public static final int ripple_material_dark = 2131100028;
    public static final int ripple_material_light = 2131100029;
    public static final int secondary_text_default_material_dark = 2131100030;
    public static final int secondary_text_default_material_light = 2131100031;
    public static final int secondary_text_disabled_material_dark = 2131100032;
    public static final int secondary_text_disabled_material_light = 2131100033;
    public static final int switch_thumb_disabled_material_dark = 2131100052;
    public static final int switch_thumb_disabled_material_light = 2131100053;
    public static final int switch_thumb_material_dark = 2131100054;
    public static final int switch_thumb_material_light = 2131100055;
    public static final int switch_thumb_normal_material_dark = 2131100056;
    public static final int switch_thumb_normal_material_light = 2131100057;
    public static final int tooltip_background_dark = 2131100062;
    public static final int tooltip_background_light = 2131100063;
    /**
     * Each xupdate_ constant takes the value one above its predecessor, 2131100064 through
     * 2131100069, with the statically assigned field filling 2131100068.
     */
    public static final int xupdate_button_text_color = 2131100064;
    public static final int xupdate_close_line_color = 2131100065;
    public static final int xupdate_content_text_color = 2131100066;
    public static final int xupdate_default_bg_color = 2131100067;
    /**
     * A blank final: it has no initializer, so it is not a constant expression. Reading it
     * triggers initialization of ColorResources, and it cannot serve as a switch case label or
     * annotation value. Unlike its neighbours, a change to its value reaches callers without
     * rebuilding them.
     */
    public static final int xupdate_default_theme_color;
    public static final int xupdate_title_text_color = 2131100069;

    static {
        // Java requires this single assignment: removing it, or adding a second one to the same
        // field, fails to compile, since a blank static final must be assigned exactly once in the
        // static initializer.
        xupdate_default_theme_color = 2131100068;
    }
}
