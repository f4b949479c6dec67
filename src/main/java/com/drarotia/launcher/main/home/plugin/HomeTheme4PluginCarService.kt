/*
 * A home-screen tile built on GraphicZoomConstraintLayout that inflates its layout into itself
 * and, when tapped, hands the car service route to Router. Setup happens once in init, and
 * ClickGuard filters taps before any navigation.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import click.ClickGuard
import com.drarotia.launcher.databinding.LayoutTheme4PluginCarServiceBinding
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R

class HomeTheme4PluginCarService(context: Context, attributeSet: AttributeSet) :
    GraphicZoomConstraintLayout(context, attributeSet) {

    init {
        // With attachToRoot set to true, inflate hands back this view, so the binding's root is
        // the tile itself.
        LayoutTheme4PluginCarServiceBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_theme4_plugin_car_service, this, true)
        ).apply {
            root.setOnClickListener {
                // A fast click is dropped here, so Router is not called for it.
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // The tapped view is passed to Router together with the car_service route string.
                Router.openOrPopBackFromView(it, "drarotia://launcher/car_service")
            }
        }
    }
}
