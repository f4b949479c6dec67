package scroll

/**
 * The vertical scroll offset of a file list, saved when a folder is opened and restored when
 * going back to it.
 */
class ScrollState {
    @JvmField
    var y: Int = 0

    var scrollY: Int
        get() = y
        set(value) {
            y = value
        }
}
