/*
 * Keeps the view's stored video size and the surface's fixed size in step whenever the player
 * reports new dimensions, then asks for a new layout.
 */
package app.widget.handlers

import android.media.MediaPlayer
import com.drarotia.launcher.main.widgets.WallpaperVideoView

/**
 * 视频尺寸变化监听器
 * 
 * 职责：处理视频尺寸变化事件，更新视频视图尺寸。
 * 
 * @param videoView 视频播放视图
 */
class VideoSizeChangedListener(private val videoView: WallpaperVideoView) : MediaPlayer.OnVideoSizeChangedListener {
    override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
        videoView.videoWidth = mp.videoWidth
        videoView.videoHeight = mp.videoHeight
        // A 0 in either dimension means no size is known, so the surface and layout are left as
        // they were.
        if (videoView.videoHeight != 0 && videoView.videoWidth != 0) {
            videoView.holder.setFixedSize(videoView.videoWidth, videoView.videoHeight)
            videoView.requestLayout()
        }
    }
}
