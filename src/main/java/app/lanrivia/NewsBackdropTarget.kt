/*
 * A Glide target that sets each loaded drawable as the background of the news plugin's
 * backdropView, ignoring the transition argument.
 */
package app.lanrivia

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.service.lanrivia.FloatPluginNews

class NewsBackdropTarget(val news: FloatPluginNews) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        news.binding.backdropView.setBackgroundDrawable(resource)
    }
}
