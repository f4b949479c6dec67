/*
 * Wraps a callback as a LiveData Observer. On each change it first touches a member of one class
 * chosen by type, then passes the emitted value unchanged to callFunction. The type is fixed at
 * construction, so a given observer always touches the same class. Values 0 to 26 each name a
 * class, and any other value falls through to WallpaperService. The value read in each branch is
 * discarded, and the touch repeats on every emission, not just the first.
 */
package app.ui.observers

import androidx.lifecycle.Observer
import com.drarotia.launcher.main.app.custom.theme1.Theme1AppCustomEditFragment
import com.drarotia.launcher.main.applight.appstore.item.LightAppStoreItemFragment
import com.drarotia.launcher.main.appmanager.uninstall.AppUninstallManagerFragment
import com.drarotia.launcher.main.backup.backup.BackupFragment
import com.drarotia.launcher.main.home.HomeContainerFragment
import com.drarotia.launcher.main.home.plugin.HomeTheme1PluginContainer
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendar4x2Fragment
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendarTime3X2TwoFragment
import com.drarotia.launcher.main.home.plugins1.fortune.PluginFortune4x2Fragment
import com.drarotia.launcher.main.home.plugins1.music.PluginMusic4x2Fragment
import com.drarotia.launcher.main.home.portrait.PortHomeTheme1Fragment
import com.drarotia.launcher.main.login.LoginFragment
import com.drarotia.launcher.main.navigator.NavigatorBarFragment
import com.drarotia.launcher.main.navigator.NavigatorBarThemeWetapFragment
import com.drarotia.launcher.main.settings.LaboratoryFragment
import com.drarotia.launcher.main.settings.theme.ThemeSettingFragment
import com.drarotia.launcher.main.settings.widget.SettingPluginLayout
import com.drarotia.launcher.main.statusbar.StatusBarTheme1Fragment
import com.drarotia.launcher.main.statusbar.StatusBarTheme4Fragment
import com.drarotia.launcher.main.themestore.theme.ThemeDetailFragment
import com.drarotia.launcher.main.wallpaper.local.WallpaperLocalFragment
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.AMapNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.music.impl.land.LandMusicLyricNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.QQMusicNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.news.theme1.NewsTheme1NormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.weather.portrait.PortraitWeatherNormalPluginTheme1Fragment
import com.drarotia.launcher.service.wallpaper.WallpaperService

/**
 * type only selects the branch in onChanged. callFunction receives whatever the LiveData emits,
 * including null.
 */
class LiveDataObserver(val type: Int, val callFunction: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // each branch reads a static of the owning class so that class is initialized first
        when (type) {
            // Types 0 through 20 and 22 through 26 only read a member. For example, type 3 reads
            // BackupFragment.DEFAULT_INDEX and then forwards the value.
            0 -> {
                Theme1AppCustomEditFragment.defaultSpanCount
            }
            1 -> {
                LightAppStoreItemFragment.defaultValue
            }
            2 -> {
                AppUninstallManagerFragment.DEFAULT_MODE
            }
            3 -> {
                BackupFragment.DEFAULT_INDEX
            }
            4 -> {
                HomeContainerFragment.zeroIndex
            }
            5 -> {
                HomeTheme1PluginContainer.initialValue
            }
            6 -> {
                PluginCalendar4x2Fragment.DEFAULT_POSITION
            }
            7 -> {
                PluginCalendarTime3X2TwoFragment.ZERO_INDEX
            }
            8 -> {
                PluginFortune4x2Fragment.DEFAULT_VALUE
            }
            9 -> {
                PluginMusic4x2Fragment.INITIAL_INDEX
            }
            10 -> {
                PortHomeTheme1Fragment.defaultFlag
            }
            11 -> {
                LoginFragment.defaultState
            }
            12 -> {
                NavigatorBarFragment.defaultIndex
            }
            13 -> {
                NavigatorBarThemeWetapFragment.placeholderIndex
            }
            14 -> {
                LaboratoryFragment.defaultValue
            }
            15 -> {
                ThemeSettingFragment.sentinel
            }
            16 -> {
                SettingPluginLayout.initialMode
            }
            17 -> {
                StatusBarTheme1Fragment.DEFAULT_VALUE
            }
            18 -> {
                StatusBarTheme4Fragment.defaultFlag
            }
            19 -> {
                ThemeDetailFragment.DEFAULT_VALUE
            }
            20 -> {
                WallpaperLocalFragment.PLACEHOLDER_INDEX
            }
            21 -> {
                // Type 21 differs from the others: it calls LocalAppService.getInstance(), so that
                // method's body runs on every emission, and its result is ignored.
                LocalAppService.getInstance()
            }
            22 -> {
                AMapNormalPluginFragment.DEFAULT_INDEX
            }
            23 -> {
                LandMusicLyricNormalPluginFragment.defaultIndex
            }
            24 -> {
                QQMusicNormalPluginFragment.zero
            }
            25 -> {
                NewsTheme1NormalPluginFragment.defaultValue
            }
            26 -> {
                PortraitWeatherNormalPluginTheme1Fragment.defaultFlag
            }
            else -> {
                // Every type outside 0 to 26, negative numbers included, reaches this branch.
                WallpaperService.instance
            }
        }

        // The callback runs only after the branch. Nothing here catches errors, so an exception
        // thrown while reading the member above propagates out of onChanged, and callFunction is
        // never invoked for that value.
        callFunction.invoke(it)
    }
}
