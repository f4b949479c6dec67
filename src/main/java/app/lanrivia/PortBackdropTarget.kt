/*
 * A Glide target that applies each loaded drawable as the background of the port music plugin's
 * backdropView, ignoring the transition.
 */
package app.lanrivia

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.service.lanrivia.FloatPluginPortMusic

class PortBackdropTarget(val portMusic: FloatPluginPortMusic) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        portMusic.binding.backdropView.setBackgroundDrawable(resource)
    }
}
