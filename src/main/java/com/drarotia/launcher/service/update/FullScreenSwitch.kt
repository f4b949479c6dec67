package com.drarotia.launcher.service.update

import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.tools.UISwitch

/**
 * Whether the launcher runs full screen: the "switch_full_screen" preference the theme settings
 * write, on by default as BaseActivity reads it.
 */
val UISwitch.isFullScreen: Boolean
    get() = SPUtils.getInstance().getBoolean("switch_full_screen", true)
