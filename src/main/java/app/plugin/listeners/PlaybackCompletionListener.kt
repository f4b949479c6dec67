/*
 * Handles the end of a news clip. It stops the player, clears the shared playing flag and sets the
 * AI service offline. An unplayed type-1 item is then marked played and saved. In auto-play mode
 * the next unplayed item starts, and the list is refreshed last.
 */
package app.plugin.listeners

import android.media.MediaPlayer
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import com.drarotia.launcher.service.plugin.builtin.info.InfoPluginFragment
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import app.result.ResultState
import com.drarotia.launcher.service.plugin.builtin.info.InfoPlayState

class PlaybackCompletionListener(private val fragment: InfoPluginFragment,private val player:MediaPlayer,private val bean: InfoNewsBean) :MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        LogUtils.i("onCompletion,isAutoPlay=" + fragment.isAutoPlaying)
        player.stop()
        InfoPlayState.isPlaying = false
        AiService.instance.setState(ResultState.Offline)
        // The isPlayEnd check means only the first completion of an item is persisted.
        if (bean.type == 1 && bean.isPlayEnd == 0) {
            bean.isPlayEnd = 1
            InfoNewsService.getInstance().updateInfoNewsBean(bean)
        }

        if (fragment.isAutoPlaying) {
            fragment.playFirstUnplayedNews()
        }
        fragment.adapter.notifyDataSetChanged()
    }
}
