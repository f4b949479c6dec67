/*
 * Routes each value from an observed LiveData to one view or lyric component, with the integer
 * kind picking both the target's type and the action. Kinds 0 to 5 have their own branches, and
 * any other kind falls through to the lyric-color branch. The target and the value are cast on
 * every change, so a mismatched pairing throws ClassCastException only when a value is delivered.
 * Apart from its two constructor values the observer keeps no state.
 */
package app.observer3

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.main.controller.item.ControllerBluetoothView
import com.drarotia.launcher.main.settings.SettingFragment
import com.drarotia.launcher.main.widgets.DarkModeTextView
import com.drarotia.launcher.service.lanrivia.FloatPluginMusic
import com.drarotia.launcher.service.lanrivia.FloatPluginMusic1
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX
import com.drarotia.launcher.service.system.bluetooth.BluetoothState
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import app.util.ui.getViewColor
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core.LyricData

/**
 * The kind and the target must match, for example kind 2 with a DarkModeTextView and kind 5 with a
 * LyricManager, and nothing checks this before the first change arrives.
 */
class DispatchingObserverA(
    val target: Any?,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            // The value goes through a non-null cast, so delivering null here throws.
            0 -> (target as ControllerBluetoothView)
                .updateState(t as BluetoothState)
            1 -> {
                // The delivered value is not read; a change only triggers a rebind of the holder's
                // current item, and nothing happens when the holder has no item.
                val holder = target as SettingFragment.SettingViewHolder
                val item = holder.item
                if (item != null) {
                    holder.bind(item)
                }
            }
            2 -> (target as DarkModeTextView).applyNightFlag(t as Boolean)
            3 -> (target as FloatPluginMusic)
                .updateState(t as QQMusicUpdateState)
            4 -> {
                val musicView = target as FloatPluginMusic1
                @Suppress("UNCHECKED_CAST")
                val lyrics = t as Map<String, LyricData?>
                // Lyrics arrive keyed by song title, and the key comes from the controller's
                // latest state, so a title with no entry passes null lyrics along with that state.
                val state = QQMusicCarController.instance.stateLiveData.value
                val title = state?.title ?: ""
                musicView.updateLyrics(state, lyrics[title])
            }
            5 -> LyricManager.applyState(target as LyricManager, t as QQMusicUpdateState)
            else -> {
                val lyricView = target as LyricViewX
                val current = t as WallpaperService.WallpaperCurrent
                // The text color changes only when theme color is on and the stored night mode is
                // not 2, with an unset value read as 1. A dark wallpaper item picks Gray05_60 and
                // any other item picks Dark01_60, resolved against the view.
                if (lyricView.isThemeColorEnabled) {
                    // 2 is the stored night mode value
                    if (SPUtils.getInstance().getInt("key_night_mode", 1) != 2) {
                        HomeThemeService.instance.getThemeName()
                        lyricView.lyricTextColor = current.item.let {
                            if (it.darkMode) R.color.Gray05_60 else R.color.Dark01_60
                        }.getViewColor(lyricView)
                    }
                }
            }
        }
    }
}
