/*
 * A home-screen tile built on GraphicZoomConstraintLayout that inflates its layout into itself
 * and, when tapped, passes the light app store route to Router. ClickGuard screens each tap before
 * navigation.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import click.ClickGuard
import com.drarotia.launcher.databinding.LayoutTheme4PluginLightAppBinding
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R

class HomeTheme4PluginLightApp(context: Context, attributeSet: AttributeSet) :
    GraphicZoomConstraintLayout(context, attributeSet) {

    init {
        // Inflating with attachToRoot true returns this view, so bind wraps the tile and root
        // points back to it.
        LayoutTheme4PluginLightAppBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_theme4_plugin_light_app, this, true)
        ).apply {
            root.setOnClickListener {
                // A tap that ClickGuard flags as a fast click leaves the handler before any
                // routing.
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Router receives the clicked view along with the light appstore route.
                Router.openOrPopBackFromView(it, "drarotia://launcher/light/appstore")
            }
        }
    }
}
