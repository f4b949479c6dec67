/*
 * Logs both error codes and switches to the loop video. Returning true marks the error handled, so
 * Android does not also call the completion listener and switch twice.
 */
package app.widget.handlers

import android.media.MediaPlayer
import com.drarotia.launcher.main.widgets.WallpaperVideoView
import com.drarotia.launcher.service.system.log.logVideo

/**
 * 视频错误监听器
 * 
 * 职责：处理视频播放错误事件，记录日志并切换循环视频。
 * 
 * @param videoView 视频播放视图
 */
class VideoErrorListener(private val videoView: WallpaperVideoView) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        logVideo("onError what: $what-/--exta: $extra")
        videoView.switchLoopVideo()
        return true
    }
}
