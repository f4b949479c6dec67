package core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import cache.DefaultBitmapCache
import image.ImageRequest

/**
 * Decodes the file of one [ImageRequest] at about the requested size and, when the request uses
 * the cache, keeps the bitmap in [imageCache] under the request's key.
 */
class ImageLoadTask(@JvmField val request: ImageRequest, @JvmField val imageCache: ImageCache) {

    @JvmField
    val key: String = request.key

    /** Null when the file cannot be decoded. */
    fun load(): Bitmap? {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(request.url, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null
        }
        // The largest power of two that still leaves both sides at least the requested size.
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= request.width && bounds.outHeight / (sample * 2) >= request.height) {
            sample *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sample
        val bitmap = BitmapFactory.decodeFile(request.url, options) ?: return null
        if (request.useCache) {
            val cache = imageCache.bitmapCache ?: DefaultBitmapCache().also { imageCache.bitmapCache = it }
            cache.put(key, bitmap)
        }
        return bitmap
    }
}
