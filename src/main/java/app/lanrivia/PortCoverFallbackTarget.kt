/*
 * Sets the drawable Glide delivers as the port music plugin's coverView background, ignoring the
 * transition; its body is identical to PortCoverTarget's.
 */
package app.lanrivia

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.service.lanrivia.FloatPluginPortMusic

class PortCoverFallbackTarget(val portMusic: FloatPluginPortMusic) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        portMusic.binding.coverView.setBackgroundDrawable(resource)
    }
}
