/*
 * Glide target that puts the loaded drawable on the FrameLayout as its background; load failures
 * and clears use SimpleTarget's own handling.
 */
package app.theme3

import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class FrameBackgroundTargetB(@JvmField val layout: FrameLayout) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        layout.setBackgroundDrawable(resource)
    }

}
