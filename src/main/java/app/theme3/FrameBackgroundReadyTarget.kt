/*
 * Glide target that sets each loaded Drawable as the given FrameLayout's background as soon as it
 * is ready, ignoring the transition.
 */
package app.theme3

import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class FrameBackgroundReadyTarget(val layout: FrameLayout) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        layout.background = resource
    }
}
