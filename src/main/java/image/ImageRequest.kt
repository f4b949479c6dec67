package image

import android.graphics.Bitmap
import android.widget.ImageView
import options.ImageOptions

/**
 * One load into one view, read from the [ImageOptions] in the view's tag. The key names the file
 * and the decode size, so the same file shown at two sizes is cached twice.
 */
class ImageRequest(@JvmField val imageView: ImageView, @JvmField val loader: ImageLoader?) {

    private val options: ImageOptions = imageView.tag as ImageOptions

    @JvmField
    val url: String = options.url

    @JvmField
    val width: Int = options.width

    @JvmField
    val height: Int = options.height

    @JvmField
    val defaultResId: Int = options.defaultResId

    @JvmField
    val errorResId: Int = options.errorResId

    @JvmField
    val useCache: Boolean = options.useCache

    @JvmField
    val key: String = keyOf(options)

    /**
     * Shows the bitmap, unless the view has been given another image meanwhile (a recycled row),
     * in which case the result belongs to nobody and is dropped.
     */
    fun display(bitmap: Bitmap?) {
        val current = imageView.tag as? ImageOptions ?: return
        if (keyOf(current) != key) return
        if (bitmap != null && !bitmap.isRecycled) {
            imageView.setImageBitmap(bitmap)
        }
    }

    companion object {
        @JvmStatic
        fun keyOf(options: ImageOptions): String = options.url + "#" + options.width + "x" + options.height
    }
}
