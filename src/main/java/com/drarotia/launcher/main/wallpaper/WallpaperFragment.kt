/*
 * Hosts a two-page wallpaper screen in a ViewPager2 with swiping off, so only the two tab buttons
 * move between the center page and the local page. Orientation is read once in initViews and picks
 * which controls are wired: landscape gets a filter row, a loop tip and a loop switch, while
 * portrait gets filter, upload and loop-setting buttons. The loop switch is rebuilt from the
 * SPUtils key_loop_type on every resume and on bus events, and tapping it either opens loop
 * settings or cancels looping. BusUtils registration made in initViews is undone in onDestroyView,
 * which also removes the loop LiveData observer.
 */
package com.drarotia.launcher.main.wallpaper

import android.content.res.ColorStateList

import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R

import app.geo.GeoUtils
import app.storage.StoragePaths
import app.util.ui.hideGone
import app.util.ui.showView

import click.ClickGuard

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WallpaperFragment : BaseFragment() {

    /**
     * Pager position of the local tab; WallpaperPagerAdapter compares against this same value to
     * decide which fragment to create.
     */
    val mineTabIndex: Int = 1
    lateinit var binding: LayoutFragmentWallpaperBinding
    /**
     * Snapshot from ScreenUtils taken in initViews; the orientation branches below read this
     * rather than querying again.
     */
    private var landscape: Boolean = true
    /**
     * Last tab picked by a click; starts on the center page.
     */
    private var currentTab: Int = CENTER_TAB_INDEX

    /**
     * Only ever unchecks: when the loop state changes and the service reports looping disabled the
     * switch goes off, but no emitted value turns it on.
     */
    private val loopObserver =
        Observer<Boolean> {
            if (!WallpaperService.instance.loopEnabled) {
                binding.switchImageLoop?.isChecked = false
            }
        }

    override fun getLayoutId(): Int = R.layout.layout_fragment_wallpaper

    override fun initViews() {
        landscape = ScreenUtils.isLandscape()
        // binding is lateinit, so this must run before any listener, bus callback or observer
        // reads it.
        binding = LayoutFragmentWallpaperBinding.bind(getRootView())
        // Makes the @BusUtils.Bus methods below receive their tags until onDestroyView unregisters
        // them.
        BusUtils.register(this)
        binding.tabWallpaperCenter.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            currentTab = CENTER_TAB_INDEX
            selectCenterTab()
        }
        binding.tabWallpaperMine.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            currentTab = mineTabIndex
            selectMineTab()
        }
        // Views belonging to only one orientation are nullable in the binding, hence the ?. calls
        // in both branches.
        if (landscape) {
            binding.wallpaperFilterWrap?.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                Router.navigateToId(context, R.id.wallpaperFilterFragment, null)
            }
            binding.tipImageLoop?.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                binding.textLoopWallpaperTip?.showView()
                // Tip stays visible for 5000 ms before HideTipTask hides it; each tap posts
                // another hide.
                it.postDelayed(HideTipTask(binding), 5000)
            }
        } else {
            binding.filter?.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                Router.navigateToId(context, R.id.wallpaperFilterFragment, null)
            }
            binding.upload?.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                Router.navigateToIdFromView(R.id.wallpaperUploadFragment, null, it)
            }
            binding.loop?.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                Router.navigateToIdFromView(R.id.wallpaperLoopSetFragment, null, it)
            }
        }
        if (landscape) {
            // The service calls back with a boolean that selects the icon tint in updateIconTint.
            WallpaperService.instance.attachFragmentWithShadow(this) {
                updateIconTint(it)
            }
            // observeForever is not bound to the view lifecycle, so onDestroyView has to remove
            // loopObserver explicitly.
            WallpaperService.instance.loopStateLiveData.observeForever(loopObserver)
        }
        binding.wallpaperViewPager.isUserInputEnabled = false
        binding.wallpaperViewPager.adapter = WallpaperPagerAdapter(this)
        // Deferred through the view's message queue so the initial tab selection runs after the
        // adapter has been assigned.
        binding.wallpaperViewPager.post {
            selectCenterTab()
        }
    }

    /**
     * true tints both loop icons Gray06 and false tints them Gray01; nothing happens unless both
     * views exist in the current layout.
     */
    fun updateIconTint(boolean: Boolean) {
        binding.tipImageLoop?.let { icon ->
            binding.textImageLoop?.let { src ->
                val color = if (boolean) {
                    ColorStateList.valueOf(context?.resources?.getColor(R.color.Gray06)!!)
                } else {
                    ColorStateList.valueOf(context?.resources?.getColor(R.color.Gray01)!!)
                }
                ImageViewCompat.setImageTintList(icon, color)
                ImageViewCompat.setImageTintList(src, color)
            }
        }
    }

    /**
     * View.post moves the checkbox update onto the UI thread whatever thread delivers the event.
     */
    @BusUtils.Bus(tag = "key_switch_check_box")
    fun switchLoop(boolean: Boolean){
        binding.root.post { binding.switchImageLoop?.isChecked = boolean }
    }

    @BusUtils.Bus(tag = "key_cancel_loop")
    fun cancelLoop() {
        // Type 1 (the file-based loop that initLoopSwitch checks) posts a sticky video loop event
        // and resets the selected wallpaper; any other type clears key_switch_loop and broadcasts
        // false instead.
        val loopType = SPUtils.getInstance().getInt("key_loop_type", 0)
        if(loopType!=1){
            SPUtils.getInstance().put("key_switch_loop",false)
            WallpaperService.instance.loopEnabled = false
            BusUtils.post("key_switch_loop",false)
        }else{
            WallpaperService.instance.loopEnabled = false
            SPUtils.getInstance().put("key_loop_type",0)
            BusUtils.postSticky("key_switch_video_loop")
            WallpaperService.instance.resetSelectWallpaper()
        }
        // Runs on both branches, so after cancelLoop the stored type is always 0 and the next
        // initLoopSwitch unchecks the switch.
        SPUtils.getInstance().put("key_loop_type",0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
        // Removed even when it was never added; LiveData treats removing an unknown observer as a
        // no-op.
        WallpaperService.instance.loopStateLiveData.removeObserver(loopObserver)
    }

    @BusUtils.Bus(tag = "key_switch_flush_box")
    fun flushLoop() {
        // Same rule as loopObserver: this can switch the loop off but never on.
        if (!WallpaperService.instance.loopEnabled) {
            binding.switchImageLoop?.isChecked = false
        }
    }

    @BusUtils.Bus(tag = "key_loop_type")
    fun switchLoopVideoWallpaper() {
    }

    @BusUtils.Bus(tag = "update_wallpaper_loop_type")
    fun updateLoopType() {
        initLoopSwitch()
    }

    /**
     * Maps key_loop_type to the switch: 0 is off, 1 is on only while
     * StoragePaths.currentWallpaperDir lists recent files, and any other positive value is on.
     * Portrait has no switch, so it returns at once.
     */
    fun initLoopSwitch() {
        if (!landscape) return
        val loopType = SPUtils.getInstance().getInt("key_loop_type", 0)
        if (loopType > 0) {
            if(loopType==1){
               // Any exception while listing files lands in getOrElse and leaves the switch off.
               kotlin.runCatching {
                   // The switch stays on only while there are files to loop through
                   val list = GeoUtils.listRecentFiles(StoragePaths.currentWallpaperDir)
                   if(list.isNullOrEmpty()==true){
                       binding.switchImageLoop?.isChecked = false
                   }else{
                       binding.switchImageLoop?.isChecked = true
                   }
               }.getOrElse {
                   binding.switchImageLoop?.isChecked = false
               }
            }else{
                binding.switchImageLoop?.isChecked = true
            }
        } else {
            binding.switchImageLoop?.isChecked = false
        }
        // Replaced on each call; a checked switch opens the loop settings page, and an unchecked
        // one cancels looping through cancelLoop.
        binding.switchImageLoop?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (binding.switchImageLoop?.isChecked == true) {
                Router.navigateToIdFromView(R.id.wallpaperLoopSetFragment, null, it)
            } else {
                cancelLoop()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-syncing here picks up key_loop_type changes made while this fragment was not resumed.
        initLoopSwitch()
        CommonScope.scope().launch {
            // Hides the floating map 10 ms later on CommonScope, outside the onResume call itself.
            delay(10)
            FloatAmapController.instance.hideMap()
        }
    }

    /**
     * Center tab shows the filter control and, in landscape, hides the loop controls; passing
     * false to setCurrentItem switches the page without animation.
     */
    fun selectCenterTab() {
        binding.tabWallpaperCenter.isSelected = true
        binding.tabWallpaperMine.isSelected = false
        binding.tabWallpaperCenter.setBackgroundResource(R.drawable.bg_tab_wallpaper_item)
        binding.tabWallpaperMine.setBackgroundDrawable(null)
        if (landscape) {
            binding.wallpaperFilterWrap?.showView()
            binding.imageLoopWrap?.hideGone()
        } else {
            binding.filter?.showView()
        }
        binding.wallpaperViewPager.setCurrentItem(CENTER_TAB_INDEX, false)
    }

    /**
     * Mirror of selectCenterTab: the local tab hides the filter and, in landscape, shows the loop
     * controls.
     */
    fun selectMineTab() {
        binding.tabWallpaperMine.isSelected = true
        binding.tabWallpaperCenter.isSelected = false
        binding.tabWallpaperMine.setBackgroundResource(R.drawable.bg_tab_wallpaper_item)
        binding.tabWallpaperCenter.setBackgroundDrawable(null)
        if (landscape) {
            binding.wallpaperFilterWrap?.hideGone()
            binding.imageLoopWrap?.showView()
        } else {
            binding.filter?.hideGone()
        }
        binding.wallpaperViewPager.setCurrentItem(mineTabIndex, false)
    }

    companion object {
        const val CENTER_TAB_INDEX: Int = 0

    }
}
