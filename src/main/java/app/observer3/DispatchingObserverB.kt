/*
 * Uses the same kind-based dispatch as the other observers in this package, here for unread
 * counts, wallpaper icon tint, download buttons, floating lyrics, the active music package and
 * lyric color. Each change casts the target and the value for the branch that kind selects, and
 * any kind above 4 reaches the lyric-color branch. The kind 4 branch writes shared state: the
 * lyric manager's last package name and the controller's state LiveData.
 */
package app.observer3

import com.drarotia.launcher.service.home.HomeThemeService
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.main.controller.item.ControllerNotificationView
import com.drarotia.launcher.main.wallpaper.WallpaperFragment
import com.drarotia.launcher.main.widgets.download.AppDownloadButton
import com.drarotia.launcher.service.lanrivia.FloatPluginMusic
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import app.util.ui.getViewColor
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core.LyricData

class DispatchingObserverB(
    val target: Any?,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> (target as ControllerNotificationView)
                .updateUnread()
            1 -> {
                val fragment = target as WallpaperFragment
                val dark = it as Boolean
                // In night mode the tint is left as it is. Outside night mode, the tint follows
                // the delivered dark flag only while WallpaperService has loopEnabled set.
                if (ThemeService.isNightMode()) return
                if (WallpaperService.instance.loopEnabled) {
                    fragment.updateIconTint(dark)
                }
            }
            2 -> {
                // The value is ignored; the button re-renders from its stored appInfo and attached
                // flag, and does nothing when appInfo is null.
                val button = target as AppDownloadButton
                val info = button.appInfo
                if (info != null) {
                    button.updateButton(info, button.attached)
                }
            }
            3 -> {
                val musicView = target as FloatPluginMusic
                @Suppress("UNCHECKED_CAST")
                val lyrics = it as Map<String, LyricData?>
                val state = QQMusicCarController.instance.stateLiveData.value
                val title = state?.title ?: ""
                musicView.updateLyrics(state, lyrics[title])
            }
            4 -> {
                val lyricManager = target as LyricManager
                val packageName = it as String?
                LogUtils.i("curPkgNameObserver lastMusicPackageName=${lyricManager.lastMusicPackageName},it=$packageName")
                // A package change stores the new name and replaces the controller's state with a
                // fresh QQMusicUpdateState. For example, with "a" stored, "b" is saved and the
                // state is reset, while a second "b" changes nothing.
                if (lyricManager.lastMusicPackageName != packageName) {
                    lyricManager.lastMusicPackageName = packageName!!
                    QQMusicCarController.instance.stateLiveData.value = QQMusicUpdateState()
                }
            }
            else -> {
                val lyricView = target as LyricViewX
                val dark = it as Boolean
                // Four checks must all pass before the color changes: theme color on, stored night
                // mode not 2, loopEnabled set, and a home theme named theme_2. The boolean then
                // picks Gray05_60 when true and Dark01_60 when false.
                if (lyricView.isThemeColorEnabled) {
                    // 2 is the stored night mode value
                    if (SPUtils.getInstance().getInt("key_night_mode", 1) != 2) {
                        if (WallpaperService.instance.loopEnabled) {
                            if (HomeThemeService.getInstance().getThemeName() == "theme_2") {
                                lyricView.lyricTextColor = dark.let {
                                    if (it) R.color.Gray05_60 else R.color.Dark01_60
                                }.getViewColor(lyricView)
                            }
                        }
                    }
                }
            }
        }
    }
}
