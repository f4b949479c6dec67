/*
 * Glide target that sets each loaded drawable as the given FrameLayout's background. It ignores
 * the transition argument, so no animation is played.
 */
package app.theme.background

import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class MineBackgroundTarget(private val frameLayout: FrameLayout) :
    SimpleTarget<Drawable>() {

    override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
        frameLayout.setBackgroundDrawable(drawable)
    }
}
