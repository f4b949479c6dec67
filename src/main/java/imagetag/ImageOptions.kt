package imagetag

import android.widget.ImageView

/**
 * Display settings a rounded image view carries in its tag, read by image.CornerImageHelper.
 */
class ImageOptions {
    @JvmField
    var title: String? = null

    @JvmField
    var sourceWidth: Int = 0

    /** 0 means square: the helper then uses the width. */
    @JvmField
    var sourceHeight: Int = 0

    @JvmField
    var cornerRadius: Int = 0

    @JvmField
    var padding: Int = 0

    @JvmField
    var maskEnabled: Boolean = false

    /** A view laid over the image as its mask, or null for none. */
    @JvmField
    var maskView: ImageView? = null
}
