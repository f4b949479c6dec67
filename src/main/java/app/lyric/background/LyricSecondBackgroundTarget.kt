package app.lyric.background

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.service.plugin.builtin.music.impl.land.Theme3LandMusicLyricNormalPluginFragment

/**
 * Glide target that, when loading finishes, places the drawable as the background of the
 * fragment's lyricBackground view and does not animate the transition.
 */
class LyricSecondBackgroundTarget(
    private val fragment: Theme3LandMusicLyricNormalPluginFragment
) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        fragment.binding.lyricBackground.background = resource
    }
}
