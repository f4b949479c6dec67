package core

import image.ImageDisplayer
import image.cache.BitmapCache

/**
 * Shared state of the file list's image loading: the memory cache of decoded bitmaps and the
 * displayer that shows them (made on first use while [displayerEnabled]).
 */
class ImageCache {
    @JvmField
    var bitmapCache: BitmapCache? = null

    @JvmField
    var displayer: ImageDisplayer? = null

    @JvmField
    var displayerEnabled: Boolean = true
}
