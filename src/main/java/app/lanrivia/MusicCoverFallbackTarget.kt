/*
 * Receives a drawable loaded by Glide and sets it as the background of the music plugin's
 * coverView, ignoring the transition; it does the same thing as MusicCoverTarget.
 */
package app.lanrivia

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.service.lanrivia.FloatPluginMusic

/**
 * Applies the fallback image to coverView.
 */
class MusicCoverFallbackTarget(val music: FloatPluginMusic) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        music.binding.coverView.setBackgroundDrawable(resource)
    }
}
