package com.drarotia.launcher.main.settings.widget

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.theme.ThemeService

/**
 * The forms the setting widgets call on the shared services, each mapped onto what the service
 * already keeps.
 */

/** Whether the float ball is shown, as the service publishes it. */
val FloatBallService.uiShowStateData: LiveData<Boolean>
    get() = visibleData

/** The lock screen switch, loaded from "switch_lock_screen" by BaseActivity. */
fun UISwitch.isLockScreenEnabled(): Boolean = lockScreenEnabled

/** Stored under "follow_system". */
fun ThemeService.setFollowSystemTheme(followSystem: Boolean) {
    ThemeService.setFollowSystem(followSystem)
}

fun ThemeService.isDarkTheme(): Boolean = ThemeService.isNightMode()

/** Day mode; does nothing when already light. */
fun ThemeService.turnLightTheme() {
    setNightMode(true)
}

/** Night mode; does nothing when already dark. */
fun ThemeService.turnOnTheme() {
    setNightMode(false)
}

/** [AppCompatDelegate.MODE_NIGHT_YES] or [AppCompatDelegate.MODE_NIGHT_NO] as the system is now. */
fun ThemeService.getSystemNightMode(): Int = currentSystemMode()

/** Takes over the system's current day or night mode. */
fun ThemeService.applySystemNightMode() {
    setNightMode(currentSystemMode() == AppCompatDelegate.MODE_NIGHT_NO)
}

/**
 * Head units whose bars go through [UISwitch.applyNavigationBarVisibility] alone: they get one
 * combined full screen switch instead of separate status bar and navigation bar switches.
 */
fun UISwitch.isFullScreenOnlyDevice(): Boolean = isNavigationBarMode()
