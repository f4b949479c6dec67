package app.bytes

/**
 * Where a wallpaper's picture or video comes from: an http(s) url is fetched from the server,
 * anything else is a file on the device (a path or a file:// uri).
 */
fun String.isHttpUrl(): Boolean =
    startsWith("http://", ignoreCase = true) || startsWith("https://", ignoreCase = true)

object UrlUtils {

    @JvmStatic
    fun isUrl(url: String): Boolean = url.isHttpUrl()

    @JvmStatic
    fun isLocalUrl(url: String): Boolean = !url.isHttpUrl()
}
