package com.drarotia.launcher;

/**
 * Attribute index constants and attribute id arrays for custom views. Each index is a position in
 * the array with the same prefix, so the same small numbers repeat across groups.
 */
public final class R$styleable {
    public static final int AppCompatRadioButton_drawableLeftV4Compat = 0;
    /**
     * Indices start at 0 in every group: tabIndicatorHeight reads slot 0 of AppCompatTabLayout and
     * tabIndicatorWidth reads slot 1.
     */
    public static final int AppCompatTabLayout_tabIndicatorHeight = 0;
    public static final int AppCompatTabLayout_tabIndicatorWidth = 1;
    public static final int AppCompatV4Theme_backgroundCompat = 0;
    public static final int AppDownloadButton_appTextSize = 0;
    public static final int AssetImageView_asset = 0;
    public static final int AudioVisualizeView_visualize_color = 0;
    public static final int AudioVisualizeView_visualize_count = 1;
    public static final int AudioVisualizeView_visualize_item_margin = 2;
    public static final int AudioVisualizeView_visualize_orientation = 3;
    public static final int AudioVisualizeView_visualize_ratio = 4;
    public static final int AutofitGridRecyclerView_itemWith = 0;
    /**
     * Within a group, names run in alphabetical order and indices follow that order. Inserting an
     * attribute shifts every later index by one.
     */
    public static final int BatteryView_bv_border_color = 0;
    public static final int BatteryView_bv_border_padding = 1;
    public static final int BatteryView_bv_border_width = 2;
    public static final int BatteryView_bv_charging_speed = 3;
    public static final int BatteryView_bv_header_color = 4;
    public static final int BatteryView_bv_header_width = 5;
    public static final int BatteryView_bv_no_charging_color_high = 6;
    public static final int BatteryView_bv_power_color_high = 7;
    public static final int BatteryView_bv_power_color_low = 8;
    public static final int BatteryView_bv_power_color_medium = 9;
    public static final int BatteryView_bv_power_value_low = 10;
    public static final int BatteryView_bv_power_value_medium = 11;
    /**
     * This is the last BatteryView index: 12 addresses the thirteenth and final entry of the
     * BatteryView array.
     */
    public static final int BatteryView_bv_radis = 12;
    /**
     * CalendarView indices run from 0 to 17, matching its 18-entry array.
     */
    public static final int CalendarView_day_font_size = 0;
    public static final int CalendarView_default_color = 1;
    public static final int CalendarView_default_dim_color = 2;
    public static final int CalendarView_first_day_of_week = 3;
    public static final int CalendarView_header_view = 4;
    public static final int CalendarView_selected_bg_color = 5;
    public static final int CalendarView_selected_day_color = 6;
    public static final int CalendarView_selected_day_dim_color = 7;
    public static final int CalendarView_selected_end_bg_color = 8;
    public static final int CalendarView_selected_end_day_color = 9;
    public static final int CalendarView_selected_range_bg_color = 10;
    public static final int CalendarView_selected_range_day_color = 11;
    public static final int CalendarView_selected_start_bg_color = 12;
    public static final int CalendarView_selected_start_day_color = 13;
    public static final int CalendarView_week_title_color = 14;
    public static final int CalendarView_week_title_font_size = 15;
    public static final int CalendarView_week_title_label = 16;
    public static final int CalendarView_weekend_color = 17;
    /**
     * Clock indices run from 0 to 13, one for each entry of the 14-entry Clock array.
     */
    public static final int Clock_mCircleColor = 0;
    public static final int Clock_mClockRingWidth = 1;
    public static final int Clock_mDefaultLength = 2;
    public static final int Clock_mDefaultWidth = 3;
    public static final int Clock_mHColor = 4;
    public static final int Clock_mHWidth = 5;
    public static final int Clock_mMColor = 6;
    public static final int Clock_mMWidth = 7;
    public static final int Clock_mNumColor = 8;
    public static final int Clock_mSColor = 9;
    public static final int Clock_mSWidth = 10;
    public static final int Clock_mScaleColor = 11;
    public static final int Clock_mSpecialLength = 12;
    public static final int Clock_mSpecialWidth = 13;
    public static final int CommonToolBar_color = 0;
    public static final int CommonToolBar_title = 1;
    public static final int CommonToolBar_titleForceColor = 2;
    public static final int CommonToolBar_titleForceEnable = 3;
    public static final int DarkModeTextView_darkColor = 0;
    public static final int DarkModeTextView_forceEnable = 1;
    public static final int DarkModeTextView_lightColor = 2;
    public static final int GraphicZoomConstraintLayout_isRootConstraintZoom = 0;
    public static final int GraphicZoomFrameLayout_isFrameZoomEnable = 0;
    public static final int GraphicZoomFrameLayout_isRootFrameZoom = 1;
    public static final int GraphicZoomLinearLayout_isLinearZoomEnable = 0;
    public static final int GraphicZoomLinearLayout_isRootLinearZoom = 1;
    public static final int GraphicZoomTextView_isZoomBaseBackground = 0;
    public static final int HVScrollView_childLayoutCenter = 0;
    public static final int HVScrollView_fillViewportH = 1;
    public static final int HVScrollView_fillViewportV = 2;
    public static final int HVScrollView_scrollOrientation = 3;
    public static final int HomeLocalAppIconView2_margin = 0;
    public static final int HomeLocalAppIconView2_radius = 1;
    public static final int HomeLocalAppIconView2_row = 2;
    public static final int HomeLocalAppIconView2_spacing = 3;
    /**
     * LyricView indices run from 0 to 18, one for each entry of its 19-entry array.
     */
    public static final int LyricView_lrcAnimationDuration = 0;
    public static final int LyricView_lrcCurrentTextColor = 1;
    public static final int LyricView_lrcForceEnable = 2;
    public static final int LyricView_lrcHorizontalOffset = 3;
    public static final int LyricView_lrcLabel = 4;
    public static final int LyricView_lrcNormalTextColor = 5;
    public static final int LyricView_lrcNormalTextSize = 6;
    public static final int LyricView_lrcPadding = 7;
    public static final int LyricView_lrcPlayDrawable = 8;
    public static final int LyricView_lrcSentenceDividerHeight = 9;
    public static final int LyricView_lrcTextGravity = 10;
    public static final int LyricView_lrcTextSize = 11;
    public static final int LyricView_lrcTimeTextColor = 12;
    public static final int LyricView_lrcTimeTextSize = 13;
    public static final int LyricView_lrcTimelineColor = 14;
    public static final int LyricView_lrcTimelineHeight = 15;
    public static final int LyricView_lrcTimelineTextColor = 16;
    public static final int LyricView_lrcTranslateDividerHeight = 17;
    public static final int LyricView_lrcTranslateTextScaleValue = 18;
    public static final int SettingSwitchView_switch_tip = 0;
    public static final int SettingSwitchView_switch_title = 1;
    public static final int ThemeDownloadButton_themeTextSize = 0;
    public static final int ThemePriceView_discount = 0;
    public static final int ThemePriceView_discountPrice = 1;
    public static final int ThemePriceView_originPrice = 2;
    public static final int ThemePriceView_time = 3;
    public static final int TitleChooseView_choose_select = 0;
    public static final int TitleChooseView_choose_text = 1;
    /**
     * Each array lists attribute ids in ascending order. An index constant stays valid only while
     * its array keeps the same length and order.
     */
    public static final int[] AppCompatRadioButton = {2130968943};
    public static final int[] AppCompatTabLayout = {2130969593, 2130969594};
    public static final int[] AppCompatV4Theme = {2130968649};
    public static final int[] AppDownloadButton = {2130968631};
    public static final int[] AssetImageView = {2130968637};
    /**
     * Five entries, read through visualize_color (0) up to visualize_ratio (4).
     */
    public static final int[] AudioVisualizeView = {2130969737, 2130969738, 2130969739, 2130969740, 2130969741};
    public static final int[] AutofitGridRecyclerView = {2130969132};
    /**
     * Thirteen entries. Changing this count without renumbering the BatteryView constants
     * misaligns every read after the change.
     */
    public static final int[] BatteryView = {2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738,
            2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745};
    /**
     * Eighteen entries; CalendarView_weekend_color = 17 reads the final id.
     */
    public static final int[] CalendarView = {2130968912, 2130968917, 2130968918, 2130969010, 2130969057, 2130969491,
            2130969492, 2130969493, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969757,
            2130969758, 2130969759, 2130969760};
    public static final int[] Clock = {2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
            2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291};
    public static final int[] CommonToolBar = {2130968826, 2130969681, 2130969685, 2130969686};
    public static final int[] DarkModeTextView = {2130968905, 2130969046, 2130969227};
    public static final int[] GraphicZoomConstraintLayout = {2130969104};
    /**
     * Two entries. isFrameZoomEnable reads slot 0 and isRootFrameZoom reads slot 1, although their
     * ids are not adjacent.
     */
    public static final int[] GraphicZoomFrameLayout = {2130969100, 2130969105};
    public static final int[] GraphicZoomLinearLayout = {2130969102, 2130969106};
    public static final int[] GraphicZoomTextView = {2130969107};
    public static final int[] HVScrollView = {2130968775, 2130969005, 2130969006, 2130969482};
    public static final int[] HomeLocalAppIconView2 = {2130969292, 2130969455, 2130969476, 2130969530};
    /**
     * Nineteen entries; LyricView_lrcTranslateTextScaleValue = 18 reads the final id.
     */
    public static final int[] LyricView = {2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
            2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
            2130969274, 2130969275, 2130969276, 2130969277};
    public static final int[] SettingSwitchView = {2130969580, 2130969581};
    public static final int[] ThemeDownloadButton = {2130969661};
    public static final int[] ThemePriceView = {2130968926, 2130968927, 2130969398, 2130969678};
    public static final int[] TitleChooseView = {2130968796, 2130968797};
}
