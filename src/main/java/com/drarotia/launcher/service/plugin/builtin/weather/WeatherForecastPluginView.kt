package com.drarotia.launcher.service.plugin.builtin.weather

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

class WeatherForecastPluginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {
    /**
     * Public so callers can add forecast items; it is the scroll view's only child.
     */
    val container: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }

    init {
        isHorizontalScrollBarEnabled = false
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Centres the row vertically when the scroll view is taller than its content.
            gravity = Gravity.CENTER_VERTICAL
        }
        addView(container, params)
    }
}
