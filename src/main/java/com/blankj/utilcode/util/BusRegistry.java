package com.blankj.utilcode.util;

/**
 * The registry of the app's {@link BusUtils.Bus} subscribers. BusUtils delivers a posted tag only
 * to methods entered in its registry, and its own build plugin, which fills that registry from the
 * annotations, is not part of this build; the annotation is not kept at run time either. So each
 * annotated method is entered here once, exactly as annotated: tag, class, method, parameter type
 * (a binary class name, a primitive name, or "" for none), parameter name, sticky, thread mode and
 * priority. This class sits in BusUtils' package to reach its package-private registerBus4Test.
 * App.onCreate calls {@link #registerAll()} before anything posts. A new @BusUtils.Bus method is
 * registered by adding its line below.
 */
public final class BusRegistry {

    private static boolean registered;

    private BusRegistry() {
    }

    public static synchronized void registerAll() {
        if (registered) return;
        registered = true;
        BusUtils.registerBus4Test("ACTION_CLOSE_QUICK_APP_SETTING", "com.drarotia.launcher.main.app.custom.AppCustomEditFragment", "closeFragment", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("ACTION_CLOSE_QUICK_APP_SETTING", "com.drarotia.launcher.main.app.custom.theme1.Theme1AppCustomEditFragment", "closeFragment", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("ACTION_CLOSE_QUICK_APP_SETTING", "com.drarotia.launcher.main.app.custom.theme2.Theme2AppCustomEditFragment", "closeFragment", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("KEY_CLICK_CLOSE_EVENT", "com.drarotia.launcher.main.applight.container.LightAppContainerActivity", "onReceiveClickBackEvent", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("voiceSearchResult", "com.drarotia.launcher.main.appstore.port.AppSearchFragment", "showVoiceSearchResult", "java.lang.String", "searchKey", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_voice_search", "com.drarotia.launcher.main.appstore.port.VoiceSearchFragment", "onVoiceSearchResult", "java.lang.String", "result", false, "POSTING", 0);
        BusUtils.registerBus4Test("ACTION_CLOSE_REMOTE_TRANSMISSION", "com.drarotia.launcher.main.carservice.CarServiceFragment", "closeFragment", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("file_operation", "com.drarotia.launcher.main.filemanager.FileManagerListAct", "upDateType", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_show_file_operation_ly", "com.drarotia.launcher.main.filemanager.FileManagerListAct", "fileOperationShow", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_add_file_operation_to_list", "com.drarotia.launcher.main.filemanager.FileManagerListAct", "setFileOperationBg", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_set_file_operation_type", "com.drarotia.launcher.main.filemanager.FileManagerListAct", "setFileOperationType", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("KEY_OPEN_LOCAL_APP", "com.drarotia.launcher.main.home.HomeContainerFragment", "onOpenLocalApp", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_window_focus_change", "com.drarotia.launcher.main.home.HomeFragment", "onWindowsFocusChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_edit_mode_state_change", "com.drarotia.launcher.main.home.HomeTheme1Fragment", "onAppCustomEditModeStatusChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_window_focus_change", "com.drarotia.launcher.main.home.HomeTheme2FirstSubFragment", "onWindowsFocusChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("KEY_UPDATE_FLOAT_MUSIC_SHOW_STATE", "com.drarotia.launcher.main.home.HomeTheme2FirstSubFragment", "onUpdateFloatMusicShowState", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_window_focus_change", "com.drarotia.launcher.main.home.HomeTheme4FirstSubFragment", "onWindowsFocusChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("KEY_UPDATE_FLOAT_MUSIC_SHOW_STATE", "com.drarotia.launcher.main.home.HomeTheme4FirstSubFragment", "onUpdateFloatMusicShowState", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("KEY_WETAP_PLUGIN_ADD", "com.drarotia.launcher.main.home.HomeThemeWetapFragment", "addPluginItem", "com.sf.base.Theme$UserThemePlugin", "plugin", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_edit_mode", "com.drarotia.launcher.main.home.HomeThemeWetapFragment", "initEditMode", "boolean", "editMode", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_scroll_height_change", "com.drarotia.launcher.main.home.HomeThemeWetapFragment", "onScrollHeightChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_window_focus_change", "com.drarotia.launcher.main.home.HomeThemeWetapFragment", "onWindowsFocusChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("KEY_PLUGIN_INNER_LAUNCH", "com.drarotia.launcher.main.home.HomeThemeWetapFragment", "onAiLaunchAction", "java.lang.String", "action", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_update_plugin_show_state", "com.drarotia.launcher.main.home.HomeThemeWetapFragment", "updatePluginShowState", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_restore_float_amap_show_state", "com.drarotia.launcher.main.home.base.BaseFloatMapFragment", "onResumeFloatAmapShowState", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("toggle_float_map_show", "com.drarotia.launcher.main.home.base.BaseFloatMapFragment", "onToggleFloatMapShow", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_window_focus_change", "com.drarotia.launcher.main.home.base.BaseFloatMapFragment", "onWindowsFocusChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_restore_float_amap_move_show_state", "com.drarotia.launcher.main.home.base.BaseFloatMapFragment", "onShowMaoMoveFloat", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_update_map_show_state", "com.drarotia.launcher.main.home.base.BaseFloatMapFragment", "updateMapShowState", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_update_plugin_show_state", "com.drarotia.launcher.main.home.base.BaseFloatMapFragment", "updatePluginShowState", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("net_state_enable", "com.drarotia.launcher.main.home.plugin.HomePinPluginRecommend", "refreshNet", "", "", true, "POSTING", 0);
        BusUtils.registerBus4Test("plugin", "com.drarotia.launcher.main.home.plugin.HomePluginContainer", "onPluginEventChange", "java.lang.Object", "event", true, "POSTING", 0);
        BusUtils.registerBus4Test("key_restore_float_amap_show_state", "com.drarotia.launcher.main.home.plugin.HomePluginContainer", "onResumeFloatAmapShowState", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_restore_float_amap_move_show_state", "com.drarotia.launcher.main.home.plugin.HomePluginContainer", "onShowMaoMoveFloat", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("navigator_bar_update", "com.drarotia.launcher.main.home.plugin.HomePluginContainer", "updatePluginBar", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("plugin", "com.drarotia.launcher.main.home.plugin.HomeTheme1PluginContainer", "onPluginEventChange", "java.lang.Object", "notify", true, "POSTING", 0);
        BusUtils.registerBus4Test("KEY_UPDATE_SHOW_STATE", "com.drarotia.launcher.main.home.plugin.HomeTheme2PluginContainer", "onUpdateShowState", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("permission_can_request", "com.drarotia.launcher.main.home.plugin.HomeTheme2PluginWeatherFragment", "onPermissionChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("net_state_enable", "com.drarotia.launcher.main.home.plugin.HomeTheme2PluginWeatherFragment", "refreshNet", "", "", true, "POSTING", 0);
        BusUtils.registerBus4Test("tryRequestLocation", "com.drarotia.launcher.main.home.plugin.HomeTheme2PluginWeatherFragment", "requestLocationAgain", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("permission_can_request", "com.drarotia.launcher.main.home.plugin.HomeTheme4PluginWeatherFragment", "onPermissionChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("net_state_enable", "com.drarotia.launcher.main.home.plugin.HomeTheme4PluginWeatherFragment", "refreshNet", "", "", true, "POSTING", 0);
        BusUtils.registerBus4Test("tryRequestLocation", "com.drarotia.launcher.main.home.plugin.HomeTheme4PluginWeatherFragment", "requestLocationAgain", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("plugin", "com.drarotia.launcher.main.home.plugin.portrait.PortraitHomeTheme1PluginContainer", "onPluginEventChange", "java.lang.Object", "arg", true, "POSTING", 0);
        BusUtils.registerBus4Test("permission_can_request", "com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendarMovie4x2Fragment", "onPermissionChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("tryRequestLocation", "com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendarMovie4x2Fragment", "requestLocationAgain", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("permission_can_request", "com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendarTime4x2Fragment", "onPermissionChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("KEY_UPDATE_BYD_CAR_STATE", "com.drarotia.launcher.main.home.plugins1.car.PluginCarAirCondition4x2Fragment", "onUpdateBydCarState", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("KEY_UPDATE_BYD_CAR_STATE", "com.drarotia.launcher.main.home.plugins1.car.PluginCarDriveMile4x2Fragment", "onUpdateBydCarState", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("KEY_UPDATE_BYD_CAR_STATE", "com.drarotia.launcher.main.home.plugins1.car.PluginCarElecFuelConPHM4x2Fragment", "onUpdateBydCarState", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("KEY_UPDATE_BYD_CAR_STATE", "com.drarotia.launcher.main.home.plugins1.car.PluginCarPM2p5Temp4x2Fragment", "onUpdateBydCarState", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("KEY_UPDATE_BYD_CAR_STATE", "com.drarotia.launcher.main.home.plugins1.car.PluginCarSpeed4x1Fragment", "onUpdateBydCarState", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("KEY_UPDATE_BYD_CAR_STATE", "com.drarotia.launcher.main.home.plugins1.car.PluginCarSpeed4x2Fragment", "onUpdateBydCarState", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("KEY_UPDATE_BYD_CAR_STATE", "com.drarotia.launcher.main.home.plugins1.car.PluginCarTyre4x2Fragment", "onUpdateBydCarState", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_update_plugin_show_state", "com.drarotia.launcher.main.home.plugins1.music.PluginMusic4x1Fragment", "updatePluginShowState", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_update_plugin_show_state", "com.drarotia.launcher.main.home.plugins1.music.PluginMusic4x2Fragment", "updatePluginShowState", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_update_plugin_show_state", "com.drarotia.launcher.main.home.plugins1.music.PluginMusic5x3Fragment", "updatePluginShowState", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("permission_can_request", "com.drarotia.launcher.main.home.plugins1.weather.PluginWeather1x1OneFragment", "onPermissionChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("net_state_enable", "com.drarotia.launcher.main.home.plugins1.weather.PluginWeather1x1OneFragment", "refreshNet", "", "", true, "POSTING", 0);
        BusUtils.registerBus4Test("tryRequestLocation", "com.drarotia.launcher.main.home.plugins1.weather.PluginWeather1x1OneFragment", "requestLocationAgain", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("permission_can_request", "com.drarotia.launcher.main.home.plugins1.weather.PluginWeather1x1TwoFragment", "onPermissionChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("net_state_enable", "com.drarotia.launcher.main.home.plugins1.weather.PluginWeather1x1TwoFragment", "refreshNet", "", "", true, "POSTING", 0);
        BusUtils.registerBus4Test("tryRequestLocation", "com.drarotia.launcher.main.home.plugins1.weather.PluginWeather1x1TwoFragment", "requestLocationAgain", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("permission_can_request", "com.drarotia.launcher.main.home.plugins1.weather.PluginWeather3X2Fragment", "onPermissionChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("net_state_enable", "com.drarotia.launcher.main.home.plugins1.weather.PluginWeather3X2Fragment", "refreshNet", "", "", true, "POSTING", 0);
        BusUtils.registerBus4Test("tryRequestLocation", "com.drarotia.launcher.main.home.plugins1.weather.PluginWeather3X2Fragment", "requestLocationAgain", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("permission_can_request", "com.drarotia.launcher.main.home.plugins1.weather.PluginWeather4x2Fragment", "onPermissionChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("net_state_enable", "com.drarotia.launcher.main.home.plugins1.weather.PluginWeather4x2Fragment", "refreshNet", "", "", true, "POSTING", 0);
        BusUtils.registerBus4Test("tryRequestLocation", "com.drarotia.launcher.main.home.plugins1.weather.PluginWeather4x2Fragment", "requestLocationAgain", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_edit_mode_state_change", "com.drarotia.launcher.main.home.portrait.PortHomeFragment", "onAppCustomEditModeStatusChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_edit_mode_state_change", "com.drarotia.launcher.main.home.portrait.PortHomeTheme1Fragment", "onAppCustomEditModeStatusChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("plugin", "com.drarotia.launcher.main.home.system.HomeSystemPluginContainer", "onPluginEventChange", "java.lang.Object", "arg", false, "POSTING", 0);
        BusUtils.registerBus4Test("change_visualize", "com.drarotia.launcher.main.home.visualize.HomeVisualizeView", "changeVisualize", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("change_float_music_onresume", "com.drarotia.launcher.main.home.visualize.WindowVisualizeView", "changeOnResume", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("float_window_change_visualize", "com.drarotia.launcher.main.home.visualize.WindowVisualizeView", "changeVisualize", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("change_float_music_pause", "com.drarotia.launcher.main.home.visualize.WindowVisualizeView", "changePause", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("net_state_enable", "com.drarotia.launcher.main.login.LoginFragment", "refreshUserLogin", "", "", true, "POSTING", 0);
        BusUtils.registerBus4Test("key_edit_mode_state_change", "com.drarotia.launcher.main.navigator.NavigatorBarFragment", "onAppCustomEditModeStatusChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_refresh_pip_map_ui", "com.drarotia.launcher.main.navigator.NavigatorBarTheme1Fragment", "onRefreshPipMapUI", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("navigator_bar_update", "com.drarotia.launcher.main.navigator.NavigatorBarTheme1Fragment", "initNavigatorBarTheme1", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("navigator_bar_update", "com.drarotia.launcher.main.navigator.NavigatorBarTheme3Fragment", "initNavigatorBarTheme1", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_edit_mode_state_change", "com.drarotia.launcher.main.navigator.NavigatorBarTheme3Fragment", "onAppCustomEditModeStatusChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_refresh_pip_map_ui", "com.drarotia.launcher.main.navigator.NavigatorBarTheme3Fragment", "onRefreshPipMapUI", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_refresh_pip_map_ui", "com.drarotia.launcher.main.navigator.NavigatorBarThemeWetapFragment", "onRefreshPipMapUI", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("navigator_bar_update", "com.drarotia.launcher.main.navigator.NavigatorBarThemeWetapFragment", "initNavigatorBarTheme1", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_edit_mode_state_change", "com.drarotia.launcher.main.navigator.NavigatorBarThemeWetapFragment", "onAppCustomEditModeStatusChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_refresh_pip_map_ui", "com.drarotia.launcher.main.navigator.port.PortNavigatorBarFragment", "onRefreshPipMapUI", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_refresh_pip_map_ui", "com.drarotia.launcher.main.navigator.port.PortNavigatorBarTheme1Fragment", "onRefreshPipMapUI", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("ACTION_CLOSE_SETTING", "com.drarotia.launcher.main.settings.SettingFragment", "closeFragment", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_hide_launch_auto", "com.drarotia.launcher.main.settings.launcher.SettingStartFragment", "closeLaunchAuto", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_add_start_plan_app", "com.drarotia.launcher.main.settings.widget.SettingStartPlanLayout", "onAddLaunchApp", "com.drarotia.launcher.service.local.bean.LocalAppInfo", "app", false, "POSTING", 0);
        BusUtils.registerBus4Test("net_state_enable", "com.drarotia.launcher.main.statusbar.StatusBarFragment", "refreshUserLogin", "", "", true, "POSTING", 0);
        BusUtils.registerBus4Test("net_state_enable", "com.drarotia.launcher.main.statusbar.StatusBarTheme1Fragment", "refreshUserLogin", "", "", true, "POSTING", 0);
        BusUtils.registerBus4Test("net_state_enable", "com.drarotia.launcher.main.statusbar.StatusBarTheme2Fragment", "refreshUserLogin", "", "", true, "POSTING", 0);
        BusUtils.registerBus4Test("net_state_enable", "com.drarotia.launcher.main.statusbar.StatusBarTheme3Fragment", "refreshUserLogin", "", "", true, "POSTING", 0);
        BusUtils.registerBus4Test("net_state_enable", "com.drarotia.launcher.main.statusbar.StatusBarTheme4Fragment", "refreshUserLogin", "", "", true, "POSTING", 0);
        BusUtils.registerBus4Test("key_lock_screen_update", "com.drarotia.launcher.main.themestore.TabLockScreenFragment", "updateLockScreenList", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_cancel_loop", "com.drarotia.launcher.main.themestore.TabMineFragment", "cancelLoop", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_notify_apply_state", "com.drarotia.launcher.main.themestore.TabMineFragment", "onNotifyApplyState", "java.lang.String", "state", false, "POSTING", 0);
        BusUtils.registerBus4Test("WallpaperDeleteEvent", "com.drarotia.launcher.main.themestore.TabMineFragment", "onWallpaperChangeDeleteEvent", "com.sf.base.Wallpapger$SFWallpaper", "arg", false, "POSTING", 0);
        BusUtils.registerBus4Test("WallpaperAddEvent", "com.drarotia.launcher.main.themestore.TabMineFragment", "onWallpaperChangeEvent", "com.sf.base.Wallpapger$SFWallpaper", "arg", false, "POSTING", 0);
        BusUtils.registerBus4Test("UpdateWallPaperMine", "com.drarotia.launcher.main.themestore.TabMineFragment", "onWallpaperUpdateEvent", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_lock_screen_update", "com.drarotia.launcher.main.themestore.TabMineFragment", "updateLockScreenList", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("ACTION_CLOSE_WALLPAPER", "com.drarotia.launcher.main.themestore.ThemeStoreFragment", "closeFragment", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_fragment_finish", "com.drarotia.launcher.main.themestore.theme.ThemeDetailFragment", "popUpFragment", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_notify_apply_state", "com.drarotia.launcher.main.themestore.theme.widget.ThemeLoadingDialog", "onNotifyAppyState", "java.lang.String", "state", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_switch_check_box", "com.drarotia.launcher.main.wallpaper.WallpaperFragment", "switchLoop", "boolean", "boolean", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_cancel_loop", "com.drarotia.launcher.main.wallpaper.WallpaperFragment", "cancelLoop", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_switch_flush_box", "com.drarotia.launcher.main.wallpaper.WallpaperFragment", "flushLoop", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_loop_type", "com.drarotia.launcher.main.wallpaper.WallpaperFragment", "switchLoopVideoWallpaper", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("update_wallpaper_loop_type", "com.drarotia.launcher.main.wallpaper.WallpaperFragment", "updateLoopType", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_wallpaper_filter", "com.drarotia.launcher.main.wallpaper.item.WallpaperCenterFragment", "showFilterList", "com.drarotia.launcher.main.wallpaper.FilterType", "filter", false, "POSTING", 0);
        BusUtils.registerBus4Test("WallpaperDeleteEvent", "com.drarotia.launcher.main.wallpaper.local.WallpaperLocalFragment", "onWallpaperChangeDeleteEvent", "com.sf.base.Wallpapger$SFWallpaper", "item", false, "POSTING", 0);
        BusUtils.registerBus4Test("WallpaperAddEvent", "com.drarotia.launcher.main.wallpaper.local.WallpaperLocalFragment", "onWallpaperChangeEvent", "com.sf.base.Wallpapger$SFWallpaper", "item", false, "POSTING", 0);
        BusUtils.registerBus4Test("UpdateWallPaperMine", "com.drarotia.launcher.main.wallpaper.local.WallpaperLocalFragment", "onWallpaperUpdateEvent", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("net_state_enable", "com.drarotia.launcher.main.wallpaper.local.WallpaperLocalFragment", "refreshNet", "", "", true, "POSTING", 0);
        BusUtils.registerBus4Test("key_fragment_finish", "com.drarotia.launcher.main.wallpaper.preview.WallpaperPreviewFragment", "popUpFragment", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_update_float_ball_state", "com.drarotia.launcher.service.floatball.view.FloatBallView", "onUpdateFloatBallState", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_close_visualize", "com.drarotia.launcher.service.lanrivia.FloatPluginPortMusic", "closeVisualize", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_open_visualize", "com.drarotia.launcher.service.lanrivia.FloatPluginPortMusic", "openVisualize", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_switch_visualize", "com.drarotia.launcher.service.lanrivia.FloatPluginPortMusic", "switchVisualize", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("CLICK_FLOAT_BALL_EVENT", "com.drarotia.launcher.service.lanrivia.widget.FloatNewsSelectorView", "onClickFloatBallEvent", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("SUN_RISE_STATE_CHANGE", "com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapCorner", "onRefreshAmapCornerBg", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_voice_recognize", "com.drarotia.launcher.service.plugin.builtin.info.InfoPluginFragment", "onAiVoiceRecognize", "com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean", "infoBean", false, "POSTING", 0);
        BusUtils.registerBus4Test("net_state_enable", "com.drarotia.launcher.service.plugin.builtin.info.InfoPluginFragment", "refreshNet", "", "", true, "POSTING", 0);
        BusUtils.registerBus4Test("key_pressed_start", "com.drarotia.launcher.service.plugin.builtin.info.InfoPluginFragment", "onPressedStart", "int", "index", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_pressed_stop", "com.drarotia.launcher.service.plugin.builtin.info.InfoPluginFragment", "onPressedStop", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_check_is_need_auto_play", "com.drarotia.launcher.service.plugin.builtin.info.InfoPluginFragment", "onPermissionCheck", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_voice_speech", "com.drarotia.launcher.service.plugin.builtin.info.InfoPluginFragment", "onAiVoiceSpeech", "com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean", "infoBean", false, "POSTING", 0);
        BusUtils.registerBus4Test("ACTION_HIDE_MAP_PLUGIN", "com.drarotia.launcher.service.plugin.builtin.map.impl.theme1.Theme1AMapNormalPluginFragment", "closeFragment", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("BluetoothMediaControlPlayEvent", "com.drarotia.launcher.service.plugin.builtin.music.impl.bluetooth.BluetoothMediaControl", "doOperation", "java.lang.Object", "args", false, "POSTING", 0);
        BusUtils.registerBus4Test("MediaControlPlayEvent", "com.drarotia.launcher.service.plugin.builtin.music.impl.common.MediaControllerService", "doOperation", "java.lang.Object", "args", false, "POSTING", 0);
        BusUtils.registerBus4Test("CLICK_FLOAT_BALL_EVENT", "com.drarotia.launcher.service.plugin.builtin.music.impl.dialog.PluginAppSelectFragment", "onClickFloatBallEvent", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_close_music_source", "com.drarotia.launcher.service.plugin.builtin.music.impl.dialog.PluginAppSelectFragment", "closeMusicSource", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_close_map_source", "com.drarotia.launcher.service.plugin.builtin.music.impl.dialog.PluginAppSelectFragment", "closeMapSource", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("ACTION_PACKAGE_ADDED", "com.drarotia.launcher.service.plugin.builtin.music.impl.dialog.PluginAppSelectFragment", "onPackageAdded", "java.lang.String", "pkg", false, "POSTING", 0);
        BusUtils.registerBus4Test("ACTION_PACKAGE_REMOVED", "com.drarotia.launcher.service.plugin.builtin.music.impl.dialog.PluginAppSelectFragment", "onPackagedRemoved", "java.lang.String", "pkg", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_open_visualize", "com.drarotia.launcher.service.plugin.builtin.music.impl.land.LandMusicLyricNormalPluginFragment", "openVisualize", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_close_visualize", "com.drarotia.launcher.service.plugin.builtin.music.impl.land.LandMusicLyricNormalPluginFragment", "closeVisualize", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_switch_visualize", "com.drarotia.launcher.service.plugin.builtin.music.impl.land.LandMusicLyricNormalPluginFragment", "switchVisualize", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("ACTION_HIDE_MUSIC_PLUGIN", "com.drarotia.launcher.service.plugin.builtin.music.impl.land.LandMusicLyricNormalPluginFragment", "closeFragment", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_open_visualize", "com.drarotia.launcher.service.plugin.builtin.music.impl.land.Theme3LandMusicLyricNormalPluginFragment", "openVisualize", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_close_visualize", "com.drarotia.launcher.service.plugin.builtin.music.impl.land.Theme3LandMusicLyricNormalPluginFragment", "closeVisualize", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_switch_visualize", "com.drarotia.launcher.service.plugin.builtin.music.impl.land.Theme3LandMusicLyricNormalPluginFragment", "switchVisualize", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_close_visualize", "com.drarotia.launcher.service.plugin.builtin.music.impl.port.PortMusicLyricNormalPluginFragment", "closeVisualize", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_open_visualize", "com.drarotia.launcher.service.plugin.builtin.music.impl.port.PortMusicLyricNormalPluginFragment", "openVisualize", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_switch_visualize", "com.drarotia.launcher.service.plugin.builtin.music.impl.port.PortMusicLyricNormalPluginFragment", "switchVisualize", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_switch_visualize", "com.drarotia.launcher.service.plugin.builtin.music.impl.qq.QQMusicNormalPluginFragment", "switchVisualize", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_open_visualize", "com.drarotia.launcher.service.plugin.builtin.music.impl.qq.QQMusicNormalPluginFragment", "openVisualize", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_ai_close_visualize", "com.drarotia.launcher.service.plugin.builtin.music.impl.qq.QQMusicNormalPluginFragment", "closeVisualize", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("net_state_enable", "com.drarotia.launcher.service.plugin.builtin.news.NewsNormalPluginFragment", "refreshNet", "", "", true, "POSTING", 0);
        BusUtils.registerBus4Test("ACTION_HIDE_NEWS_PLUGIN", "com.drarotia.launcher.service.plugin.builtin.news.theme1.NewsTheme1NormalPluginFragment", "closeFragment", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("CLICK_FLOAT_BALL_EVENT", "com.drarotia.launcher.service.plugin.builtin.news.theme1.NewsTheme1SelectorView", "onClickFloatBallEvent", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("CLICK_FLOAT_BALL_EVENT", "com.drarotia.launcher.service.plugin.builtin.news.widgets.NewsSelectorView", "onClickFloatBallEvent", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("permission_can_request", "com.drarotia.launcher.service.plugin.builtin.weather.WeatherNormalPluginFragment", "onPermissionChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("net_state_enable", "com.drarotia.launcher.service.plugin.builtin.weather.WeatherNormalPluginFragment", "refreshNet", "", "", true, "POSTING", 0);
        BusUtils.registerBus4Test("tryRequestLocation", "com.drarotia.launcher.service.plugin.builtin.weather.WeatherNormalPluginFragment", "requestLocationAgain", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("permission_can_request", "com.drarotia.launcher.service.plugin.builtin.weather.WeatherNormalPluginTheme1Fragment", "onPermissionChange", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("net_state_enable", "com.drarotia.launcher.service.plugin.builtin.weather.WeatherNormalPluginTheme1Fragment", "refreshNet", "", "", true, "POSTING", 0);
        BusUtils.registerBus4Test("tryRequestLocation", "com.drarotia.launcher.service.plugin.builtin.weather.WeatherNormalPluginTheme1Fragment", "requestLocationAgain", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("key_update_weather_show", "com.drarotia.launcher.service.plugin.builtin.weather.portrait.PortraitWeatherNormalPluginTheme1Fragment", "onNotifyHideWeather", "boolean", "isShow", true, "POSTING", 0);
        BusUtils.registerBus4Test("tryRequestLocation", "com.drarotia.launcher.service.plugin.builtin.weather.portrait.PortraitWeatherNormalPluginTheme1Fragment", "requestLocationAgain", "", "", false, "POSTING", 0);
        BusUtils.registerBus4Test("permission_can_request", "com.drarotia.launcher.service.plugin.builtin.weather.portrait.PortraitWeatherNormalPluginTheme1Fragment", "onPermissionChange", "", "", false, "POSTING", 0);
    }
}
