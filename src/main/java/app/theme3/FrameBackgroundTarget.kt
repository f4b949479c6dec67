/*
 * Glide target that makes the loaded Drawable the FrameLayout's background the moment loading
 * finishes; the transition argument is unused.
 */
package app.theme3

import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class FrameBackgroundTarget(val layout: FrameLayout) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        layout.background = resource
    }
}
