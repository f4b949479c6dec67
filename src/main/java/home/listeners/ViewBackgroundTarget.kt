/*
 * Glide target that puts the loaded drawable on the image view as its background rather than its
 * image source, ignoring the transition.
 */
package home.listeners

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide
 */
class ViewBackgroundTarget(val view: AppCompatImageView) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // The deprecated setter is used; it sets the background on every API level.
        @Suppress("DEPRECATION")
        view.setBackgroundDrawable(resource)
    }
}
