package app.lanrivia

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.service.lanrivia.FloatPluginPortMusic

/**
 * Sets the port backdrop from the Glide result. A non-Drawable resource makes the cast throw here.
 */
class PortBackdropTarget(val portMusic: FloatPluginPortMusic) : SimpleTarget<Any>() {

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        portMusic.binding.backdropView.setBackgroundDrawable(resource as Drawable)
    }
}
