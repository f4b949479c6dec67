/*
 * Dispatches LiveData changes by kind to volume, music, app-icon, wallpaper-label, toolbar and
 * portrait music targets, casting both the target and the value inside the chosen branch. Several
 * branches ignore the value and use the change only as a signal to redraw from the target's own
 * fields. Any kind above 5 reaches the portrait music branch.
 */
package app.observer3

import android.content.res.ColorStateList
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.main.controller.item.ControllerVolumeView
import com.drarotia.launcher.main.home.plugin.WindowFloatMusicPlugin
import com.drarotia.launcher.main.navigator.widgets.HomeLocalAppIconView
import com.drarotia.launcher.main.wallpaper.item.WallpaperItemViewHolder
import com.drarotia.launcher.main.wallpaper.local.WallpaperLocalFragment
import com.drarotia.launcher.main.widgets.CommonToolBar
import com.drarotia.launcher.service.lanrivia.FloatPluginPortMusic
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.wallpaper.WallpaperService

class DispatchingObserverC(
    val target: Any?,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> (target as ControllerVolumeView)
                .update()
            1 -> (target as WindowFloatMusicPlugin)
                .updateMusicState(t as QQMusicUpdateState)
            2 -> {
                // The icon list is replaced, not merged, and is capped at the first nine apps:
                // twelve apps show nine, and a null list leaves it empty. A full adapter refresh
                // follows because any position may have changed.
                val iconView = target as HomeLocalAppIconView
                @Suppress("UNCHECKED_CAST")
                val apps = t as List<Nothing>?
                iconView.apps.clear()
                if (apps != null) {
                    iconView.apps.addAll(apps.take(9))
                }
                iconView.adapter.notifyDataSetChanged()
            }
            // Kinds 3 and 4 ignore the value and relabel from the wallpaper that each holder
            // already holds.
            3 -> {
                val holder = target as WallpaperItemViewHolder
                holder.bindLabel(holder.wallpaper)
            }
            4 -> {
                val holder = target as WallpaperLocalFragment.WallpaperLocalViewHolder
                holder.updateLabel(holder.currentWallpaper)
            }
            5 -> {
                val toolBar = target as CommonToolBar
                val current = t as WallpaperService.WallpaperCurrent
                // The back arrow is tinted only when the title's forceEnable is set and the stored
                // night mode is not 2. A dark wallpaper item gets the title's lightColor, and any
                // other item gets its darkColor.
                if (toolBar.binding.title.forceEnable) {
                    // 2 is the stored night mode value
                    if (SPUtils.getInstance().getInt("key_night_mode", 1) != 2) {
                        val darkMode = current.item.darkMode
                        val binding = toolBar.binding
                        if (darkMode) {
                            ImageViewCompat.setImageTintList(
                                binding.back,
                                ColorStateList.valueOf(binding.title.lightColor)
                            )
                        } else {
                            ImageViewCompat.setImageTintList(
                                binding.back,
                                ColorStateList.valueOf(binding.title.darkColor)
                            )
                        }
                    }
                }
            }
            else -> {
                val musicView = target as FloatPluginPortMusic
                // The value must be a non-null String. After the source is set, the state and the
                // lyric are reset with nulls instead of keeping values from the previous source.
                musicView.updateSource(t as String)
                musicView.updateState(null)
                musicView.updateLyric(null, null)
            }
        }
    }
}
