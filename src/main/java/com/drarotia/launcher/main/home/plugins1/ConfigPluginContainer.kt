package com.drarotia.launcher.main.home.plugins1

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import api.ThemeApi
import app.grid.GridDimens
import app.launch.openApp
import app.network.NetworkClients
import app.util.ui.hideInvisible
import app.util.ui.showView

import click.ClickGuard

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.sf.base.Theme.UserThemePlugin
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.main.home.HomeThemeWetapFragment
import com.drarotia.launcher.main.home.plugin.PluginItemIndicator
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendar1x1Fragment
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendar4x2Fragment
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendarMovie4x2Fragment
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendarTime3X2OneFragment
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendarTime3X2TwoFragment
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendarTime4x2Fragment
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendarTime4x2OneFragment
import com.drarotia.launcher.main.home.plugins1.car.PluginCarAirCondition4x2Fragment
import com.drarotia.launcher.main.home.plugins1.car.PluginCarDriveMile4x2Fragment
import com.drarotia.launcher.main.home.plugins1.car.PluginCarElecFuelConPHM4x2Fragment
import com.drarotia.launcher.main.home.plugins1.car.PluginCarPM2p5Temp4x2Fragment
import com.drarotia.launcher.main.home.plugins1.car.PluginCarSpeed4x1Fragment
import com.drarotia.launcher.main.home.plugins1.car.PluginCarSpeed4x2Fragment
import com.drarotia.launcher.main.home.plugins1.car.PluginCarTyre4x2Fragment
import com.drarotia.launcher.main.home.plugins1.countdown.PluginCountDown3X1Fragment
import com.drarotia.launcher.main.home.plugins1.dayword.PluginDayWord4X2Fragment
import com.drarotia.launcher.main.home.plugins1.fortune.PluginFortune4x2Fragment
import com.drarotia.launcher.main.home.plugins1.goodluck.PluginGoodLuck2x2Fragment
import com.drarotia.launcher.main.home.plugins1.map.PluginMap4x1Fragment
import com.drarotia.launcher.main.home.plugins1.map.PluginMap4x2Fragment
import com.drarotia.launcher.main.home.plugins1.music.PluginMusic1x1Fragment
import com.drarotia.launcher.main.home.plugins1.music.PluginMusic4x1Fragment
import com.drarotia.launcher.main.home.plugins1.music.PluginMusic4x2Fragment
import com.drarotia.launcher.main.home.plugins1.music.PluginMusic5x3Fragment
import com.drarotia.launcher.main.home.plugins1.myapp.PluginMyApps1x1Fragment
import com.drarotia.launcher.main.home.plugins1.myapp.PluginMyApps2x2Fragment
import com.drarotia.launcher.main.home.plugins1.news.PluginNews4x2Fragment
import com.drarotia.launcher.main.home.plugins1.news.PluginNews5x3Fragment
import com.drarotia.launcher.main.home.plugins1.other.PluginClean2x1Fragment
import com.drarotia.launcher.main.home.plugins1.other.PluginFileManager2x1Fragment
import com.drarotia.launcher.main.home.plugins1.other.PluginRemoteTrans2x1Fragment
import com.drarotia.launcher.main.home.plugins1.other.PluginSetting3x1Fragment
import com.drarotia.launcher.main.home.plugins1.weather.PluginWeather1x1OneFragment
import com.drarotia.launcher.main.home.plugins1.weather.PluginWeather1x1TwoFragment
import com.drarotia.launcher.main.home.plugins1.weather.PluginWeather3X2Fragment
import com.drarotia.launcher.main.home.plugins1.weather.PluginWeather4x2Fragment
import com.drarotia.launcher.main.home.plugins1.yearprogress.PluginYearProgress3x1Fragment
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.router.showDialog
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcherv4.R

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import result.toast.unwrapOrShowDefaultError

/**
 * One cell of the WeTap home grid. A plugin card (style_1_*) is a vertical pager over the card
 * fragments of the plugin's size, an app card is the "my apps" folder card, a plugin with no id is
 * an "add" slot that opens the plugin center, and in the custom app rows a cell is one app icon or
 * the slot that opens the custom app editor.
 *
 * The delete, add and red dot views are stored as tags under R.id.plugin_delete, R.id.plugin_add
 * and R.id.plugin_reddot, where HomeThemeWetapFragment switches them for edit mode.
 */
class ConfigPluginContainer(context: Context, private val host: HomeThemeWetapFragment) :
    FrameLayout(context) {

    /** True for a cell of the custom app rows, false for a grid plugin. */
    var customApp = false

    val isCustomApp: Boolean
        get() = customApp

    /** Package of the app a custom app cell shows; null for the add slot and for plugins. */
    var customAppId: String? = null

    private var currentThemePlugin: UserThemePlugin? = null

    private var pager: ViewPager2? = null
    private var indicator: PluginItemIndicator? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            indicator?.currentIndex = position
        }
    }

    /**
     * Keeps the plugin and places this cell on the grid: the plugin's cells in px, less one pane
     * padding on each side.
     */
    fun setCurrentThemePlugin(plugin: UserThemePlugin) {
        currentThemePlugin = plugin
        val rect = GridDimens.buildRect(GridDimens.pluginRect(plugin), null)
        val padding = GridDimens.panePadding
        layoutParams = LayoutParams(
            rect.width() - padding * 2,
            rect.height() - padding * 2
        ).apply {
            leftMargin = rect.left + padding
            topMargin = rect.top + padding
        }
    }

    /** Adds the vertical pager and its page dots. */
    fun initPluginPager() {
        if (pager != null) return
        val viewPager = ViewPager2(context).apply {
            id = View.generateViewId()
            orientation = ViewPager2.ORIENTATION_VERTICAL
            registerOnPageChangeCallback(pageChangeCallback)
        }
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val dots = PluginItemIndicator(context, null)
        addView(
            dots,
            LayoutParams(GridDimens.panePadding.coerceAtLeast(1), LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
        )
        pager = viewPager
        indicator = dots
        addDeleteView()
        addReplaceView()
    }

    /** Fills the pager with the card fragments of the plugin's size, open on the Nth for style_1_N. */
    fun initPluginItemFragments() {
        val plugin = currentThemePlugin ?: return
        val fragments = cardFragments(plugin.sizeW, plugin.sizeH)
        LogUtils.d("plugin ${plugin.style} ${plugin.sizeW}x${plugin.sizeH} pages ${fragments.size}")
        setPages(fragments, (plugin.style.substringAfterLast('_').toIntOrNull() ?: 1) - 1)
    }

    /** The "my apps" card, titled with the plugin name. */
    fun initAppItem() {
        val plugin = currentThemePlugin ?: return
        initPluginPager()
        val card: BaseFragment = if (plugin.sizeW <= 1 && plugin.sizeH <= 1) {
            PluginMyApps1x1Fragment()
        } else {
            PluginMyApps2x2Fragment(plugin.name)
        }
        setPages(arrayListOf(card))
    }

    /** An empty grid slot: its add button opens the plugin center for the slot's size. */
    fun initPluginAdd() {
        val addView = AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_add)
            setBackgroundResource(R.drawable.shape_icon_add)
            scaleType = ImageView.ScaleType.CENTER
            setOnClickListener { openPluginCenter(it) }
        }
        addView(addView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setTag(R.id.plugin_add, addView)
        if (!editModeOfHost()) {
            addView.hideInvisible()
        }
    }

    /**
     * One cell of a custom app row, a pane wide. With an app it shows the icon and opens the app,
     * in edit mode with a delete badge; without one it is the slot that opens the custom app
     * editor. The last cell of a row has no right padding.
     */
    fun initHorizontalAppItem(isEdit: Boolean, isLast: Boolean, localAppInfo: LocalAppInfo?) {
        val paneWidth = GridDimens.paneWidth
        val padding = GridDimens.panePadding
        layoutParams = LinearLayout.LayoutParams(paneWidth, paneWidth)
        setPadding(padding, padding, if (isLast) 0 else padding, padding)
        val icon = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        addView(icon, LayoutParams(GridDimens.paneInnerWidth, GridDimens.paneInnerWidth))
        if (localAppInfo == null) {
            customAppId = null
            icon.setImageResource(R.drawable.icon_custom_app_add)
            icon.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                Router.openOrPopBackFromView(it, "drarotia://launcher/app/custom/edit")
            }
            return
        }
        customAppId = localAppInfo.pkg
        icon.setImageDrawable(localAppInfo.icon)
        icon.contentDescription = localAppInfo.name
        icon.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            openApp(localAppInfo.pkg)
        }
        val delete = addDeleteView()
        if (isEdit) {
            delete.showView()
        }
    }

    /**
     * Removes the plugin from the user's grid on the server, then has the home reload its
     * plugins.
     */
    fun deletePlugin(plugin: UserThemePlugin) {
        host.lifecycleScope.launch {
            val body = GsonUtils.toJson(
                hashMapOf(
                    "theme_plugin_id" to plugin.id,
                    "location_x" to plugin.locationX,
                    "location_y" to plugin.locationY
                )
            ).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
            val response = NetworkClients.RetrofitFactory
                .createPlainService(ThemeApi::class.java)
                .deleteUserPlugin(body)
            response.unwrapOrShowDefaultError()?.also {
                if (host.isAdded) {
                    host.addPluginItem(plugin)
                }
            }
        }
    }

    private fun setPages(fragments: ArrayList<BaseFragment>, page: Int = 0) {
        val viewPager = pager ?: return
        viewPager.adapter = PluginPagerAdapter(host, fragments)
        indicator?.count = if (fragments.size > 1) fragments.size else 0
        viewPager.setCurrentItem(page, false)
        indicator?.currentIndex = viewPager.currentItem
    }

    /** The delete badge in the top-left corner, hidden until edit mode. */
    private fun addDeleteView(): View {
        val delete = AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_app_local_delete)
        }
        val size = (GridDimens.panePadding * 2).takeIf { it > 0 } ?: LayoutParams.WRAP_CONTENT
        addView(delete, LayoutParams(size, size).apply { gravity = Gravity.START or Gravity.TOP })
        delete.setOnClickListener(
            ConfigPluginDeleteListener(this, currentThemePlugin ?: UserThemePlugin.getDefaultInstance())
        )
        setTag(R.id.plugin_delete, delete)
        delete.hideInvisible()
        return delete
    }

    /** In edit mode a plugin card can be swapped for another of the same size. */
    private fun addReplaceView() {
        val replace = AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_add)
            setOnClickListener { openPluginCenter(it) }
        }
        val size = (GridDimens.panePadding * 2).takeIf { it > 0 } ?: LayoutParams.WRAP_CONTENT
        addView(replace, LayoutParams(size, size).apply { gravity = Gravity.END or Gravity.TOP })
        setTag(R.id.plugin_add, replace)
        replace.hideInvisible()
    }

    /** Opens the plugin center for this cell: the chosen plugin goes in this cell's place. */
    private fun openPluginCenter(view: View) {
        if (ClickGuard.isFastClick()) return
        val plugin = currentThemePlugin ?: return
        GridDimens.addMode = true
        showDialog(Bundle().apply {
            putSerializable("KEY_PLUGIN_ENITY", plugin)
            putInt("KEY_PLUGIN_WIDTH", width)
            putInt("KEY_PLUGIN_HEIGHT", height)
        }, view)
    }

    private fun editModeOfHost(): Boolean =
        (parent as? ViewGroup)?.getTag(R.id.plugin_edit) as? Boolean ?: false

    companion object {

        /**
         * An entry card's tap (its pendingCallback) opens its page: the junk cleaner, the car service
         * page with the file manager and LAN transfer cards, the settings.
         */
        private fun <T : BaseFragment> T.opening(route: String): T = apply {
            pendingCallback = { Router.openRouter(context, route) }
        }

        /** The card fragments of one grid size, in the order the pager shows them. */
        fun cardFragments(sizeW: Int, sizeH: Int): ArrayList<BaseFragment> = when ("${sizeW}x$sizeH") {
            "1x1" -> arrayListOf(
                PluginCalendar1x1Fragment(),
                PluginMusic1x1Fragment(),
                PluginWeather1x1OneFragment(),
                PluginWeather1x1TwoFragment(),
                PluginMyApps1x1Fragment()
            )
            "2x1" -> arrayListOf(
                PluginClean2x1Fragment().opening("drarotia://launcher/rubbish"),
                PluginFileManager2x1Fragment().opening("drarotia://launcher/car_service"),
                PluginRemoteTrans2x1Fragment().opening("drarotia://launcher/car_service")
            )
            "2x2" -> arrayListOf(
                PluginGoodLuck2x2Fragment(),
                PluginMyApps2x2Fragment()
            )
            "3x1" -> arrayListOf(
                PluginCountDown3X1Fragment(),
                PluginYearProgress3x1Fragment(),
                PluginSetting3x1Fragment().opening("drarotia://launcher/setting")
            )
            "3x2" -> arrayListOf(
                PluginCalendarTime3X2OneFragment(),
                PluginCalendarTime3X2TwoFragment(),
                PluginWeather3X2Fragment()
            )
            "4x1" -> arrayListOf(
                PluginMusic4x1Fragment(),
                PluginMap4x1Fragment(),
                PluginCarSpeed4x1Fragment()
            )
            "4x2" -> arrayListOf(
                PluginMusic4x2Fragment(),
                PluginMap4x2Fragment(),
                PluginWeather4x2Fragment(),
                PluginNews4x2Fragment(),
                PluginCalendar4x2Fragment(),
                PluginCalendarTime4x2Fragment(),
                PluginCalendarTime4x2OneFragment(),
                PluginCalendarMovie4x2Fragment(),
                PluginDayWord4X2Fragment(),
                PluginFortune4x2Fragment(),
                PluginCarSpeed4x2Fragment(),
                PluginCarDriveMile4x2Fragment(),
                PluginCarAirCondition4x2Fragment(),
                PluginCarElecFuelConPHM4x2Fragment(),
                PluginCarPM2p5Temp4x2Fragment(),
                PluginCarTyre4x2Fragment()
            )
            "5x3" -> arrayListOf(
                PluginMusic5x3Fragment(),
                PluginNews5x3Fragment()
            )
            else -> arrayListOf()
        }
    }
}
