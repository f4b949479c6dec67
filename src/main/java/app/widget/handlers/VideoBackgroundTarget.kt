/*
 * Puts a loaded image on the video view's preview layer as a cover and makes that layer visible;
 * VideoInfoListener clears and hides it once the first video frame renders.
 */
package app.widget.handlers

import android.graphics.drawable.Drawable
import android.os.Build
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.main.widgets.WallpaperVideoView
import app.util.ui.showView

/**
 * 视频预览背景目标
 * 
 * 职责：处理预览图片的加载，设置为预览视图的背景并显示预览视图。
 * 
 * @param videoView 视频播放视图
 */
class VideoBackgroundTarget(private val videoView: WallpaperVideoView) : CustomTarget<Drawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // setBackground only exists from Jelly Bean on, so older devices use the deprecated
        // setter; both branches apply the same Drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            @Suppress("DEPRECATION")
            videoView.previewView?.setBackgroundDrawable(resource)
        } else {
            videoView.previewView?.background = resource
        }
        // When previewView is null, nothing is set or shown.
        videoView.previewView?.showView()
    }
}
