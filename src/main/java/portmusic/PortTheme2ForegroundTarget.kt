package portmusic

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.service.lanrivia.FloatPluginPortMusic

/**
 * Sets the theme 2 foreground image as the port backdrop's background; the transition is ignored.
 */
class PortTheme2ForegroundTarget(val portMusic: FloatPluginPortMusic) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        portMusic.binding.backdropView.setBackgroundDrawable(resource)
    }
}
