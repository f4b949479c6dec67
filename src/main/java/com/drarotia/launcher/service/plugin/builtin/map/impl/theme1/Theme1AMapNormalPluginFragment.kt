/*
 * Renders a navigation summary from map-controller updates inside a themed plugin card, and skins
 * that card from files named by the current Theme1 skin. initViews binds the layout, draws once
 * from a default bean, then observes the map source and the controller's bean LiveData, redrawing
 * only while the source package is installed. updateMapInfo switches between an empty group and a
 * navigation group by the bean's navigating flag, then reapplies orientation-specific images,
 * offsets, backgrounds and typeface. Click handlers open the map app or toggle a persisted show
 * flag. Lifecycle callbacks post lock-screen events on the bus.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.theme1

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutFragmentPluginTheme1MapNormalBinding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.bean.AMapBean
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import app.util.PackageUtils
import format.formatDistance
import format.formatDuration
import navigation.getNavIconTriple
import app.util.ui.hideGone
import app.util.ui.showView
import app.util.ui.loadImageWithDefaults
import map.MapOffsetRunnable
import click.ClickGuard
import com.drarotia.launcherv4.R

class Theme1AMapNormalPluginFragment : BaseFragment() {

    /**
     * Assigned in initViews; updateMapInfo reads it, so calling that method before initViews
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFragmentPluginTheme1MapNormalBinding

    override fun getLayoutId(): Int = R.layout.layout_fragment_plugin_theme1_map_normal

    override fun isEventBusEnabled(): Boolean = true

    /**
     * When the lock-screen switch is on, pause posts false and resume posts true, so the
     * "disable_lock_screen" event carries true only while this fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        if (UISwitch.lockScreenEnabled) {
            BusUtils.post("disable_lock_screen", false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (UISwitch.lockScreenEnabled) {
            BusUtils.post("disable_lock_screen", true)
        }
    }

    override fun initViews() {
        binding = LayoutFragmentPluginTheme1MapNormalBinding.bind(rootView)
        // Draws from a default-constructed bean before any controller update arrives, which also
        // applies the skin on first display.
        updateMapInfo(null)

        // This observer only switches to the empty state when the new source package is missing;
        // the navigation group comes back only through a later updateMapInfo call.
        MapManager.instance.sourceObservable.observe(viewLifecycleOwner) {
            if (!PackageUtils.isPackageInstalled(it)) {
                binding.emptyGroup.showView()
                binding.centerGroup.hideGone()
            }
        }

        // Updates are dropped while the current source package is not installed, so the empty
        // state set above is not overwritten.
        AMapCarController.instance.publicBeanLiveData.observe(viewLifecycleOwner) {
            if (PackageUtils.isPackageInstalled(MapManager.instance.getSourcePackage())) {
                updateMapInfo(it)
            }
        }

        // Root, icon, remaining-total text and empty icon all open the map app; each handler
        // returns early when ClickGuard reports a fast repeat click.
        binding.rootLayout.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            AMapCarController.openMapApp(it.context)
        }

        binding.close.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Toggles the persisted show state, which defaults to false, so the first click stores
            // true. The tag is then posted with no payload so listeners re-read the stored value.
            val lastState =
                SPUtils.getInstance().getBoolean("key_last_map_show_state", false)
            SPUtils.getInstance().put("key_last_map_show_state", !lastState)
            BusUtils.post("key_update_map_show_state")
        }

        binding.icon.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            AMapCarController.openMapApp(it.context)
        }

        binding.remainTotal.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            AMapCarController.openMapApp(it.context)
        }

        binding.emptyIcon.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            AMapCarController.openMapApp(it.context)
        }
    }

    fun updateMapInfo(bean: AMapBean?) {
        // Returns without drawing when the fragment has no context, for example while it is
        // detached.
        val safetyContext = context ?: return
        // A null bean is replaced by a default one, so the rendering below never handles null.
        val dataBean = bean ?: AMapBean()

        if (dataBean.navigating) {
            binding.emptyGroup.hideGone()
            binding.centerGroup.showView()

            // Builds the total line from the remaining route distance, then appends two spaces and
            // the formatted duration only when remaining time is positive; with a time of 0 the
            // line shows the distance alone.
            var distanceString = getString(
                R.string.map_remain_dis,
                formatDistance(dataBean.routeRemainDis, safetyContext)
            )
            if (dataBean.routeRemainTime > 0) {
                if (distanceString.isNotEmpty()) {
                    distanceString += "  "
                }

                distanceString += "${formatDuration(safetyContext, dataBean.routeRemainTime)}"
            }
            binding.remainTotal.text = distanceString

            // The icon is set only for a positive resource id and the road text only when
            // non-empty; otherwise both views keep their previous content.
            val triple = getNavIconTriple(dataBean, safetyContext)
            if (triple.first > 0) binding.icon.setImageResource(triple.first)
            if (triple.third.isNotEmpty()) binding.roadCur.text = triple.third

            val deisString = formatDistance(dataBean.segRemainDis, safetyContext)
            binding.remainCur.text = deisString
            // The progress view takes the remaining and total route distances, then is invalidated
            // so it redraws with the new values.
            binding.process.remain = dataBean.routeRemainDis
            binding.process.max = dataBean.routeAllDis
            binding.process.invalidate()
            // The limit badge appears only above 20: a value of 20 hides it, and 60 shows "60".
            if (dataBean.limitSpeed > 20) {
                binding.limit.text = "${dataBean.limitSpeed}"
                binding.limit.showView()
            } else {
                binding.limit.hideGone()
            }
        } else {
            binding.emptyGroup.showView()
            binding.centerGroup.hideGone()
        }

        // Skinning runs on every update, but only when the active theme is a Theme1Bean; any other
        // theme leaves the layout's own visuals.
        val currentBean = SkinService.instance.currentThemeBean
        if (currentBean is Theme1Bean) {
            try {
                // Orientation picks landBean or portBean for every value below. A missing bean or
                // pluginMap yields null paths and zero offsets.
                val isLand = ScreenUtils.isLandscape()

                val bg = if (isLand) currentBean.landBean?.pluginMap?.bg else currentBean.portBean?.pluginMap?.bg

                val fgPath = if (isLand) currentBean.landBean?.pluginMap?.fg else currentBean.portBean?.pluginMap?.fg
                val frs = if (isLand) currentBean.landBean?.pluginMap?.left_up else currentBean.portBean?.pluginMap?.left_up
                val fds = if (isLand) currentBean.landBean?.pluginMap?.left_down else currentBean.portBean?.pluginMap?.left_down
                val frm = if (isLand) currentBean.landBean?.pluginMap?.left_middle else currentBean.portBean?.pluginMap?.left_middle
                val brs = if (isLand) currentBean.landBean?.pluginMap?.right_up else currentBean.portBean?.pluginMap?.right_up
                val bds = if (isLand) currentBean.landBean?.pluginMap?.right_down else currentBean.portBean?.pluginMap?.right_down
                val brm = if (isLand) currentBean.landBean?.pluginMap?.right_middle else currentBean.portBean?.pluginMap?.right_middle
                val tlm = if (isLand) currentBean.landBean?.pluginMap?.middle_up else currentBean.portBean?.pluginMap?.middle_up
                val bcm = if (isLand) currentBean.landBean?.pluginMap?.middle_down else currentBean.portBean?.pluginMap?.middle_down

                val frmOffset = (if (isLand) currentBean.landBean?.pluginMap?.left_middle_offset else currentBean.portBean?.pluginMap?.left_middle_offset) ?: 0
                val brmOffset = (if (isLand) currentBean.landBean?.pluginMap?.right_middle_offset else currentBean.portBean?.pluginMap?.right_middle_offset) ?: 0
                val tlmOffset = (if (isLand) currentBean.landBean?.pluginMap?.middle_up_offset else currentBean.portBean?.pluginMap?.middle_up_offset) ?: 0
                val bcmOffset = (if (isLand) currentBean.landBean?.pluginMap?.middle_down_offset else currentBean.portBean?.pluginMap?.middle_down_offset) ?: 0

                // Each image loads only when its path names an existing file; otherwise that view
                // keeps what it already shows.
                if (FileUtils.isFile(frs)) {
                    binding.leftUp.loadImageWithDefaults(frs)
                }
                if (FileUtils.isFile(fds)) {
                    binding.leftDown.loadImageWithDefaults(fds)
                }
                if (FileUtils.isFile(frm)) {
                    binding.leftMiddle.loadImageWithDefaults(frm)
                }

                if (FileUtils.isFile(brs)) {
                    binding.rightUp.loadImageWithDefaults(brs)
                }
                if (FileUtils.isFile(bds)) {
                    binding.rightDown.loadImageWithDefaults(bds)
                }
                if (FileUtils.isFile(brm)) {
                    binding.rightMiddle.loadImageWithDefaults(brm)
                }
                if (FileUtils.isFile(tlm)) {
                    binding.middleUp.loadImageWithDefaults(tlm)
                }
                if (FileUtils.isFile(bcm)) {
                    binding.middleDown.loadImageWithDefaults(bcm)
                }

                // The four middle offsets go to MapOffsetRunnable together with this fragment.
                // Posting to the root view runs it later on the main thread instead of inline.
                binding.root.post(
                    MapOffsetRunnable(
                        this, frmOffset, brmOffset, tlmOffset, bcmOffset
                    )
                )

                if (FileUtils.isFile(bg)) {
                    // Glide is started with the application instance rather than the fragment. The
                    // decoded drawable becomes the root layout's background only when the load
                    // finishes.
                    Glide.with(App.instance).load(bg)
                        .into(object : SimpleTarget<Drawable?>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?
                            ) {

                                binding.rootLayout.setBackgroundDrawable(resource)
                            }
                        })
                }

                if (FileUtils.isFile(fgPath)) {
                    // Same asynchronous load as the background, but the result is set on the
                    // foreground view.
                    Glide.with(App.instance).load(fgPath)
                        .into(object : SimpleTarget<Drawable?>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?
                            ) {

                                binding.fg.setBackgroundDrawable(resource)
                            }
                        })
                }

                // One orientation-specific typeface is applied to the three empty-state texts and
                // the three navigation texts.
                val typeface = if (isLand) currentBean.landBean?.fontTypeface else currentBean.portBean?.fontTypeface

                binding.emptyTitle.typeface = typeface
                binding.emptyTip.typeface = typeface
                binding.emptyOpenMap.typeface = typeface

                binding.remainCur.typeface = typeface
                binding.remainTotal.typeface = typeface
                binding.roadCur.typeface = typeface

                // The navigation1 image skins the empty-state icon, and navigation2 skins a
                // separate view. Both are loaded only when their files exist.
                val navigation1 = if (isLand) currentBean.landBean?.pluginMap?.navigation1 else currentBean.portBean?.pluginMap?.navigation1
                if (FileUtils.isFile(navigation1)) {
                    binding.emptyIcon.loadImageWithDefaults(navigation1)
                }

                val navigation2 = if (isLand) currentBean.landBean?.pluginMap?.navigation2 else currentBean.portBean?.pluginMap?.navigation2
                if (FileUtils.isFile(navigation2)) {
                    binding.ivNavigation2.loadImageWithDefaults(navigation2)
                }

            } catch (e: Throwable) {
                //ignore
            }
        }
    }

    /**
     * Runs when the "ACTION_HIDE_MAP_PLUGIN" tag is posted on the bus, and delegates the closing
     * to BaseFragment.
     */
    @BusUtils.Bus(tag = "ACTION_HIDE_MAP_PLUGIN")
    override fun closeFragment() {
        super.closeFragment()
    }
}
