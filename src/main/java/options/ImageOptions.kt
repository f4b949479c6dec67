package options

import java.lang.ref.WeakReference

/**
 * What one image view is to show, kept in the view's tag while it loads: the file to decode, the
 * placeholder and error drawables, and the size the bitmap is decoded for.
 */
class ImageOptions(
    @JvmField val url: String,
    @JvmField val defaultResId: Int,
    @JvmField val errorResId: Int,
    @JvmField val width: Int,
    @JvmField val height: Int
) {
    /** Decoded bitmaps are kept in the memory cache and looked up there first. */
    @JvmField
    var useCache: Boolean = false

    /** The task loading into the view right now, held weakly so a finished task can go. */
    @JvmField
    var taskReference: WeakReference<*>? = null
}
