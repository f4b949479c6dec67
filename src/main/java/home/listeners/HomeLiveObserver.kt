/*
 * One Observer class serves several LiveData sources on the home screen, choosing by kind both
 * which view to cast to and how to read the new value. The view must be of the class that matches
 * kind, or the cast throws ClassCastException. Kinds 0 and 2 ignore the value and only refresh
 * their view. Kind 1 expects an Int or null, 3 a WallpaperCurrent, 4 a Map of lyrics, and any
 * other kind a String.
 */
package home.listeners

import android.content.res.ColorStateList
import android.view.View
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.main.home.plugin.HomeTheme2PluginContainer
import com.drarotia.launcher.main.home.plugin.WindowFloatMusicPlugin
import com.drarotia.launcher.main.navigator.widgets.NavigatorVolumeView
import com.drarotia.launcher.main.widgets.DarkModeImageView
import com.drarotia.launcher.service.lanrivia.FloatPluginPortMusic
import com.drarotia.launcher.service.plugin.builtin.map.impl.theme1.Theme1MapSelectorView
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core.LyricData
import com.drarotia.launcher.service.wallpaper.WallpaperService
import app.util.ui.dpToPx

/**
 * 主页面相关liveData的监听，kind区分不同的liveData
 */
class HomeLiveObserver(val kind: Int, val view: View) : Observer<Any> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                (view as HomeTheme2PluginContainer).updateTheme()
            }
            1 -> {
                val value = it as Int?
                (view as WindowFloatMusicPlugin).apply {
                    // Size 1 sets 20 dp for the current line and 16 dp for the other lines, and
                    // size 2 sets 28 and 24 dp; null or any other value leaves the sizes as they
                    // are.
                    if (value != null && value == 1) {
                        binding.lyrics.setCurrentTextSize(20.dpToPx(App.instance))
                        binding.lyrics.setNormalTextSize(16.dpToPx(App.instance))
                    } else if (value != null && value == 2) {
                        binding.lyrics.setCurrentTextSize(28.dpToPx(App.instance))
                        binding.lyrics.setNormalTextSize(24.dpToPx(App.instance))
                    }
                }
            }
            2 -> {
                (view as NavigatorVolumeView).run {
                    update()
                }
            }
            3 -> {
                (view as DarkModeImageView).run {
                    // The tint is only set when forceEnable is on and the stored night mode is not
                    // 2, and a missing key reads as 1. A dark-mode wallpaper item gets lightColor,
                    // otherwise darkColor.
                    if (forceEnable && SPUtils.getInstance().getInt("key_night_mode", 1) != 2) {
                        ImageViewCompat.setImageTintList(this,
                                ColorStateList.valueOf(if ((it as WallpaperService.WallpaperCurrent).item.darkMode) lightColor else darkColor))
                    }
                }
            }
            4 -> {
                (view as FloatPluginPortMusic).run {
                    // The title of the current QQ music state is the key into the lyric map; a
                    // null state or title looks up "", and a missing entry passes null lyrics to
                    // updateLyric.
                    val state: QQMusicUpdateState? = QQMusicCarController.instance.stateData.value
                    updateLyric(state, (it as Map<*, *>)[state?.title ?: ""] as LyricData?)
                }
            }
            else -> {
                (view as Theme1MapSelectorView).run {
                    // Any kind above 4 lands here.
                    updateSource(it as String)
                }
            }
        }
    }
}
