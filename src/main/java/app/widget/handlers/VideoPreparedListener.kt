/*
 * Starts muted playback once the player is ready and fixes the surface to the video's size. It
 * sets wasPlaying and the video size on WallpaperVideoView and copies its loopEnabled flag into
 * the player. It then resumes playback only when the surface already matches the video.
 */
package app.widget.handlers

import android.media.MediaPlayer
import com.drarotia.launcher.main.widgets.WallpaperVideoView
import com.drarotia.launcher.service.system.log.logVideo

/**
 * 视频准备完成监听器
 * 
 * 职责：处理视频准备完成事件，开始播放视频。
 * 
 * @param videoView 视频播放视图
 */
class VideoPreparedListener(private val videoView: WallpaperVideoView) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        logVideo("mediaPlayer prepared")
        try {
            videoView.wasPlaying = true
            mp.isLooping = videoView.loopEnabled
            // Zero on both channels keeps the wallpaper video silent.
            mp.setVolume(0f, 0f)
            mp.start()
            videoView.videoWidth = mp.videoWidth
            videoView.videoHeight = mp.videoHeight

            // A 0 dimension means the size isn't known yet, and VideoSizeChangedListener handles
            // it later. For example, a 1080x1920 video on a 1080x1920 surface resumes here at
            // once.
            if (videoView.videoHeight != 0 && videoView.videoWidth != 0) {
                videoView.holder.setFixedSize(videoView.videoWidth, videoView.videoHeight)
                if (videoView.surfaceWidth == videoView.videoWidth &&
                    videoView.surfaceHeight == videoView.videoHeight) {
                    videoView.resumePlayback()
                }
            }
        } catch (e: Exception) {
            logVideo("prepare___error")
        }
    }
}
