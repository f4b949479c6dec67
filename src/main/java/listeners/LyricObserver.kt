package listeners

import androidx.lifecycle.Observer
import com.drarotia.launcher.main.home.plugin.WindowFloatMusicPlugin
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core.LyricData
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

/**
 * Feeds the lyric map to the floating music window. The map is keyed by song title, so the entry
 * shown is the one of the song in QQMusicCarController's current state. kind 0 is the only kind.
 */
class LyricObserver(
    private val target: WindowFloatMusicPlugin,
    private val kind: Int
) : Observer<Map<String, LyricData?>> {

    override fun onChanged(value: Map<String, LyricData?>) {
        if (kind != 0) return
        val state = QQMusicCarController.instance.stateLiveData.value
        target.updateLyrics(state, value[state?.title ?: ""])
    }
}
