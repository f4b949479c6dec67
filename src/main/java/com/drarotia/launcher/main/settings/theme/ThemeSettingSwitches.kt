package com.drarotia.launcher.main.settings.theme

import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.tools.UISwitch

/**
 * Full screen main page, stored under "switch_full_screen" (default on). With it off the navigation
 * bar is always shown, as BaseActivity applies it at start; the caller then re-applies the window
 * mode.
 */
var UISwitch.isFullScreenMain: Boolean
    get() = SPUtils.getInstance().getBoolean("switch_full_screen", true)
    set(value) {
        SPUtils.getInstance().put("switch_full_screen", value)
        fullScreenNavBar =
            if (value) SPUtils.getInstance().getBoolean("full_screen_nav_bar_switch", false) else true
    }

/** The in-memory lock screen switch; BaseActivity loads it from "switch_lock_screen". */
var UISwitch.isRequestLockScreen: Boolean
    get() = lockScreenEnabled
    set(value) {
        lockScreenEnabled = value
    }
