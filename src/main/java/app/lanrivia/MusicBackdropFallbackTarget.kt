package app.lanrivia

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.service.lanrivia.FloatPluginMusic

/**
 * Applies the fallback image to backdropView. A non-Drawable resource makes the cast throw.
 */
class MusicBackdropFallbackTarget(val music: FloatPluginMusic) : SimpleTarget<Any>() {

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        music.binding.backdropView.setBackgroundDrawable(resource as Drawable)
    }
}
