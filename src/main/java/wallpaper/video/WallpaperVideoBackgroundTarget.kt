/*
 * Glide target that sets the loaded drawable as the background of the video view's preview and
 * shows that preview; on clear it sets the placeholder, which may be null, and leaves visibility
 * alone.
 */
package wallpaper.video

import android.graphics.drawable.Drawable
import android.os.Build
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.main.widgets.video.WallpaperVideoTextureView
import app.util.ui.showView

class WallpaperVideoBackgroundTarget constructor(private val videoView: WallpaperVideoTextureView) :
    CustomTarget<Drawable>() {

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        // The background setter maps to setBackground, added in API 16, while older releases need
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            videoView.preView?.background = resource
        } else {
            videoView.preView?.setBackgroundDrawable(resource)
        }
        videoView.preView?.showView()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        if (Build.VERSION.SDK_INT >= 16) {
            videoView.preView?.background = placeholder
        } else {
            videoView.preView?.setBackgroundDrawable(placeholder)
        }

    }

}
