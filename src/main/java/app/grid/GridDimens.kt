package app.grid

import android.graphics.Rect
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.sf.base.Theme

/**
 * Sizes of the home plugin grid: six rows of square panes that scroll sideways. HomeThemeWetapFragment
 * measures the panes from the scroll height and places plugins and app rows with them.
 */
object GridDimens {

    /** Measured height of the scroll area, also cached in SPUtils under scrollHeightKey(). */
    var scrollHeight = 0

    /** Side of one pane in px, padding included; 0 until measured. */
    var paneWidth = 0

    var paneInnerWidth = 0

    var panePadding = 0

    /** Apps the style_4 row shows; the style_3 row shows the ones after them. */
    var columnCount = 0

    /** Apps that fit in the style_3 row. */
    var cellHeight = 0

    var addMode = false

    /** Width the plugin rows are laid out in. */
    val containerWidth: Int
        get() = ScreenUtils.getAppScreenWidth()

    /** The scroll height differs by orientation, so each has its own key. */
    fun scrollHeightKey(): String =
        if (ScreenUtils.isLandscape()) "key_scroll_height_land" else "key_scroll_height_port"

    /** The plugin's place in grid cells. */
    fun pluginRect(plugin: Theme.UserThemePlugin): Rect = Rect(
        plugin.locationX,
        plugin.locationY,
        plugin.locationX + plugin.sizeW,
        plugin.locationY + plugin.sizeH
    )

    /** Converts a rect in grid cells to px inside the container, into [out] when given. */
    fun buildRect(cells: Rect, out: Rect?): Rect = (out ?: Rect()).apply {
        set(
            cells.left * paneWidth,
            cells.top * paneWidth,
            cells.right * paneWidth,
            cells.bottom * paneWidth
        )
    }

    /** The measured scroll height under the name the layout runnable writes it with. */
    var height: Int
        get() = scrollHeight
        set(value) {
            scrollHeight = value
        }

    /** The same key as scrollHeightKey(). */
    fun heightKey(): String = scrollHeightKey()

    /** Width of one grid column: a pane. */
    val gridWidth: Int
        get() = paneWidth

    /** Padding on each side of a pane. */
    val horizontalPadding: Int
        get() = panePadding

    /** Gap around items of the plugin center, 8dp in px. */
    val spacing: Int
        get() = SizeUtils.dp2px(8f)

    /** Gap between the plugin center's grid items; the same as spacing. */
    val itemSpacing: Int
        get() = spacing

    /** Set once the user plugin list has been written to the local cache in this process. */
    var pluginCached = false
}
