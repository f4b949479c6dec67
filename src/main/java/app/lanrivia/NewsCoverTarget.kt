/*
 * Takes the drawable Glide finishes loading and applies it as the news plugin's coverView
 * background; the transition argument is not used.
 */
package app.lanrivia

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.service.lanrivia.FloatPluginNews

/**
 * Glide delivers the news cover here.
 */
class NewsCoverTarget(val news: FloatPluginNews) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        news.binding.coverView.setBackgroundDrawable(resource)
    }
}
