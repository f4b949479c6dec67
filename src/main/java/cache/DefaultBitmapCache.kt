package cache

import android.graphics.Bitmap
import image.cache.BitmapCache
import image.cache.BitmapLruCache

/**
 * The bitmap cache used when none was configured: an LRU cache weighed in bytes, sized at an
 * eighth of the memory the VM may use.
 */
class DefaultBitmapCache : BitmapCache {

    @JvmField
    val cache = BitmapLruCache((Runtime.getRuntime().maxMemory() / 8).coerceIn(1L, Int.MAX_VALUE.toLong()).toInt())

    override fun put(url: String, bitmap: Bitmap) {
        cache.put(url, bitmap)
    }

    override fun get(url: String): Bitmap? {
        return cache.get(url)
    }
}
