/*
 * Glide target that, once a drawable has loaded, sets it as the background of the fragment's
 * coverImage view, ignoring the transition.
 */
package app.lyric.background

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.service.plugin.builtin.music.impl.land.Theme3LandMusicLyricNormalPluginFragment

class LyricBackgroundTarget(
    private val fragment: Theme3LandMusicLyricNormalPluginFragment
) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        fragment.binding.coverImage.background = resource
    }
}
