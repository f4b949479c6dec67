/*
 * Feeds one LiveData stream into one view, chosen by the id given at construction. Each branch
 * casts both the view and the value, so they must match that id's pairing or the update throws
 * ClassCastException.
 */
package observer

import android.view.View
import androidx.lifecycle.Observer
import com.drarotia.launcher.main.carservice.utilities.item.traffic.UtilitiesTrafficClearView
import com.drarotia.launcher.main.widgets.DarkModeTextView
import com.drarotia.launcher.service.lanrivia.FloatPluginMusic
import com.drarotia.launcher.service.lanrivia.FloatPluginMusic1
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.wallpaper.WallpaperService

/**
 * LiveData 统一观察者。
 *
 * 通过构造参数 id 区分不同类型的 LiveData 与视图的绑定：
 * - id=0：LongArray → UtilitiesTrafficClearView
 * - id=1：WallpaperService.WallpaperCurrent → DarkModeTextView
 * - id=2：String → FloatPluginMusic
 * - 其他值（默认）：QQMusicUpdateState → FloatPluginMusic1
 */
class LiveDataObserver(
    private val id: Int,
    private val view: View,
) : Observer<Any?> {

    /**
     * A null value fails every cast here, since none of the target types is nullable.
     */
    override fun onChanged(value: Any?) {
        when (id) {
            0 -> {
                (view as UtilitiesTrafficClearView).updateSpeeds(value as LongArray)
            }
            1 -> {
                (view as DarkModeTextView).applyWallpaperMode(value as WallpaperService.WallpaperCurrent)
            }
            2 -> {
                // A new source string also clears the float's state and lyrics by passing null to
                // each.
                val source = value as String
                (view as FloatPluginMusic).also {
                    it.updateMusicSource(source)
                    it.updateState(null)
                    it.updateLyrics(null, null)
                }
            }
            else -> {
                (view as FloatPluginMusic1).updatePlaybackState(value as QQMusicUpdateState)
            }
        }
    }
}
