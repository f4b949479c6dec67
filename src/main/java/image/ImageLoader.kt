package image

/**
 * Where a wallpaper's picture or video comes from: anything not served over http(s) is a file on
 * the device (a path or a file:// uri).
 */
object ImageLoader {

    @JvmStatic
    fun isLocalFile(url: String): Boolean =
        !url.startsWith("http://", ignoreCase = true) && !url.startsWith("https://", ignoreCase = true)
}
