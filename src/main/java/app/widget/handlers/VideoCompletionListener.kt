/*
 * Logs the end of playback and asks the WallpaperVideoView to switch its loop video. With
 * isLooping on, Android keeps playing and does not call this.
 */
package app.widget.handlers

import android.media.MediaPlayer
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.main.widgets.WallpaperVideoView

/**
 * 视频播放完成监听器
 * 
 * 职责：处理视频播放完成事件，切换循环视频。
 * 
 * @param videoView 视频播放视图
 */
class VideoCompletionListener(private val videoView: WallpaperVideoView) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        LogUtils.d("mCompletionListener   success")
        videoView.switchLoopVideo()
    }
}
