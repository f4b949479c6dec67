package com.drarotia.launcher.main.app

import android.annotation.SuppressLint
import app.util.ui.getViewColor
import app.util.ui.pxForView
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppLocalBinding
import com.drarotia.launcher.main.app.adapter.HomeAppAdapter
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcherv4.R

/**
 * The app drawer (drarotia://launcher/app/local): every local app in pages of two grid rows, with
 * the unpinned system apps grouped in one folder cell.
 */
class AppLocalFragment : BaseFragment() {

    private lateinit var binding: LayoutFragmentAppLocalBinding

    private val adapter by lazy { HomeAppAdapter() }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        binding = LayoutFragmentAppLocalBinding.bind(rootView)
        binding.pager.adapter = adapter
        // Six columns in landscape, four in portrait; the value is shared by every HomeAppAdapter.
        val columnCount = if (ScreenUtils.isLandscape()) 6 else 4
        HomeAppAdapter.columnCount = columnCount

        LocalAppService.getInstance().allAppsData.observe(viewLifecycleOwner) { list ->
            // Pinned apps first, then one section of the unpinned system apps, then the user apps.
            val items = list?.let {
                val systemList = it.filter { app -> app.isSystem && !app.pin }
                it.filter { app -> app.pin && app.pkg != "local_app_app_local" }.map { app -> AppListItem.AppItem(app) } +
                        AppListItem.AppSection(binding.pager.context.getString(R.string.sf_system_app_title), systemList) +
                        it.filter { app -> !app.isSystem && !app.pin }.map { app -> AppListItem.AppItem(app) }
            }
            // each page holds two rows
            adapter.itemRows.clear()
            items?.chunked(columnCount * 2)?.let { adapter.itemRows.addAll(it) }
            adapter.notifyDataSetChanged()
            updateIndicator()
        }
        updateIndicator()
    }

    private fun updateIndicator() {
        binding.indicator.apply {
            setOrientation(0)
            setSliderColor(R.color.SF_Color03.getViewColor(this), R.color.SF_Color02.getViewColor(this))
            setSliderWidth(6.pxForView(this).toFloat(), 20.pxForView(this).toFloat())
            setSliderHeight(6.pxForView(this).toFloat())
            setSlideMode(4)
            setIndicatorStyle(4)
            setupWithViewPager(binding.pager)
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_app_local
}
