/*
 * Recovers the info plugin after a media error. It logs the codes, clears the playing flag, sets
 * the AI service offline and stops voice playback. It then releases and nulls the fragment's
 * player and builds a new one through initPlayer.
 */
package app.plugin.listeners

import android.media.MediaPlayer
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.plugin.builtin.info.InfoPluginFragment
import app.result.ResultState
import com.drarotia.launcher.service.plugin.builtin.info.InfoPlayState

//播放声音---声音的错误回调类
class PlaybackErrorListener(private val fragment: InfoPluginFragment):MediaPlayer.OnErrorListener  {
    /**
     * onError(MediaPlayer mp, int what, int extra)
     * 中mp：调用这个回调的MediaPlayer。
     * what:表示出错的类型。可能的取值是MEDIA_ERROR_UNKNOWN，MEDIA_ERROR_SERVER_DIED其中的一个。
     * MEDIA_ERROR_UNKNOWN当错误是未知的时候调用。
     * MEDIA_ERROR_SERVER_DIED当媒体服务死掉的时候调用。
     * 此时，你应该调用release()方法然后再次new 一个MediaPlayer
     * extra:一个额外的表示错误的原因的数字。相比what它更精确的描述了错误的原因。
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        LogUtils.i("onError--->what=$what,extra=$extra")
        InfoPlayState.isPlaying = false
        AiService.instance.setState(ResultState.Offline)
        fragment.stopVoicePlayback()
        //当方法返回值为true的时候，我们需要编写补救程序例如在这里，我们选择重置播放器
        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer!!.release()
            fragment.mediaPlayer = null
        }

        // 再次重新初始化播放器
        fragment.initPlayer()
        // Returning true marks the error as handled, so MediaPlayer does not call the completion
        // listener afterwards.
        return true
    }
}
