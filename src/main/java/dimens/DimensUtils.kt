package dimens

import android.content.Context

object DimensUtils {
    /** dp to whole pixels, rounded to the nearest: 3 dp at density 1.5 gives 5 px. */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }
}
