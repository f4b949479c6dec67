/*
 * A home-screen tile built on GraphicZoomConstraintLayout that inflates its own layout into itself
 * and calls TimeUtils2.launchAirConditioner when tapped. Taps that ClickGuard flags are ignored.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.util.TimeUtils2
import click.ClickGuard
import com.drarotia.launcher.databinding.LayoutTheme4PluginAirConditionBinding
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout
import com.drarotia.launcherv4.R

class HomeTheme4PluginAirCondition(context: Context, attributeSet: AttributeSet) :
    GraphicZoomConstraintLayout(context, attributeSet) {

    init {
        // Because attachToRoot is true, inflate returns this view, so bind is given the tile
        // itself and root refers to it.
        LayoutTheme4PluginAirConditionBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_theme4_plugin_air_condition, this, true)
        ).apply {
            // The listener sits on root, so a tap anywhere on the tile counts.
            root.setOnClickListener {
                // A tap that ClickGuard reports as a fast click returns before the launch call, so
                // nothing starts.
                if (ClickGuard.isFastClick()) return@setOnClickListener
                TimeUtils2.launchAirConditioner(context)
            }
        }
    }
}
