/*
 * Forwards an observed value to one of seven targets chosen by kind, casting both target and value
 * to what that kind expects. Kinds 0, 1 and 3 ignore the value: kind 0 re-checks whether a backup
 * entry's app is installed, and kinds 1 and 3 just refresh their view. Kind 2 passes a source
 * string on, kind 4 picks lyric text sizes, and kind 5 replaces the news list. Any other kind
 * shows a single lyric line.
 */
package app.ui.observer2

import androidx.lifecycle.Observer
import app.util.ui.dpToPx
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.main.backup.restore.BackupRestoreFragment
import com.drarotia.launcher.main.controller.item.ControllerScreenBrightnessView
import com.drarotia.launcher.main.home.plugin.HomeTheme4PluginNavigation
import com.drarotia.launcher.main.home.plugin.WindowFloatMusicPlugin
import com.drarotia.launcher.service.lanrivia.FloatPluginMusic
import com.drarotia.launcher.service.lanrivia.FloatPluginNews
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX

class SwitchObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val v = target as BackupRestoreFragment.BackupRestoreViewHolder
                // Returns early when the holder has no app or no select callback bound.
                val data = v.app ?: return
                val click = v.onSelect ?: return
                // Re-bind only when the installed state of the app has changed
                val apps = LocalAppService.getInstance().allAppsData.value
                // A null app list counts as not installed.
                val installed = apps != null && apps.any { it.pkg == data.packageName }
                if (installed != v.installed) {
                    v.update(data, v.selected, click)
                }
            }
            1 -> {
                val v = target as ControllerScreenBrightnessView
                v.update()
            }
            2 -> {
                val v = target as HomeTheme4PluginNavigation
                // The value must be a non-null String here; a null value makes the cast throw.
                val s = value as String
                v.updateSource(s)
            }
            3 -> {
                val v = target as WindowFloatMusicPlugin
                v.updateLyrics(null, null)
            }
            4 -> {
                val v = target as FloatPluginMusic
                // Only types 1 and 2 change the sizes. For example, type 2 sets current text to
                // 28dp and normal text to 24dp, converted to pixels. Null or any other value
                // leaves the sizes untouched.
                val type = value as Int?
                if (type == 1) {
                    v.lyricView?.setCurrentTextSize(20.dpToPx(App.instance))
                    v.lyricView?.setNormalTextSize(16.dpToPx(App.instance))
                } else if (type == 2) {
                    v.lyricView?.setCurrentTextSize(28.dpToPx(App.instance))
                    v.lyricView?.setNormalTextSize(24.dpToPx(App.instance))
                }
            }
            5 -> {
                val v = target as FloatPluginNews
                @Suppress("UNCHECKED_CAST")
                val list = if (value == null) { ArrayList<Nothing>() } else { value as List<Nothing> }
                val adapter = v.adapter
                adapter.items.clear()
                adapter.items.addAll(list)
                // The whole list was replaced, so every row is redrawn.
                adapter.notifyDataSetChanged()
            }
            else -> {
                val v = target as LyricViewX
                // The value must be a non-null String; a null value makes the cast throw before
                // anything is logged.
                val s = value as String
                LogUtils.d("lyricFromBluetoothObserver____$s")
                v.setSingleLryc(s)
            }
        }
    }
}
