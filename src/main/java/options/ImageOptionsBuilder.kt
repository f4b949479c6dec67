package options

/**
 * The shared decode settings of a list, from which each row's [ImageOptions] is made.
 */
class ImageOptionsBuilder {
    /** Target width in pixels; 0 means not set. */
    @JvmField
    var width: Int = 0

    /** Target height in pixels; 0 means not set. */
    @JvmField
    var height: Int = 0

    @JvmField
    var defaultResId: Int = 0

    @JvmField
    var errorResId: Int = 0

    fun build(url: String): ImageOptions {
        if (defaultResId == 0 || width == 0 || height == 0) {
            throw RuntimeException("defaultImageResId, width or height was not set before calling build()")
        }
        return ImageOptions(url, defaultResId, if (errorResId == 0) defaultResId else errorResId, width, height)
    }
}
