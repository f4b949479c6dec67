package image

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import core.ImageCache

/**
 * Shows results of the shared [imageCache] and draws the placeholder and error images, each
 * drawable drawn once per size and then reused.
 */
class ImageDisplayer(@JvmField val imageCache: ImageCache) {

    private val placeholders = HashMap<String, Bitmap>()

    /** The drawable resId drawn at the request's size; null when it cannot be loaded. */
    fun getPlaceholder(request: ImageRequest, resId: Int): Bitmap? {
        if (resId == 0) return null
        val key = resId.toString() + "#" + request.width + "x" + request.height
        synchronized(placeholders) {
            placeholders[key]?.let { if (!it.isRecycled) return it }
        }
        val drawable = ContextCompat.getDrawable(request.imageView.context, resId) ?: return null
        val bitmap = drawable.toBitmap(request.width, request.height)
        synchronized(placeholders) {
            placeholders[key] = bitmap
        }
        return bitmap
    }
}
