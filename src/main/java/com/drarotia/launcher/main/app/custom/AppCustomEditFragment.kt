/*
 * Shows the installed apps as a paged grid for editing custom app placement. It attaches the
 * wallpaper, works out how many items fit per row from scaled item sizes and the screen width,
 * then observes the local app list. Each emission is split into pinned apps, a single system-app
 * section and the remaining apps, cut into pages, and loaded into the adapter before the page
 * indicator is rebound. When the view is destroyed it turns off request debugging and asks the
 * custom-app service to refresh its UI.
 */
package com.drarotia.launcher.main.app.custom

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppCustomEditBinding
import com.drarotia.launcher.main.app.AppListItem
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import app.common.RequestUtils
import observers.ObserverUtils.sameString
import app.util.ui.getViewColor
import app.util.ui.pxForView
import app.util.ui.scaleForView

class AppCustomEditFragment : BaseFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: LayoutFragmentAppCustomEditBinding

    private val adapter by lazy { CustomAppAdapter() }

    override fun initViews() {
        binding = LayoutFragmentAppCustomEditBinding.bind(rootView)

        // wallpaper
        WallpaperService.instance.attachFragment(this)

        val pager = binding.appCustomContent
        pager.adapter = adapter

        // Gap beside each item: the scaled 82 minus half the scaled 65, all measured against the
        // pager's scaling.
        val horizontalSpace = scaleForView(82, pager) - scaleForView(65, pager) / 2
        val itemWidth = scaleForView(73, pager) + horizontalSpace - scaleForView(32, pager)
        val itemHeight = scaleForView(80, pager) + scaleForView(65, pager)
        // The screen width, the padded item width, 6 and the item height decide the span count,
        // which is reused for both the adapter and page sizing.
        val spanCount = AutofitGridRecyclerView.SpanCalculator.calculateSpanCount(
            ScreenUtils.getScreenWidth(),
            itemWidth,
            6,
            itemHeight
        )
        // Stored on the adapter type rather than the instance, so it must be set before rows
        // arrive.
        CustomAppAdapter.maxPerRow = spanCount

        // appList
        val defAppService = LocalAppService.getInstance()
        // Tied to the view lifecycle, so updates stop after the view is destroyed; a null list
        // leaves the adapter empty.
        defAppService.allAppsData.observe(viewLifecycleOwner) {
            val sections = it?.let { list ->
                val systemSection = list.filter { item -> item.isSystem && !item.pin }.let { p ->
                    AppListItem.AppSection(pager.context.getString(R.string.sf_system_app_title), p)
                }
                // Pinned apps, leaving out three local package keys.
                val pinnedItems = list.filter { item ->
                    item.pin && !sameString(item.pkg, "local_app_app_local") && !sameString(item.pkg, "local_app_sf_wallpaper") && !sameString(item.pkg,
                            "local_app_appstore"
                        )
                }.map { r -> AppListItem.AppItem(r) }
                val otherItems = list.filter { item -> !item.isSystem && !item.pin }.map { r -> AppListItem.AppItem(r) }
                // Pinned items come first, then the system apps as one section entry, then the
                // rest; pinned system apps appear only among the pinned items.
                pinnedItems + systemSection + otherItems
            }
            // each page holds two rows
            val rows = sections?.chunked(spanCount * 2)
            // Cleared first so a new emission replaces the pages instead of appending to them.
            adapter.rows.clear()
            rows?.let { r ->
                adapter.rows.addAll(r)
            }
            adapter.notifyDataSetChanged()

            // Rebinds the indicator to the pager so it reflects the new page count.
            updateIndicator()
        }

        updateIndicator()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        RequestUtils.debugEnabled = false
        // Other screens get a refresh signal once editing ends.
        AppCustomService.getInstance().notifyRefreshUI()
    }


    private fun updateIndicator() {
        val indicator = binding.indicator
        indicator.setOrientation(0)
        indicator.setSliderColor(getViewColor(R.color.SF_Color03, indicator), getViewColor(R.color.SF_Color02, indicator))
        indicator.setSliderWidth(pxForView(6, indicator).toFloat(), pxForView(20, indicator).toFloat())
        indicator.setSliderHeight(pxForView(6, indicator).toFloat())
        indicator.setSlideMode(4)
        indicator.setIndicatorStyle(4)
        indicator.setupWithViewPager(binding.appCustomContent)
    }

    /**
     * Runs when an event with this bus tag is posted and closes the fragment through the base
     * implementation.
     */
    @BusUtils.Bus(tag = "ACTION_CLOSE_QUICK_APP_SETTING")
    override fun closeFragment() {
        super.closeFragment()
    }


    override fun isEventBusEnabled() = true
    override fun getLayoutId(): Int = R.layout.layout_fragment_app_custom_edit
}
