/*
 * A Glide target that places the loaded drawable on the port music plugin's coverView background
 * without using the transition; it does the same thing as PortCoverFallbackTarget.
 */
package app.lanrivia

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.service.lanrivia.FloatPluginPortMusic

/**
 * Glide delivers the port cover here.
 */
class PortCoverTarget(val portMusic: FloatPluginPortMusic) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        portMusic.binding.coverView.setBackgroundDrawable(resource)
    }
}
