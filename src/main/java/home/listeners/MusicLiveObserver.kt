/*
 * Dispatches LiveData changes for music, wallpaper, selectors and traffic stats to one target,
 * choosing by kind both the target's class and how to read the value. The target must match the
 * class for its kind, or the cast throws ClassCastException. Kind 0 and the fallback branch ignore
 * the value, kind 1 expects a Boolean, kind 3 an Int, and kinds 2, 4 and 5 a String.
 */
package home.listeners

import android.content.res.ColorStateList
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.main.home.plugin.HomeTheme2PluginContainer
import com.drarotia.launcher.main.widgets.DarkModeImageView
import com.drarotia.launcher.service.lanrivia.FloatPluginMusic1
import com.drarotia.launcher.service.lanrivia.FloatPluginPortMusic
import com.drarotia.launcher.service.plugin.builtin.map.impl.widget.MapSelectorView
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.MusicSelectorView
import com.drarotia.launcher.service.system.network.traffic.TrafficStatsManager
import com.drarotia.launcher.service.wallpaper.WallpaperService
import app.util.ui.dpToPx

/**
 * 音乐播放相关liveData的监听，kind区分不同的liveData
 */
class MusicLiveObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                (target as HomeTheme2PluginContainer).updateTheme()
            }
            1 -> {
                (target as DarkModeImageView).run {
                    // Tinting needs forceEnable, a stored night mode other than 2 (a missing key
                    // reads as 1) and an enabled video wallpaper; true picks lightColor, false
                    // darkColor.
                    if (forceEnable && SPUtils.getInstance().getInt("key_night_mode", 1) != 2) {
                        if (WallpaperService.instance.isVideoEnable) {
                            ImageViewCompat.setImageTintList(this,
                                    ColorStateList.valueOf(if (t as Boolean) lightColor else darkColor))
                        }
                    }
                }
            }
            2 -> {
                (target as FloatPluginMusic1).run {
                    // Old lyrics are cleared before the source changes, so the previous song's
                    // lyrics are not shown for the new source.
                    updateLyrics(null, null)
                    updateMusicSource(t as String)
                }
            }
            3 -> {
                (target as FloatPluginPortMusic).run {
                    when {
                        // Size 1 gives 20 dp for the current line and 16 dp for the others, size 2
                        // gives 28 and 24 dp; when lyricView is null the calls are skipped.
                        t != null && t == 1 -> {
                            lyricView?.setCurrentTextSize(20.dpToPx(App.instance))
                            lyricView?.setNormalTextSize(16.dpToPx(App.instance))
                        }
                        t != null && t == 2 -> {
                            lyricView?.setCurrentTextSize(28.dpToPx(App.instance))
                            lyricView?.setNormalTextSize(24.dpToPx(App.instance))
                        }
                        else -> return
                    }
                }
            }
            4 -> {
                (target as MapSelectorView).run {
                    updateSource(t as String)
                }
            }
            5 -> {
                (target as MusicSelectorView).run {
                    updateSource(t as String)
                }
            }
            else -> {
                (target as TrafficStatsManager).run {
                    // Removing pending message 10 before sending a new one leaves at most one
                    // queued, so bursts of changes trigger a single refresh.
                    handler.removeMessages(10)
                    handler.sendEmptyMessage(10)
                }
            }
        }
    }
}
