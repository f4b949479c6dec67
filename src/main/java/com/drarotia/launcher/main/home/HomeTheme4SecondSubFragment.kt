/*
 * Shows the installed apps as pages of a grid, with a slider indicator bound to the pager.
 * initViews works out a span count from the screen width, then observes LocalAppService's app
 * list. Each update is ordered as pinned apps, then one system-app section, then the remaining
 * user apps. That list is split into pages of a fixed size and pushed into the adapter, and then
 * the indicator is bound again.
 */
package com.drarotia.launcher.main.home

import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme4SecondSubBinding
import com.drarotia.launcher.main.app.AppListItem
import com.drarotia.launcher.main.app.adapter.HomeAppAdapter
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcherv4.R
import app.util.ui.getViewColor
import app.util.ui.pxForView
import app.util.PackageUtils

class HomeTheme4SecondSubFragment : BaseFragment() {


    private lateinit var binding: LayoutFragmentHomeTheme4SecondSubBinding

    private val adapter by lazy {
        HomeAppAdapter()
    }


    override fun initViews() {
        binding = LayoutFragmentHomeTheme4SecondSubBinding.bind(rootView)
        binding.pager.also {
            it.adapter = adapter

            val columnCount = if (ScreenUtils.isLandscape()) 6 else 4
            val leftTrigger = 73.pxForView(it)
            // Each pxForView call converts its value on its own, so the halving is integer
            // division on a converted value; at a scale of 1 this gives (82 - 32) + 73 - 32 = 91.
            val leftMargin = (82.pxForView(it) - 65.pxForView(it) / 2) + leftTrigger - 32.pxForView(it)

            val spanCount = AutofitGridRecyclerView.SpanCalculator.calculateSpanCount(ScreenUtils.getScreenWidth(), leftMargin, columnCount, 80.pxForView(it) + 65.pxForView(it))
            HomeAppAdapter.columnCount = spanCount
            LocalAppService.getInstance().allAppsData.observe(viewLifecycleOwner) { list ->
                val finalList = list?.let {
                    // Unpinned system apps all go into a single AppSection, which takes only one
                    // slot when the list is chunked into pages.
                    val systemList: List<LocalAppInfo> = it.filter { it.isSystem && !it.pin }

                    val functionList = mutableListOf<LocalAppInfo>().apply {
                        // Pinned apps come first, except the entry with this reserved package
                        // value.
                        val pinList = it.filter { it.pin && it.pkg != "local_app_app_local" }
                        addAll(pinList)
                    }

                    val userList = mutableListOf<LocalAppInfo>().apply {
                        val userList = it.filter { item ->
                            if (item.pkg == "com.buding.listener") {
                                PackageUtils.isPackageInstalled(item.pkg)
                            } else {
                                !item.isSystem && !item.pin
                            }
                        }
                        addAll(userList)
                    }

                    functionList.map { AppListItem.AppItem(it) } +
                            AppListItem.AppSection(binding.appLocalContent.context.getString(R.string.sf_system_app_title), systemList) +
                            userList.map { AppListItem.AppItem(it) }

                }

                // Landscape shows two rows; portrait shows as many rows as fit, at least 3
                val count = if(ScreenUtils.isLandscape()){
                    spanCount * 2
                }else{
                    // Here it is the pager, not the list. The division is on integers: a 2000 px
                    // tall screen at scale 1 gives (2000 - 280) / 158 = 10 rows, so 40 items per
                    // page with a span count of 4.
                    val size = (ScreenUtils.getAppScreenHeight() - 280.pxForView(it)).div(158.pxForView(it)).coerceAtLeast(3)
                    size * spanCount
                }
                val items = finalList
                // If the list is null, the adapter ends up with no pages rather than keeping the
                // old ones.
                adapter.itemRows.clear()
                if (items != null) {
                    adapter.itemRows.addAll(items.chunked(count))
                }
                adapter.notifyDataSetChanged()

                // The indicator is bound again after each update so it follows the new page count;
                // the call at the end of initViews binds it before any data arrives.
                updateIndicator()
            }

            updateIndicator()
        }
    }

    private fun updateIndicator() {
        binding.indicator.apply {
            setOrientation(0)
            setSliderColor(R.color.SF_Color03.getViewColor(this), R.color.SF_Color02.getViewColor(this))
            setSliderWidth(6.pxForView(this).toFloat(), 20.pxForView(this).toFloat())
            val height = 6.pxForView(this).toFloat()
            setSliderHeight(height)
            setSlideMode(4)
            setIndicatorStyle(4)
            setupWithViewPager(binding.pager)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home_theme4_second_sub
    }

    companion object {
        const val defaultPage : Int = 0
    }
}
