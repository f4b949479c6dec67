/*
 * Shows the current map app's icon and name as a clickable source selector, styled by screen
 * orientation, home theme and skin. It draws once during construction from
 * MapManager.getSourcePackage. While attached to a window it redraws from MapManager's LiveData,
 * and it stops observing on detach so the singleton does not keep the view. Clicking opens the
 * plugin app selection screen for the navigation type.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.theme1

import com.drarotia.launcher.service.home.HomeThemeService
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import click.ClickGuard
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.databinding.LayoutTheme1SelectorMusicViewBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcherv4.R
import app.util.PackageUtils
import app.util.ui.setTintColor

class Theme1MapSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    companion object {
        const val defaultFlag = 0
    }

    /**
     * The layout is inflated into this view on first access, which happens in init through
     * updateSource.
     */
    private val binding by lazy {
        LayoutTheme1SelectorMusicViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Kept as a field so the same instance can be removed in onDetachedFromWindow.
     */
    private val sourceObserver = Observer<String> { updateSource(it) }

    init {
        updateSource(MapManager.instance.getSourcePackage())
    }

    fun updateSource(pkg: String) {
        // Landscape colours apply only under theme_1; otherwise the title and arrow keep their
        // current colour. Portrait always uses Gray05.
        if (ScreenUtils.isLandscape()) {
            // 横屏时仅在 theme_1 主题下设置颜色
            if (HomeThemeService.getInstance().getThemeName() == "theme_1") {
                binding.sourceTitle.setTextColor(binding.root.resources.getColor(R.color.Gray06))
                binding.sourceArrow.setTintColor(R.color.Gray06)
            }
        } else {
            binding.sourceTitle.setTextColor(binding.root.resources.getColor(R.color.Gray05))
            binding.sourceArrow.setTintColor(R.color.Gray05)
        }
        // 设置音源标题使用换肤的字体
        SkinService.instance.currentThemeBean.also { themeBean ->
            if (themeBean is Theme1Bean) {
                // Any failure while reading the skin typeface is ignored, and the current font
                // stays.
                runCatching {
                    binding.sourceTitle.typeface = if (ScreenUtils.isLandscape()) themeBean.landBean?.fontTypeface
                    else themeBean.portBean?.fontTypeface
                }
            }
        }

        with(binding) {
            sourceArrow.setImageResource(R.drawable.icon_plugin_switch_app)
            // An uninstalled package other than the default leaves the previous icon and title in
            // place.
            if (PackageUtils.isPackageInstalled(pkg)) {
                sourceIcon.setImageDrawable(AppUtils.getAppIcon(pkg))
                sourceTitle.text = AppUtils.getAppName(pkg)
            } else if (pkg == "com.autonavi.amapauto") {
                sourceIcon.setImageResource(R.drawable.icon_amap)
                sourceTitle.text = context.getString(R.string.map_amap_title)
            }
            // Each update sets the listener again, replacing the earlier one.
            root.setOnClickListener { view ->
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // key_type is the only argument passed to the selection destination.
                Bundle().also {
                    it.putString("key_type", "navigation")
                }.also { bundle ->
                    Router.navigate(R.id.pluginAppSelectFragment, bundle, view)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // observeForever delivers the current value right away if one is set, so the view
        // refreshes on each attach.
        MapManager.instance.sourceObservable.observeForever(sourceObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        MapManager.instance.sourceObservable.removeObserver(sourceObserver)
    }
}
