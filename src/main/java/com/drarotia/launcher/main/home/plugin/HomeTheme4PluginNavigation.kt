/*
 * A home-screen tile for maps. A tap opens the map app. A long press, or a tap on the small source
 * icon, opens the plugin app picker for navigation, but the long press does so only when
 * FloatAmapController's mapMode is 0. The source icon shows the package that MapManager reports.
 * It is set once at construction and then refreshed from MapManager.sourceObservable between
 * onAttachedToWindow and onDetachedFromWindow.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.databinding.LayoutTheme4PluginNavigationBinding
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcherv4.R
import app.util.isPackageInstalled
import click.ClickGuard
import app.util.ui.dpToPx
import app.util.ui.hideInvisible
import app.util.ui.showView

class HomeTheme4PluginNavigation(context: Context, attributeSet: AttributeSet) :
    GraphicZoomConstraintLayout(context, attributeSet) {

    private val binding = LayoutTheme4PluginNavigationBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_theme4_plugin_navigation, this, true)
    )
    /**
     * Kept in a field so that the same instance given to observeForever can be removed on detach;
     * a new lambda there would leave this view registered.
     */
    private val sourceObserver = Observer<String> { updateSource(it) }

    init {
        binding.root.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            AMapCarController.openMapApp(it.context)
        }

        binding.root.setOnLongClickListener {
            // Returns true even when the press is throttled, so the long press is still consumed.
            if (ClickGuard.isFastClick()) return@setOnLongClickListener true
            val floatAmapController = FloatAmapController.instance
            // Only in mapMode 0 can a navigation app be chosen here; in any other mode the long
            // press is consumed and does nothing.
            if (floatAmapController.mapMode == 0) {
                val bundle = Bundle().apply { putString("key_type", "navigation") }
                Router.navigateToIdFromView(R.id.pluginAppSelectFragment, bundle, it)
            }
            true
        }
        ClickUtils.expandClickArea(binding.sourceIcon, dpToPx(12, App.instance))
        // Gives the icon a value right away, because the observable is only watched once the view
        // is attached.
        updateSource(MapManager.instance.getSourcePackage())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val floatAmapController = FloatAmapController.instance
        // The icon's visibility follows the same mapMode 0 rule as the long press.
        if (floatAmapController.mapMode == 0) {
            binding.sourceIcon.showView()
        } else {
            binding.sourceIcon.hideInvisible()
        }
        // Only mode 1 replaces the title; other modes keep the text from the layout.
        if (floatAmapController.mapMode == 1) {
            binding.title.text = context.getString(R.string.str_title_map_mode)
        }
        MapManager.instance.sourceObservable.observeForever(sourceObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MapManager.instance.sourceObservable.removeObserver(sourceObserver)
    }

    fun updateSource(packageName: String) {
        binding.run {
            // An installed package shows its own icon. An uninstalled amapauto falls back to the
            // bundled drawable. Any other uninstalled package keeps the previous image. The click
            // listener is set again on every call.
            if (packageName.isPackageInstalled()) {
                sourceIcon.setImageDrawable(AppUtils.getAppIcon(packageName))
            } else if (packageName == "com.autonavi.amapauto") {
                sourceIcon.setImageResource(R.drawable.icon_amap)
            }
            sourceIcon.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                val bundle = Bundle().apply { putString("key_type", "navigation") }
                Router.navigateToIdFromView(R.id.pluginAppSelectFragment, bundle, it)
            }
        }
    }

}
