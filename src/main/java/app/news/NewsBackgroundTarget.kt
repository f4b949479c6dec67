/*
 * Glide target that sets the loaded drawable as the background of the news fragment's
 * contentLayout once loading finishes. The transition argument is not used.
 */
package app.news

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.service.plugin.builtin.news.theme1.NewsTheme1NormalPluginFragment

class NewsBackgroundTarget(private val f: NewsTheme1NormalPluginFragment) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        f.binding.contentLayout.setBackgroundDrawable(resource)
    }
}
