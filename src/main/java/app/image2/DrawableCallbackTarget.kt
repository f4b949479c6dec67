/*
 * Hands a Drawable that Glide has finished loading to a caller-supplied lambda, and ignores the
 * clear event, so nothing is reset on the receiver's side.
 */
package app.image2

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 将加载完成的 Drawable 交给回调处理
 */
class DrawableCallbackTarget(val callback:(Drawable) -> Unit) : CustomTarget<Drawable>() {

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        callback.invoke(resource)
    }
}
