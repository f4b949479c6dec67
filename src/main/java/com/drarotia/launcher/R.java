package com.drarotia.launcher;

public final class R {

    public static final class anim {
        public static final int fade_in = 0x7f01001c;
        public static final int fade_out = 0x7f01001d;
        public static final int ic_loading_rotate = 0x7f01001f;
        public static final int infinite_rotation_animation = 0x7f010020;
        public static final int page_in = 0x7f010028;
        public static final int page_out = 0x7f010029;
        public static final int page_pop_in = 0x7f01002a;
        public static final int page_pop_out = 0x7f01002b;
        public static final int rotate = 0x7f010030;
        public static final int slide_in_bottom = 0x7f010031;
        public static final int slide_in_left = 0x7f010032;
        public static final int slide_in_right = 0x7f010033;
        public static final int slide_in_top = 0x7f010034;
        public static final int slide_out_left = 0x7f010035;
        public static final int slide_out_right = 0x7f010036;
    }

    public static final class array {
        public static final int months = 0x7f030000;
        public static final int weeks = 0x7f030001;
        public static final int weeks_ext = 0x7f030002;
    }

    public static final class attr {
        public static final int appTextSize = 0x7f040037;
        public static final int asset = 0x7f04003d;
        public static final int backgroundCompat = 0x7f040049;
        public static final int bv_border_color = 0x7f04009d;
        public static final int bv_border_padding = 0x7f04009e;
        public static final int bv_border_width = 0x7f04009f;
        public static final int bv_charging_speed = 0x7f0400a0;
        public static final int bv_header_color = 0x7f0400a1;
        public static final int bv_header_width = 0x7f0400a2;
        public static final int bv_no_charging_color_high = 0x7f0400a3;
        public static final int bv_power_color_high = 0x7f0400a4;
        public static final int bv_power_color_low = 0x7f0400a5;
        public static final int bv_power_color_medium = 0x7f0400a6;
        public static final int bv_power_value_low = 0x7f0400a7;
        public static final int bv_power_value_medium = 0x7f0400a8;
        public static final int bv_radis = 0x7f0400a9;
        public static final int childLayoutCenter = 0x7f0400c7;
        public static final int choose_select = 0x7f0400dc;
        public static final int choose_text = 0x7f0400dd;
        public static final int color = 0x7f0400fa;
        public static final int darkColor = 0x7f040149;
        public static final int day_font_size = 0x7f040150;
        public static final int default_color = 0x7f040155;
        public static final int default_dim_color = 0x7f040156;
        public static final int discount = 0x7f04015e;
        public static final int discountPrice = 0x7f04015f;
        public static final int drawableLeftV4Compat = 0x7f04016f;
        public static final int fillViewportH = 0x7f0401ad;
        public static final int fillViewportV = 0x7f0401ae;
        public static final int first_day_of_week = 0x7f0401b2;
        public static final int forceEnable = 0x7f0401d6;
        public static final int header_view = 0x7f0401e1;
        public static final int isFrameZoomEnable = 0x7f04020c;
        public static final int isLinearZoomEnable = 0x7f04020e;
        public static final int isRootConstraintZoom = 0x7f040210;
        public static final int isRootFrameZoom = 0x7f040211;
        public static final int isRootLinearZoom = 0x7f040212;
        public static final int isZoomBaseBackground = 0x7f040213;
        public static final int itemWith = 0x7f04022c;
        public static final int lightColor = 0x7f04028b;
        public static final int lrcAnimationDuration = 0x7f0402ab;
        public static final int lrcCurrentTextColor = 0x7f0402ac;
        public static final int lrcForceEnable = 0x7f0402ad;
        public static final int lrcHorizontalOffset = 0x7f0402ae;
        public static final int lrcLabel = 0x7f0402af;
        public static final int lrcNormalTextColor = 0x7f0402b0;
        public static final int lrcNormalTextSize = 0x7f0402b1;
        public static final int lrcPadding = 0x7f0402b2;
        public static final int lrcPlayDrawable = 0x7f0402b3;
        public static final int lrcSentenceDividerHeight = 0x7f0402b4;
        public static final int lrcTextGravity = 0x7f0402b5;
        public static final int lrcTextSize = 0x7f0402b6;
        public static final int lrcTimeTextColor = 0x7f0402b7;
        public static final int lrcTimeTextSize = 0x7f0402b8;
        public static final int lrcTimelineColor = 0x7f0402b9;
        public static final int lrcTimelineHeight = 0x7f0402ba;
        public static final int lrcTimelineTextColor = 0x7f0402bb;
        public static final int lrcTranslateDividerHeight = 0x7f0402bc;
        public static final int lrcTranslateTextScaleValue = 0x7f0402bd;
        public static final int mCircleColor = 0x7f0402be;
        public static final int mClockRingWidth = 0x7f0402bf;
        public static final int mDefaultLength = 0x7f0402c0;
        public static final int mDefaultWidth = 0x7f0402c1;
        public static final int mHColor = 0x7f0402c2;
        public static final int mHWidth = 0x7f0402c3;
        public static final int mMColor = 0x7f0402c4;
        public static final int mMWidth = 0x7f0402c5;
        public static final int mNumColor = 0x7f0402c6;
        public static final int mSColor = 0x7f0402c7;
        public static final int mSWidth = 0x7f0402c8;
        public static final int mScaleColor = 0x7f0402c9;
        public static final int mSpecialLength = 0x7f0402ca;
        public static final int mSpecialWidth = 0x7f0402cb;
        public static final int margin = 0x7f0402cc;
        public static final int originPrice = 0x7f040336;
        public static final int radius = 0x7f04036f;
        public static final int row = 0x7f040384;
        public static final int scrollOrientation = 0x7f04038a;
        public static final int selected_bg_color = 0x7f040393;
        public static final int selected_day_color = 0x7f040394;
        public static final int selected_day_dim_color = 0x7f040395;
        public static final int selected_end_bg_color = 0x7f040397;
        public static final int selected_end_day_color = 0x7f040398;
        public static final int selected_range_bg_color = 0x7f040399;
        public static final int selected_range_day_color = 0x7f04039a;
        public static final int selected_start_bg_color = 0x7f04039b;
        public static final int selected_start_day_color = 0x7f04039c;
        public static final int spacing = 0x7f0403ba;
        public static final int switch_tip = 0x7f0403ec;
        public static final int switch_title = 0x7f0403ed;
        public static final int tabIndicatorHeight = 0x7f0403f9;
        public static final int tabIndicatorWidth = 0x7f0403fa;
        public static final int themeTextSize = 0x7f04043d;
        public static final int time = 0x7f04044e;
        public static final int title = 0x7f040451;
        public static final int titleForceColor = 0x7f040455;
        public static final int titleForceEnable = 0x7f040456;
        public static final int visualize_color = 0x7f040489;
        public static final int visualize_count = 0x7f04048a;
        public static final int visualize_item_margin = 0x7f04048b;
        public static final int visualize_orientation = 0x7f04048c;
        public static final int visualize_ratio = 0x7f04048d;
        public static final int week_title_color = 0x7f04049d;
        public static final int week_title_font_size = 0x7f04049e;
        public static final int week_title_label = 0x7f04049f;
        public static final int weekend_color = 0x7f0404a0;
    }

    public static final class color {
        public static final int Black01 = 0x7f060000;
        public static final int Black01_25 = 0x7f060001;
        public static final int Black01_30 = 0x7f060002;
        public static final int Black01_40 = 0x7f060003;
        public static final int Black01_50 = 0x7f060004;
        public static final int Black01_60 = 0x7f060005;
        public static final int Black01_70 = 0x7f060006;
        public static final int Blue01 = 0x7f060007;
        public static final int Blue01_10 = 0x7f060008;
        public static final int Blue01_40 = 0x7f060009;
        public static final int Blue01_50 = 0x7f06000a;
        public static final int Blue01_80 = 0x7f06000b;
        public static final int Blue02 = 0x7f06000c;
        public static final int Blue02_20 = 0x7f06000d;
        public static final int Blue03 = 0x7f06000e;
        public static final int Blue04 = 0x7f06000f;
        public static final int Blue05 = 0x7f060010;
        public static final int Blue05_20 = 0x7f060011;
        public static final int Blue06 = 0x7f060012;
        public static final int Blue07 = 0x7f060013;
        public static final int Blue08 = 0x7f060014;
        public static final int Blue08_50 = 0x7f060015;
        public static final int Blue08_70 = 0x7f060016;
        public static final int Dark01 = 0x7f060017;
        public static final int Dark01_10 = 0x7f060018;
        public static final int Dark01_20 = 0x7f060019;
        public static final int Dark01_30 = 0x7f06001a;
        public static final int Dark01_60 = 0x7f06001b;
        public static final int Dark01_70 = 0x7f06001c;
        public static final int Dark01_80 = 0x7f06001d;
        public static final int Gradient01_70_end = 0x7f06001e;
        public static final int Gradient01_70_start = 0x7f06001f;
        public static final int Gradient01_end = 0x7f060020;
        public static final int Gradient01_start = 0x7f060021;
        public static final int Gradient02_end = 0x7f060022;
        public static final int Gradient02_start = 0x7f060023;
        public static final int Gradient03_end = 0x7f060024;
        public static final int Gradient03_start = 0x7f060025;
        public static final int Gradient04_end = 0x7f060026;
        public static final int Gradient04_start = 0x7f060027;
        public static final int Gradient05_end = 0x7f060028;
        public static final int Gradient05_start = 0x7f060029;
        public static final int Gradient06_end = 0x7f06002a;
        public static final int Gradient06_start = 0x7f06002b;
        public static final int Gradient07_end = 0x7f06002c;
        public static final int Gradient07_start = 0x7f06002d;
        public static final int Gradient08_end = 0x7f06002e;
        public static final int Gradient08_start = 0x7f06002f;
        public static final int Gradient09_end = 0x7f060030;
        public static final int Gradient09_start = 0x7f060031;
        public static final int Gray01 = 0x7f060032;
        public static final int Gray01_60 = 0x7f060033;
        public static final int Gray01_80 = 0x7f060034;
        public static final int Gray02 = 0x7f060035;
        public static final int Gray03 = 0x7f060036;
        public static final int Gray03_20 = 0x7f060037;
        public static final int Gray04 = 0x7f060038;
        public static final int Gray04_20 = 0x7f060039;
        public static final int Gray05 = 0x7f06003a;
        public static final int Gray05_10 = 0x7f06003b;
        public static final int Gray05_20 = 0x7f06003c;
        public static final int Gray05_30 = 0x7f06003d;
        public static final int Gray05_40 = 0x7f06003e;
        public static final int Gray05_50 = 0x7f06003f;
        public static final int Gray05_60 = 0x7f060040;
        public static final int Gray05_70 = 0x7f060041;
        public static final int Gray05_80 = 0x7f060042;
        public static final int Gray06 = 0x7f060043;
        public static final int Gray06_10 = 0x7f060044;
        public static final int Gray06_50 = 0x7f060045;
        public static final int Gray07 = 0x7f060046;
        public static final int Green01 = 0x7f060047;
        public static final int Purple01 = 0x7f060048;
        public static final int Red01 = 0x7f060049;
        public static final int SF_Color01 = 0x7f06004a;
        public static final int SF_Color02 = 0x7f06004b;
        public static final int SF_Color03 = 0x7f06004c;
        public static final int SF_Color04 = 0x7f06004d;
        public static final int SF_Color05 = 0x7f06004e;
        public static final int SF_Color06 = 0x7f06004f;
        public static final int SF_Color07 = 0x7f060050;
        public static final int SF_Color08 = 0x7f060051;
        public static final int SF_Color09 = 0x7f060052;
        public static final int SF_Color10 = 0x7f060053;
        public static final int SF_Color11 = 0x7f060054;
        public static final int SF_Color12 = 0x7f060055;
        public static final int SF_Color13_End = 0x7f060056;
        public static final int SF_Color13_Start = 0x7f060057;
        public static final int SF_Color14 = 0x7f060058;
        public static final int SF_Color15_End = 0x7f060059;
        public static final int SF_Color15_Start = 0x7f06005a;
        public static final int SF_Color16 = 0x7f06005b;
        public static final int SF_Color17 = 0x7f06005c;
        public static final int SF_Color18 = 0x7f06005d;
        public static final int SF_Color19 = 0x7f06005e;
        public static final int SF_Color20 = 0x7f06005f;
        public static final int SF_Color21 = 0x7f060060;
        public static final int SF_Color22 = 0x7f060061;
        public static final int SF_Color23 = 0x7f060062;
        public static final int SF_Color24 = 0x7f060063;
        public static final int SF_Color25 = 0x7f060064;
        public static final int SF_Color26 = 0x7f060065;
        public static final int SF_Color27 = 0x7f060066;
        public static final int SF_Color28 = 0x7f060067;
        public static final int SF_Color28_End = 0x7f060068;
        public static final int SF_Color28_Start = 0x7f060069;
        public static final int SF_Color29 = 0x7f06006a;
        public static final int SF_Color30 = 0x7f06006b;
        public static final int SF_Color31 = 0x7f06006c;
        public static final int SF_Color32_End = 0x7f06006d;
        public static final int SF_Color32_Start = 0x7f06006e;
        public static final int SF_Color33_End = 0x7f06006f;
        public static final int SF_Color33_Start = 0x7f060070;
        public static final int SF_Color34_End = 0x7f060071;
        public static final int SF_Color34_Start = 0x7f060072;
        public static final int SF_Color35 = 0x7f060073;
        public static final int SF_Color36 = 0x7f060074;
        public static final int SF_Color37 = 0x7f060075;
        public static final int SF_Color38 = 0x7f060076;
        public static final int SF_Color39 = 0x7f060077;
        public static final int SF_Color40 = 0x7f060078;
        public static final int SF_Color41_End = 0x7f060079;
        public static final int SF_Color41_Start = 0x7f06007a;
        public static final int SF_Color42_End = 0x7f06007b;
        public static final int SF_Color42_Start = 0x7f06007c;
        public static final int SF_Color43 = 0x7f06007d;
        public static final int SF_Color44 = 0x7f06007e;
        public static final int SF_Color45 = 0x7f06007f;
        public static final int SF_Color46 = 0x7f060080;
        public static final int SF_Color47 = 0x7f060081;
        public static final int SF_Color48 = 0x7f060082;
        public static final int SF_Color49 = 0x7f060083;
        public static final int SF_Color50 = 0x7f060084;
        public static final int Shadow_Color_10 = 0x7f060085;
        public static final int Shadow_Color_15 = 0x7f060086;
        public static final int Shadow_Color_20 = 0x7f060087;
        public static final int Shadow_Color_30 = 0x7f060088;
        public static final int Title01 = 0x7f060089;
        public static final int Title01_10 = 0x7f06008a;
        public static final int Title02 = 0x7f06008b;
        public static final int Title02_50 = 0x7f06008c;
        public static final int Title02_70 = 0x7f06008d;
        public static final int Title02_80 = 0x7f06008e;
        public static final int Title03 = 0x7f06008f;
        public static final int Title03_30 = 0x7f060090;
        public static final int Title03_70 = 0x7f060091;
        public static final int Title04 = 0x7f060092;
        public static final int Title04_50 = 0x7f060093;
        public static final int Title05 = 0x7f060094;
        public static final int Title05_20 = 0x7f060095;
        public static final int Title05_50 = 0x7f060096;
        public static final int Title05_70 = 0x7f060097;
        public static final int Title05_80 = 0x7f060098;
        public static final int Title06 = 0x7f060099;
        public static final int Title07 = 0x7f06009a;
        public static final int Title08 = 0x7f06009b;
        public static final int Title09 = 0x7f06009c;
        public static final int Title10 = 0x7f06009d;
        public static final int Title11 = 0x7f06009e;
        public static final int Title11_80 = 0x7f06009f;
        public static final int Title12 = 0x7f0600a0;
        public static final int Title13 = 0x7f0600a1;
        public static final int Title_10 = 0x7f0600a2;
        public static final int Transparent = 0x7f0600a3;
        public static final int White01 = 0x7f0600a4;
        public static final int White01_10 = 0x7f0600a5;
        public static final int White01_20 = 0x7f0600a6;
        public static final int White01_30 = 0x7f0600a7;
        public static final int White01_40 = 0x7f0600a8;
        public static final int White01_50 = 0x7f0600a9;
        public static final int White01_60 = 0x7f0600aa;
        public static final int White01_70 = 0x7f0600ab;
        public static final int White01_80 = 0x7f0600ac;
        public static final int Yellow01 = 0x7f0600ad;
        public static final int Yellow02 = 0x7f0600ae;
        public static final int Yellow03 = 0x7f0600af;
        public static final int Yellow04 = 0x7f0600b0;
        public static final int float_move_bg = 0x7f06010b;
        public static final int float_move_s = 0x7f06010c;
        public static final int float_move_s_60 = 0x7f06010d;
        public static final int selector_ai_room_switch_text_color = 0x7f060182;
        public static final int selector_app_manager_tab_text_color = 0x7f060183;
        public static final int selector_appstore_menu_color = 0x7f060184;
        public static final int selector_backup_submit_color = 0x7f060185;
        public static final int selector_dark_light_switch_text = 0x7f060186;
        public static final int selector_display_setting_item_color = 0x7f060187;
        public static final int selector_light_menu_color = 0x7f060188;
        public static final int selector_plugin_gender_text_color = 0x7f060189;
        public static final int selector_set_tab_title_bg = 0x7f06018a;
        public static final int selector_set_tab_title_color = 0x7f06018b;
        public static final int selector_setting_start_plan_name_color = 0x7f06018c;
        public static final int selector_setting_start_plan_pkg_color = 0x7f06018d;
        public static final int selector_setting_start_plan_save_color = 0x7f06018e;
        public static final int selector_setting_start_plan_time_color = 0x7f06018f;
        public static final int selector_setting_title_line_color = 0x7f060190;
        public static final int selector_setting_title_map_pin_color = 0x7f060191;
        public static final int selector_wallpaper_filter_color = 0x7f060192;
        public static final int selector_wallpaper_tab_color = 0x7f060193;
        public static final int theme_mine_tab_textcolor = 0x7f06019c;
        public static final int theme_store_tab_textcolor_port = 0x7f06019d;
    }

    public static final class dimen {
        public static final int about_qrcode_left_margin = 0x7f07004e;
        public static final int about_qrcode_right_margin = 0x7f07004f;
        public static final int arrow_height = 0x7f070052;
        public static final int arrow_width = 0x7f070053;
        public static final int float_move_direction = 0x7f070095;
        public static final int label_angle = 0x7f0700a0;
        public static final int label_bottom_right_raidus = 0x7f0700a1;
        public static final int label_top_left_raidus = 0x7f0700a2;
        public static final int lock_screen1_divider_size = 0x7f0700a3;
        public static final int lock_screen2_divider_size = 0x7f0700a4;
        public static final int lrc_drawable_width = 0x7f0700a5;
        public static final int lrc_sentence_divider_height = 0x7f0700a6;
        public static final int lrc_text_size = 0x7f0700a7;
        public static final int lrc_time_text_size = 0x7f0700a8;
        public static final int lrc_time_width = 0x7f0700a9;
        public static final int lrc_timeline_height = 0x7f0700aa;
        public static final int lrc_translate_divider_height = 0x7f0700ab;
        public static final int plugin_horizon_space = 0x7f0701a6;
        public static final int theme_detail_icon_height = 0x7f0701b8;
        public static final int theme_detail_icon_width = 0x7f0701b9;
        public static final int theme_store_content_left_margin = 0x7f0701ba;
        public static final int theme_store_menu_left_pad = 0x7f0701bb;
        public static final int theme_store_menu_right_pad = 0x7f0701bc;
        public static final int theme_store_tab_mine_container_width = 0x7f0701bd;
    }

    public static final class integer {
        public static final int file_manager_spancount = 0x7f0a000a;
        public static final int lrc_animation_duration = 0x7f0a000c;
    }

    /**
     * Attribute index constants and attribute id arrays for custom views. Each index is a position in
     * the array with the same prefix, so the same small numbers repeat across groups.
     */
    public static final class styleable {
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

    /**
     * Each field holds a fixed int id for one XML resource file.
     */
    public static final class xml {
        public static final int backup_rules=0x7f140000;
        public static final int data_extraction_rules=0x7f140001;
        /**
         * Network security config
         */
        public static final int network_security_config=0x7f140002;
        public static final int xml_login_anim=0x7f14000a;
    }
}
