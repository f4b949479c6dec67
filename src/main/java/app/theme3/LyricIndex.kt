package app.theme3

/**
 * Page last shown in the home theme 2 pager, kept across fragment rebuilds so the pager can
 * return to it. The landscape fragment uses currentPage; the portrait one writes index and reads
 * position, all the same value.
 */
object LyricIndex {
    @JvmStatic
    var currentPage = 0

    @JvmStatic
    var index: Int
        get() = currentPage
        set(value) {
            currentPage = value
        }

    @JvmStatic
    val position: Int
        get() = currentPage
}
