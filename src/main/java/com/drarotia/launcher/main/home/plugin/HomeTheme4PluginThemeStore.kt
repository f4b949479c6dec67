/*
 * A home-screen tile whose only behaviour is a tap that sends the theme store deep link through
 * Router from this view, with repeat taps filtered by ClickGuard.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drarotia.launcher.databinding.LayoutTheme4PluginThemeStoreBinding
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import click.ClickGuard

class HomeTheme4PluginThemeStore(context: Context, attributeSet: AttributeSet) :
    GraphicZoomConstraintLayout(context, attributeSet) {

    private val binding = LayoutTheme4PluginThemeStoreBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_theme4_plugin_theme_store, this, true)
    )

    init {
        binding.root.setOnClickListener {
            // ClickGuard drops rapid repeat taps, so a double tap cannot open the theme store route
            // twice.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // The router either opens this route or pops back to it, depending on its own rules.
            Router.openOrPopBackFromView(it, "drarotia://launcher/theme/store")
        }
    }
}
