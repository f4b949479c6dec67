/*
 * Shows the icon and name of the app currently chosen as the navigation source, and opens the app
 * picker when tapped. The view reads the source from MapManager once at construction. After that
 * it takes new values from sourceObservable, but only while attached to a window. Every update
 * goes through updateSource, which also restyles the title and arrow for the current theme and
 * orientation.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.widget

import com.drarotia.launcher.service.home.HomeThemeService
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import click.ClickGuard
import app.util.PackageUtils
import app.util.ui.setTintColor
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.databinding.LayoutSelectorMusicViewBinding
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcherv4.R

class MapSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : GraphicZoomConstraintLayout(context, attrs) {

    /**
     * The layout is inflated into this view on first access, which happens during the updateSource
     * call in init.
     */
    private val binding by lazy { LayoutSelectorMusicViewBinding.inflate(LayoutInflater.from(context), this) }

    private val sourceObserver = Observer<String> {
        updateSource(it)
    }

    init {
        updateSource(MapManager.instance.getSourcePackage())
    }

    fun updateSource(packageName:String) {
        // In landscape the title and arrow are recoloured only under theme_1. In portrait they are
        // always recoloured, and the theme's font is also tried.
        if (ScreenUtils.isLandscape()) {
            if (HomeThemeService.getInstance().getThemeName() == "theme_1") {
                binding.sourceTitle.setTextColor(binding.root.resources.getColor(R.color.Gray06))
                binding.sourceArrow.setTintColor(R.color.Gray06)
            }
        } else {
            binding.sourceTitle.setTextColor(binding.root.resources.getColor(R.color.Gray05))
            binding.sourceArrow.setTintColor(R.color.Gray05)

            // 设置字体
            (SkinService.instance.currentThemeBean as? Theme1Bean)?.apply {
                // Any failure while applying the theme font is swallowed, so the title keeps its
                // current typeface.
                runCatching {
                    binding.sourceTitle.typeface = portBean?.fontTypeface
                }
            }
        }
        binding.sourceArrow.setImageResource(R.drawable.icon_plugin_switch_app)
        // If the package is not installed and is not the amap package, the icon and title keep
        // whatever they showed before.
        if (PackageUtils.isPackageInstalled(packageName)) {
            binding.sourceIcon.setImageDrawable(AppUtils.getAppIcon(packageName))
            binding.sourceTitle.text = AppUtils.getAppName(packageName)
        } else if (packageName == "com.autonavi.amapauto") {
            binding.sourceIcon.setImageResource(R.drawable.icon_amap)
            binding.sourceTitle.text = context.getString(R.string.map_amap_title)
        }
        // The listener is replaced on every update. ClickGuard drops rapid repeat taps, and the
        // bundle tells the picker that it is choosing a navigation app.
        binding.root.setOnClickListener {
            if (ClickGuard.isFastClick())return@setOnClickListener
            val bundle = Bundle()
            bundle.putString("key_type", "navigation")
            Router.navigateToIdFromView(R.id.pluginAppSelectFragment, bundle, it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, so the removal in onDetachedFromWindow is
        // what stops updates from reaching a detached view and releases the reference to it.
        MapManager.instance.sourceObservable.observeForever(sourceObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MapManager.instance.sourceObservable.removeObserver(sourceObserver)
    }
}
