package window

/**
 * Window state read by the float map before it is shown.
 */
object WindowUtil {
    /** Set while the wallpaper lock screen shows; the float map is not shown meanwhile. */
    @JvmField
    var isShowWallpaperLockScreen = false
}
