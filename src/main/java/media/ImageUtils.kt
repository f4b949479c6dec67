package media

import app.geo.GeoUtils

/** Checks on wallpaper image addresses. */
object ImageUtils {

    /** Whether [url] ends in a picture extension (jpg, png, ...), so it can be loaded as is. */
    fun isImageUrl(url: String): Boolean = GeoUtils.isImageFile(url)
}
