package home.listeners

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import app.geo.MusicStateUtils
import app.music.QQMusicPoller
import app.util.ui.dpToPx
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.main.wallpaper.local.WallpaperLocalViewHolder
import com.drarotia.launcher.main.widgets.CommonToolBar
import com.drarotia.launcher.main.widgets.DarkModeTextView
import com.drarotia.launcher.service.lanrivia.FloatPluginPortMusic
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.ProgressTimerTask
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import java.util.Timer

/**
 * LiveData observer whose kind picks the owner it updates and the type of the emitted value; a
 * mismatch throws ClassCastException.
 * - 2: WallpaperLocalViewHolder, current wallpaper alias: refreshes the item's label.
 * - 3: FloatPluginPortMusic, lyric size type (Int): 1 gives 20/16 dp, 2 gives 28/24 dp.
 * - 5: CommonToolBar, current wallpaper: recolours title and back icon for the wallpaper.
 * - 6: QQMusicPoller, music state: advances the position of players that report none.
 */
class AppsUpdateObserver(val owner: Any, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> {
                val holder = owner as WallpaperLocalViewHolder
                holder.updateLabel(holder.wallpaper)
            }

            3 -> {
                val music = owner as FloatPluginPortMusic
                // Only 1 and 2 resize; any other value, null included, keeps the sizes.
                when (value as Int?) {
                    1 -> {
                        music.lyricView?.setCurrentTextSize(20.dpToPx(App.instance))
                        music.lyricView?.setNormalTextSize(16.dpToPx(App.instance))
                    }

                    2 -> {
                        music.lyricView?.setCurrentTextSize(28.dpToPx(App.instance))
                        music.lyricView?.setNormalTextSize(24.dpToPx(App.instance))
                    }
                }
            }

            5 -> {
                val toolBar = owner as CommonToolBar
                val current = value as WallpaperService.WallpaperCurrent? ?: return
                val title = toolBar.findViewById<DarkModeTextView>(R.id.title) ?: return
                // As in DarkModeTextView: only with forceEnable and when night mode is not forced,
                // a dark wallpaper gets the light colour and a light one the dark colour.
                val themeMode = SPUtils.getInstance()
                    .getInt("key_night_mode", AppCompatDelegate.MODE_NIGHT_NO)
                if (title.forceEnable && themeMode != AppCompatDelegate.MODE_NIGHT_YES) {
                    toolBar.setColor(if (current.item.darkMode) title.lightColor else title.darkColor)
                }
            }

            6 -> {
                val poller = owner as QQMusicPoller
                val state = value as QQMusicUpdateState?
                // Players in packageNames send no progress of their own, so while one of them
                // plays, a timer moves the position on every intervalMs. Anything else stops it.
                if (state != null && MusicStateUtils.isPlaying(state) &&
                    poller.packageNames.contains(MusicManager.instance.source)
                ) {
                    // Each published state, including the timer's own, becomes the next base.
                    poller.updateState = state
                    if (poller.timer == null) {
                        poller.timer = Timer().also {
                            it.schedule(ProgressTimerTask(poller), poller.intervalMs, poller.intervalMs)
                        }
                    }
                } else {
                    poller.stop()
                }
            }
        }
    }
}
