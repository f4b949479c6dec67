/*
 * Shows a compact AMap navigation card. AMapCarController beans reach updateRouteInfo only while
 * MapManager's source is AMap, and that method toggles between an empty state and a route panel. A
 * source change away from AMap forces the empty state. Taps pass ClickGuard before calling the
 * controller, opening the map app, or posting a dismiss on the "plugin" bus. onResume and onPause
 * post lock-screen disabling on the bus while UISwitch.lockScreenEnabled is on.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.amap

import com.drarotia.launcher.service.home.HomeThemeService
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutFragmentPluginMapNormalBinding
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.bean.AMapBean
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcherv4.R
import format.formatDistance
import format.formatDuration
import maps.MapSourceUtils
import nav.NavInfoUtils
import app.util.ui.hideGone
import app.util.ui.setTintColor
import app.util.ui.showView

class AMapNormalPluginFragment : BaseFragment() {

    override fun initViews() {
        val d = LayoutFragmentPluginMapNormalBinding.bind(rootView)
        // The lateinit binding must be set before updateRouteInfo and the observers run, or
        // reading it throws UninitializedPropertyAccessException.
        binding = d

        //主题1 配色
        if (HomeThemeService.getInstance().getThemeName() == "theme_1") {
            // Only theme_1 recolors views here; other themes keep the layout's own colors.
            d.root.setBackgroundResource(R.drawable.bg_theme1_custom_app)
            d.close.setTintColor(R.color.Gray06)
            d.emptyTitle.setTextColor(this.resources.getColor(R.color.Gray06))
            d.emptyTip.setTextColor(this.resources.getColor(R.color.Gray03))
            d.homeTip.setTextColor(this.resources.getColor(R.color.Gray03))
            d.bizTip.setTextColor(this.resources.getColor(R.color.Gray03))

            d.remainTotal.setTextColor(this.resources.getColor(R.color.Gray03))
            d.remainCur.setTextColor(this.resources.getColor(R.color.Gray06))
            d.roadCur.setTextColor(this.resources.getColor(R.color.Gray03))
        }

        // Null is rendered as a default-constructed AMapBean, so the first frame depends on that
        // bean's defaults.
        updateRouteInfo(null)

        // This only hides the route panel; switching back to AMap shows nothing until the next
        // bean arrives.
        MapManager.instance.sourceObservable.observe(viewLifecycleOwner) { value ->
            if (!MapSourceUtils.isAMap(value)) {
                binding.emptyGroup.showView()
                binding.centerGroup.hideGone()
            }
        }

        AMapCarController.instance.publicBeanLiveData.observe(viewLifecycleOwner) { t ->
            if (MapSourceUtils.isAMap(MapManager.instance.getSourcePackage())) {
                updateRouteInfo(t)
            }
        }

        //回家图标
        d.home.setOnClickListener {
            // Each click handler returns early on rapid repeat taps, so goHome and the other
            // actions fire once per burst.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            AMapCarController.instance.goHome()
        }

        //回家文字
        d.homeTip.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            AMapCarController.instance.goHome()
        }

        //回去公司图标
        d.biz.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            AMapCarController.instance.goToCompany()
        }

        //回去公司文字
        d.bizTip.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            AMapCarController.instance.goToCompany()
        }

        //关闭图标
        d.close.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Close does not remove the view itself; it notifies whoever listens on the "plugin"
            // tag.
            BusUtils.post("plugin", PluginNotify.Dismiss)
        }

        //点击详情图标
        d.icon.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            AMapCarController.openMapApp(it.context)
        }

        //点击详情文字
        d.remainTotal.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            AMapCarController.openMapApp(it.context)
        }

        //空状态图标
        d.emptyIcon.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            AMapCarController.openMapApp(it.context)
        }

    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_plugin_map_normal

    /**
     * Paired with onResume: lock screen is disabled only while this page is visible in
     * lockScreenEnabled mode, and re-enabled on pause.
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

    private fun updateRouteInfo(bean: AMapBean?) {
        // A detached fragment has no context, so the update is skipped.
        val ctx = context ?: return
        val bean = bean ?: AMapBean()
        val d = binding
        if (bean.navigating) {
            d.emptyGroup.hideGone()
            d.centerGroup.showView()

            var remainDisTime = getString(
                R.string.map_remain_dis,
                bean.routeRemainDis.formatDistance(ctx)
            )
            // Duration is appended after two spaces only when positive, giving e.g. the distance
            // string followed by "  " and the formatted time; a zero time leaves only the
            // distance.
            if (bean.routeRemainTime > 0) {
                if (remainDisTime.isNotEmpty()) {
                    remainDisTime += "  "
                }
                remainDisTime += "" + ctx.formatDuration(bean.routeRemainTime)
            }
            d.remainTotal.text = remainDisTime

            val (iconId, _, navInfo) = NavInfoUtils.getNavIconTriple(bean, ctx)
            // A non-positive icon id or empty road text keeps whatever the previous update showed.
            if (iconId > 0) {
                d.icon.setImageResource(iconId)
            }
            if (navInfo.isNotEmpty()) {
                d.roadCur.text = navInfo
            }

            d.remainCur.text = bean.segRemainDis.formatDistance(ctx)

            // The progress view gets remaining and total route distance, then invalidate forces a
            // redraw with both values set.
            d.process.also {
                it.remain = bean.routeRemainDis
                it.max = bean.routeAllDis
            }.invalidate()

            // The badge appears only above 20, so 20 hides it and 30 shows "30".
            if (bean.limitSpeed > 20) {
                d.limit.text = bean.limitSpeed.toString()
                d.limit.showView()
            } else {
                d.limit.hideGone()
            }
        } else {
            d.emptyGroup.showView()
            d.centerGroup.hideGone()
        }
    }

    private lateinit var binding: LayoutFragmentPluginMapNormalBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
