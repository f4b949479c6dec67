/*
 * Hosts a horizontal pager of three plugin pages (weather, calendar and music) with a slider
 * indicator, and tints both to match the current wallpaper and skin theme. Setup happens in
 * onLifecycleCreated, which builds the pager, wires the indicator, applies the saved visibility
 * and then calls updateTheme. Between attach and detach the view listens to two wallpaper LiveData
 * sources and to a bus tag, and each of these re-runs updateTheme or the visibility check. Page
 * selections are written to PluginPagePosition.initialPosition.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import pluginpage.PluginPagePosition
import app.util.ui.findAppCompatActivity
import app.util.ui.getViewColor
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import app.util.ui.pxForView
import app.util.ui.showView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme2InPluginBinding
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R

class HomeTheme2PluginContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {

    val binding: LayoutFragmentHomeTheme2InPluginBinding =
        LayoutFragmentHomeTheme2InPluginBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The adapter returns these same instances by position, so the page order here is the pager
     * order, and INITIAL_PAGE 0 is the weather page.
     */
    private val fragments = arrayListOf<BaseFragment>(
        HomeTheme2PluginWeatherFragment(),
        HomeTheme2PluginCalendarFragment(),
        HomeTheme2PluginMusicFragment()
    )

    private val pageChange = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Saves each newly selected index, so code outside this view can read the last page
            // shown.
            PluginPagePosition.initialPosition = position
        }
    }

    /** The pager callback that records the selected page. */
    val pageChangeCallback: ViewPager2.OnPageChangeCallback
        get() = pageChange

    override fun onLifecycleCreated() {
        val activity = context.findAppCompatActivity()
        binding.apply {
            // The pager is only set up when a fragment manager and a lifecycle can be found;
            // the indicator and the theme are set up either way.
            run initViewPager@{
                // findFragment throws when this view is not inside a fragment, so the error is
                // turned into null and the activity's fragment manager is used instead.
                val fragmentManager = try {
                    findFragment<Fragment>().childFragmentManager
                } catch (e: Throwable) {
                    null
                } ?: activity?.supportFragmentManager
                // If neither a fragment nor an activity is found, the pager has no adapter, but
                // the indicator, visibility and theme steps below still run.
                fragmentManager ?: return@initViewPager

                val lifeCycle = try {
                    findFragment<Fragment>().lifecycle
                } catch (e: Throwable) {
                    null
                } ?: activity?.lifecycle
                lifeCycle ?: return@initViewPager

                viewPager.apply {
                    orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    adapter = object : FragmentStateAdapter(fragmentManager, lifeCycle) {

                        override fun createFragment(position: Int): Fragment {
                            return fragments[position]
                        }

                        override fun getItemCount(): Int {
                            return fragments.size
                        }
                    }
                }
                // Posted, so the jump to the first page runs after the adapter is set, and it does
                // not animate.
                root.post {
                    viewPager.setCurrentItem(INITIAL_PAGE, false)
                }
            }
            indicator.apply {
                setOrientation(0)
                setSliderWidth(6.pxForView(this).toFloat())
                setSliderHeight(6.pxForView(this).toFloat())
                setSlideMode(0)
                // Bound after the pager block, so it is linked even when that block returned early
                // and the pager has no adapter.
                setupWithViewPager(viewPager)
            }
            onUpdateShowState()
            // A default background that updateTheme, which runs next, replaces only when the skin
            // gives an existing image file.
            bg.loadResourceId(R.drawable.shape_float_plugin_dark_bg)
        }
        updateTheme()
    }

    fun updateTheme() {
        val wallpaperService = WallpaperService.instance
        // With loop mode on, darkness comes from the loop state; otherwise it comes from the
        // current wallpaper's darkMode. A null value counts as light. For example, loop off with
        // no current wallpaper gives the Dark01 colors.
        val isDark = if (wallpaperService.loopEnabled) {
            (wallpaperService.loopStateLiveData.value == true)
        } else {
            (wallpaperService.currentWallpaperAlias.value?.item?.darkMode == true)
        }
        binding.indicator.let { indicatorView ->
            indicatorView.setSliderColor(
                if (isDark) getViewColor(R.color.Gray05_30, this) else getViewColor(R.color.Dark01_30, this),
                if (isDark) getViewColor(R.color.Gray05, this) else getViewColor(R.color.Dark01, this)
            )
        }

        val skinTheme = SkinService.instance.currentThemeBean
        if (skinTheme is Theme2Bean) {
            val pluginMixBg =
                if (ScreenUtils.isLandscape()) skinTheme.landBean?.pluginMixBg else skinTheme.portBean?.pluginMixBg
            // A null path or one that is not a file leaves the current image as it is.
            if (FileUtils.isFile(pluginMixBg)) {
                binding.bg.loadImageWithDefaults(
                    pluginMixBg,
                    corner = 12
                )
            }
            val pluginMixFg =
                if (ScreenUtils.isLandscape()) skinTheme.landBean?.pluginMixFg else skinTheme.portBean?.pluginMixFg
            if (FileUtils.isFile(pluginMixFg)) {
                binding.fg.loadImageWithDefaults(
                    pluginMixFg,
                    corner = 12
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each registration here is undone in onDetachedFromWindow. Without that, the
        // forever-observers would keep this view alive after it leaves the window.
        BusUtils.register(this@HomeTheme2PluginContainer)
        WallpaperService.instance.currentWallpaperAlias.observeForever(wallpaperObserver)
        WallpaperService.instance.loopStateLiveData.observeForever(loopStateObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusUtils.unregister(this@HomeTheme2PluginContainer)
        WallpaperService.instance.currentWallpaperAlias.removeObserver(wallpaperObserver)
        WallpaperService.instance.loopStateLiveData.removeObserver(loopStateObserver)
    }

    private val wallpaperObserver = Observer<WallpaperService.WallpaperCurrent?> {
        // Wallpaper changes matter only when loop mode is off, and loop-state changes only when it
        // is on, so each source drives the theme in its own mode.
        if (!WallpaperService.instance.loopEnabled) {
            updateTheme()
        }
    }

    private val loopStateObserver = Observer<Boolean?> {
        if (WallpaperService.instance.loopEnabled) {
            updateTheme()
        }
    }

    @Suppress("UNUSED")
    @BusUtils.Bus(tag = "KEY_UPDATE_SHOW_STATE")
    fun onUpdateShowState() {
        // Shown unless the saved flag has been set to false, and a missing key counts as shown.
        // This runs once during setup and again on each KEY_UPDATE_SHOW_STATE bus event.
        if (SPUtils.getInstance().getBoolean("KEY_SHOW_STATE", true)) {
            this@HomeTheme2PluginContainer.showView()
        } else {
            this@HomeTheme2PluginContainer.hideInvisible()
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }

}
