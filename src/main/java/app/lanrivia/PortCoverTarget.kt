package app.lanrivia

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.service.lanrivia.FloatPluginPortMusic

/**
 * Glide delivers the port cover here. The resource must be a Drawable or the cast throws.
 */
class PortCoverTarget(val portMusic: FloatPluginPortMusic) : SimpleTarget<Any>() {

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        portMusic.binding.coverView.setBackgroundDrawable(resource as Drawable)
    }
}
