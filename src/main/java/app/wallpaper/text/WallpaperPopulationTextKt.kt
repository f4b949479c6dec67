/*
 * Shows a "uses" count on a TextView, or hides it when there is nothing to show.
 */
package app.wallpaper.text

import android.widget.TextView
import app.util.ui.hideInvisible
import app.util.ui.showView
import com.drarotia.launcherv4.R
import java.math.BigDecimal
import java.math.RoundingMode

fun TextView.setPopulationText(populationUsers: Int) {
    var format = ""
    // Any exception while formatting leaves format empty, which hides the view.
    runCatching {
        format = when {
            // Zero or negative counts give no text, and 10,000 or less is shown as the plain
            // number.
            populationUsers <= 0 -> ""
            populationUsers <= 10_000 -> context.getString(R.string.wallpaper_population_uses, "$populationUsers")
            else -> {
                // Larger counts are shown in units of ten thousand ("W")
                val population = BigDecimal(populationUsers / 10_000.0)
                    .setScale(2, RoundingMode.HALF_UP).toDouble()
                // 123456 becomes 12.3456, rounds to 12.35 and shows "12.35W". 20000 gives 2.0,
                // shown as "2.0W".
                context.getString(R.string.wallpaper_population_uses, "${population}W")
            }
        }
    }
    if (format.isNotEmpty()) {
        text = format
        showView(this)
    } else hideInvisible(this)
}
