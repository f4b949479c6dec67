package screen

import android.content.Context

/**
 * dp to px conversions for code that sizes views outside a layout.
 */
object DensityUtils {

    fun dpToPx(dp: Int, context: Context): Int = app.util.ui.dpToPx(dp, context)
}
