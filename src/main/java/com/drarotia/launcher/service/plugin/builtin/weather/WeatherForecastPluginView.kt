/*
 * A horizontally scrolling row of forecast entries with no visible scrollbar. The constructor
 * places a single horizontal LinearLayout inside the scroll view. Each `update` call rebuilds that
 * row from a `WeatherInfo`. The entries and the scroll view itself all share the same click
 * callback.
 */
package com.drarotia.launcher.service.plugin.builtin.weather

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ui.dpToPx
import com.drarotia.launcherv4.R
import com.sf.base.Weather

class WeatherForecastPluginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {
    /**
     * The one direct child of the scroll view; every forecast entry is added here rather than to
     * the scroll view.
     */
    val container: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }

    init {
        isHorizontalScrollBarEnabled = false
        // FrameLayout params are used because HorizontalScrollView extends FrameLayout; the centre
        // gravity keeps a short row vertically centred.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        addView(container, params)
    }

    /**
     * Shows one entry per forecast day (high°/low°, truncated like the today view, e.g. "28.6"
     * gives 28). A tap anywhere on the row calls [onClick], which the weather card uses to switch
     * back to today.
     */
    fun update(weather: Weather.WeatherInfo, onClick: () -> Unit) {
        // Clearing first means repeated calls replace the row instead of appending to it; an empty
        // `forecastList` leaves an empty row.
        container.removeAllViews()
        weather.forecastList.forEach { forecast ->
            val item = TextView(context).apply {
                // If a value does not parse as a float, that half becomes an empty string; `toInt`
                // truncates toward zero, so "-3.7" shows as -3.
                text = context.getString(
                    R.string.weather_max_min,
                    forecast.temperatureHigh.toFloatOrNull()?.toInt()?.toString() ?: "",
                    forecast.temperatureLow.toFloatOrNull()?.toInt()?.toString() ?: ""
                )
                gravity = Gravity.CENTER
                val padding = context.dpToPx(8)
                setPadding(padding, 0, padding, 0)
                // Clickable entries take their own taps, so each entry needs the callback itself.
                setOnClickListener { onClick() }
            }
            container.addView(item, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
        }
        // Covers taps that land on the scroll view outside any entry.
        setOnClickListener { onClick() }
    }
}
