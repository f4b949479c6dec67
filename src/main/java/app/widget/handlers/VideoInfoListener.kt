/*
 * Watches MediaPlayer info events and logs each one. On the first rendered frame it clears and
 * hides the preview cover that VideoBackgroundTarget set, so the video itself shows through.
 */
package app.widget.handlers

import android.media.MediaPlayer
import android.os.Build
import app.util.ui.hideGone
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.main.widgets.WallpaperVideoView
import com.drarotia.launcher.service.system.log.logVideo

/**
 * 视频信息监听器
 * 
 * 职责：处理视频播放信息事件，如首帧渲染完成。
 * 
 * @param videoView 视频播放视图
 */
class VideoInfoListener(private val videoView: WallpaperVideoView) : MediaPlayer.OnInfoListener {
    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        LogUtils.d("onInfo mp__${mp}__what${what}__exta__$extra")
        // Only the rendering-start code changes the view; every other code is just logged.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            videoView.previewView?.let {
                // Removing the background before hiding means the old cover won't reappear if the
                // view is shown again without a new image.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    @Suppress("DEPRECATION")
                    it.setBackgroundDrawable(null)
                } else {
                    it.background = null
                }
                it.hideGone()
            }
            logVideo("media info 首帧渲染")
        }
        logVideo("onInfo what: $what-/--exta: $extra")
        // Every info event is reported as handled.
        return true
    }
}
