package image

import android.content.Context
import core.ImageCache

/**
 * Ties an application context to the [ImageCache] its lists share.
 */
class ImageManager(@JvmField val context: Context, @JvmField val imageCache: ImageCache)
