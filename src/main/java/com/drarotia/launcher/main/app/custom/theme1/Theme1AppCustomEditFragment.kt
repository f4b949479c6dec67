/*
 * Builds a screen for editing the custom app set: a paged grid of local apps above a horizontal
 * strip of the currently chosen apps. initViews wires the views, works out a column count from
 * screen width and scaled sizes, and stores it in Theme1CustomAppAdapter.rowSize before either
 * observer runs. The allAppsData observer filters apps by theme name and orientation, splits them
 * into pages and refreshes the grid and page indicator. The customAppsLiveData observer matches
 * the chosen package names against allAppsData, filters them per theme and fills the strip, whose
 * entries delete themselves through AppCustomService when tapped.
 */
package com.drarotia.launcher.main.app.custom.theme1

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutBottomCustomAppItemBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppCustomEditTheme1Binding
import com.drarotia.launcher.main.app.AppListItem
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import strings.sameString
import app.common.RequestUtils
import app.util.ui.findActivity
import app.util.ui.getViewColor
import app.util.ui.loadDrawable
import app.util.ui.pxForView
import app.util.ui.scaleForView
import click.ClickGuard

class Theme1AppCustomEditFragment : BaseFragment() {

    companion object {
        const val defaultSpanCount = 0
    }
    private lateinit var binding: LayoutFragmentAppCustomEditTheme1Binding
    private lateinit var bottomCustomAppAdapter: BottomCustomAppAdapter

    /**
     * Once the editing view is gone, AppCustomService is told to refresh its UI so other screens
     * can pick up the edits made here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        RequestUtils.debugEnabled = false
        AppCustomService.getInstance().notifyRefreshUI()
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_app_custom_edit_theme1

    override fun isEventBusEnabled(): Boolean = true

    override fun initViews() {
        binding = LayoutFragmentAppCustomEditTheme1Binding.bind(rootView)

        WallpaperService.instance.attachFragment(this)

        binding.back.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            context?.let { ctx ->
                ctx.findActivity()?.onBackPressed()
            }
        }

        // A long press anywhere on the root does the same as the back button, and always returns
        // true so the long press counts as handled even when ClickGuard blocks it.
        binding.root.setOnLongClickListener {
            if (!ClickGuard.isFastClick()) {
                context?.let { ctx ->
                    ctx.findActivity()?.onBackPressed()
                }
            }
            true
        }

        // adapter is a lazy property declared further down, so it is created on first use here.
        binding.appCustomContent.adapter = adapter
        val column = if (ScreenUtils.isLandscape()) 6 else 4
        val screenWidth = ScreenUtils.getScreenWidth()
        // left is used only through right, which subtracts 32 scaled units from 73 scaled units
        // plus left; right is passed to the span calculator together with the screen width, the
        // column hint and the width of one item plus its spacing.
        val left = binding.appCustomContent.run { 82.scaleForView(this) - 65.scaleForView(this) / 2 }
        val right = binding.appCustomContent.run { 73.scaleForView(this) + left - 32.scaleForView(this) }
        val itemWidth = binding.appCustomContent.run { 80.scaleForView(this) }
        val itemSpace = binding.appCustomContent.run { 65.scaleForView(this) }
        val spanCount = AutofitGridRecyclerView.SpanCalculator.calculateSpanCount(
            screenWidth,
            right,
            column,
            itemWidth + itemSpace
        )

        val themeName = HomeThemeService.instance.getThemeName()
        // rowSize is shared on the adapter class rather than per instance, and it is set before
        // any page is bound so every page uses this span count.
        Theme1CustomAppAdapter.rowSize = spanCount

        LocalAppService.getInstance().allAppsData.observe(viewLifecycleOwner) {
            // theme_1 and theme_0 hide four local_app_ entries; theme_3 in portrait hides a
            // different set of four; theme_3 in landscape and every other theme show all apps. A
            // null app list gives null items.
            val appListItems = when (themeName) {
                "theme_1", "theme_0" -> {
                    val appCustomList = it?.filter {
                        !it.pkg.sameString("local_app_app_local") &&
                                !it.pkg.sameString("local_app_sf_setting") &&
                                !it.pkg.sameString("local_app_sf_wallpaper") &&
                                !it.pkg.sameString("local_app_light_appstore")
                    }
                    appCustomList?.map { AppListItem.AppItem(it) }
                }
                "theme_3" -> {
                    if (ScreenUtils.isLandscape()) {
                        it?.map { AppListItem.AppItem(it) }
                    } else {
                        val appCustomList = it?.filter {
                            !it.pkg.sameString("local_app_sf_wallpaper") &&
                                    !it.pkg.sameString("local_app_light_appstore") &&
                                    !it.pkg.sameString("local_app_app_local") &&
                                    !it.pkg.sameString("local_app_car_service")
                        }
                        appCustomList?.map { AppListItem.AppItem(it) }
                    }
                }
                else -> {
                    it?.map { AppListItem.AppItem(it) }
                }
            }
            // Landscape pages always hold two rows. Portrait uses as many rows as fit below a
            // 280-unit header at 130 units per row, but never fewer than 3: with a screen height
            // of 1920 and scaled values of 280 and 130, (1920 - 280) / 130 = 12 rows, so a span
            // count of 4 gives 48 items per page.
            val singlePageSize = if (ScreenUtils.isLandscape()) {
                spanCount * 2
            } else {
                val screenHeight = ScreenUtils.getAppScreenHeight()
                val headerHeight = 280.scaleForView(binding.appCustomContent)
                val footerHeight = 130.scaleForView(binding.appCustomContent)
                val row = 3.coerceAtLeast((screenHeight - headerHeight) / footerHeight)
                spanCount * row
            }
            // Split the items into pages of singlePageSize entries each
            val pages = appListItems?.chunked(singlePageSize)
            // Pages are replaced wholesale rather than merged, so a shorter app list never leaves
            // stale pages; when the list is null the grid ends up empty.
            adapter.pages.clear()
            if (pages != null) {
                adapter.pages.addAll(pages)
            }
            adapter.notifyDataSetChanged()
            // The indicator is rebuilt after each page change so its slider count follows the new
            // number of pages.
            updateIndicator()
        }
        // Called once before any data arrives so the indicator is bound to the grid from the
        // start.
        updateIndicator()
        bottomCustomAppAdapter = BottomCustomAppAdapter {
            AppCustomService.getInstance().deleteCustomAppByPkgName(it.pkg)
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Each strip item gets 6 px on both sides, so two neighbouring icons sit 12 px apart.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.left = 6.pxForView(this@run)
                    outRect.right = 6.pxForView(this@run)
                }
            })
            adapter = bottomCustomAppAdapter
        }

        AppCustomService.getInstance().customAppsLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // Each chosen package name is looked up by exact match in the current allAppsData
                // value; names with no installed match, or a null app list, drop out, and the
                // remaining order follows the custom list.
                val appCustomList = it.mapNotNull { info ->
                    LocalAppService.getInstance().allAppsData.value?.find {
                        it.pkg == info.pkgName
                    }
                }
                // The theme is read again on every update instead of reusing themeName, and
                // theme_0 here uses the same exclusion set as portrait theme_3, not the one used
                // for the grid.
                val showAppList = when (HomeThemeService.instance.getThemeName()) {
                    "theme_1" -> {
                        appCustomList.filter {
                            !it.pkg.sameString("local_app_app_local") &&
                                    !it.pkg.sameString("local_app_sf_setting") &&
                                    !it.pkg.sameString("local_app_sf_wallpaper") &&
                                    !it.pkg.sameString("local_app_light_appstore")
                        }
                    }
                    "theme_0" -> {

                        appCustomList.filter {
                            !it.pkg.sameString("local_app_sf_wallpaper") &&
                                    !it.pkg.sameString("local_app_light_appstore") &&
                                    !it.pkg.sameString("local_app_app_local") &&
                                    !it.pkg.sameString("local_app_car_service")
                        }
                    }
                    "theme_3" -> {

                        if (ScreenUtils.isLandscape()) {
                            appCustomList
                        } else {
                            appCustomList.filter {
                                !it.pkg.sameString("local_app_sf_wallpaper") &&
                                        !it.pkg.sameString("local_app_light_appstore") &&
                                        !it.pkg.sameString("local_app_app_local") &&
                                        !it.pkg.sameString("local_app_car_service")
                            }
                        }
                    }
                    else -> {
                        appCustomList
                    }
                }
                bottomCustomAppAdapter.submitData(showAppList)
                // Jumps to the end of the strip so the most recently added entry is visible.
                binding.recyclerView.scrollToPosition(showAppList.size - 1)
                // Rebinds every grid page after the custom set changes.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * BusUtils calls this method when an event with this tag is posted, closing the fragment.
     */
    @BusUtils.Bus(tag = "ACTION_CLOSE_QUICK_APP_SETTING")
    override fun closeFragment() {
        super.closeFragment()
    }

    private val adapter by lazy { Theme1CustomAppAdapter() }

    /**
     * Sets a horizontal orientation, two slider colours, a slider 6 px wide when normal and 20 px
     * when checked, a 6 px height, and style and slide mode 4, then binds to appCustomContent; it
     * is safe to repeat on each data update.
     */
    private fun updateIndicator() {
        val ind = binding.indicator
        ind.setOrientation(0)
        ind.setSliderColor(
            R.color.SF_Color03.getViewColor(ind),
            R.color.SF_Color02.getViewColor(ind)
        )
        ind.setSliderWidth(6.pxForView(ind).toFloat(), 20.pxForView(ind).toFloat())
        ind.setSliderHeight(6.pxForView(ind).toFloat())
        ind.setIndicatorStyle(4)
        ind.setSlideMode(4)
        ind.setupWithViewPager(binding.appCustomContent)
    }

    /**
     * listener gets the tapped LocalAppInfo; the adapter never removes entries itself, so the
     * strip changes only when submitData is called again.
     */
    class BottomCustomAppAdapter(private val listener: (LocalAppInfo) -> Unit) :
        RecyclerView.Adapter<BottomCustomAppViewHolder>() {

        override fun getItemCount(): Int {
            return apps.size
        }

        private val apps = ArrayList<LocalAppInfo>()

        /**
         * Replaces the whole list and redraws every row; the items are copied into apps, so later
         * changes to the caller's list are not shown.
         */
        fun submitData(items: List<LocalAppInfo>) {
            apps.clear()
            apps.addAll(items)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: BottomCustomAppViewHolder, position: Int) {
            with(holder) {
                val app = apps[position]
                with(binding) {
                    root.setOnClickListener {
                        if (ClickGuard.isFastClick()) return@setOnClickListener
                        listener.invoke(app)
                    }
                    // Falls back to the icon that LocalAppService holds for the same package when
                    // this entry has none.
                    icon.loadDrawable(app.icon
                            ?: LocalAppService.getInstance().findByPkg(app.pkg)?.icon)
                    name.text = app.name
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BottomCustomAppViewHolder {
            return BottomCustomAppViewHolder(
                LayoutBottomCustomAppItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    class BottomCustomAppViewHolder(val binding: LayoutBottomCustomAppItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
