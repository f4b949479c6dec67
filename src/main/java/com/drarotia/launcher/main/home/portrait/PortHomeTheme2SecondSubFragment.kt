/*
 * Builds the portrait theme 2 app grid in code: initViews adds a four-column
 * AutofitGridRecyclerView to the root layout and observes the local app list. Each emission
 * rebuilds the adapter's items as pinned apps, one system app section, then the remaining apps,
 * and refreshes the whole grid. The adapter class is the one the landscape page uses.
 */
package com.drarotia.launcher.main.home.portrait

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.PackageUtils
import app.util.ui.pxForView
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPortHomeTheme2SecondSubBinding
import com.drarotia.launcher.main.app.AppListItem
import com.drarotia.launcher.main.home.HomeTheme2SecondSubFragment
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcherv4.R
import observers.ObserverUtils

/**
 * Second page of the portrait theme 2 home: the app grid, in the order of the landscape page
 * (pinned apps, one folder of the unpinned system apps, then the other apps), four columns wide.
 */
class PortHomeTheme2SecondSubFragment : BaseFragment() {

    companion object {
        const val SPAN_COUNT = 4
    }

    /**
     * One adapter per fragment; its item list is cleared and refilled on each emission rather than
     * replaced.
     */
    private val adapter by lazy { HomeTheme2SecondSubFragment.HomeTheme2AppAdapter() }

    override fun getLayoutId() = R.layout.layout_fragment_port_home_theme2_second_sub

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        val binding = LayoutFragmentPortHomeTheme2SecondSubBinding.bind(rootView)
        val recyclerView = AutofitGridRecyclerView(requireContext()).apply {
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            adapter = this@PortHomeTheme2SecondSubFragment.adapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Only a bottom gap of 18 scaled pixels under each cell; columns get no extra
                    // spacing.
                    outRect.bottom = 18.pxForView(parent)
                }
            })
        }
        binding.rootLayout.addView(
            recyclerView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        LocalAppService.getInstance().allAppsData.observe(viewLifecycleOwner) { allList ->
            val resultList = allList?.run {
                val list = mutableListOf<AppListItem>()
                // Pinned apps come first, except the "local_app_app_local" entry.
                val pin = filter { it.pin && !ObserverUtils.sameString(it.pkg, "local_app_app_local") }
                list.addAll(pin.map { AppListItem.AppItem(it) })
                // The section is always added, even when no unpinned system app exists and its
                // apps list is empty.
                list.add(
                    AppListItem.AppSection(
                        title = recyclerView.context.getString(R.string.sf_system_app_title),
                        apps = filter { it.isSystem && !it.pin }.toMutableList()
                    )
                )
                list.addAll(filter {
                    // This package is kept only while installed; its pin and system flags are not
                    // checked.
                    if (ObserverUtils.sameString(it.pkg, "com.buding.listener")) {
                        PackageUtils.isPackageInstalled(it.pkg)
                    } else {
                        !it.isSystem && !it.pin
                    }
                }.map { AppListItem.AppItem(it) })
                list
            }
            // A null list leaves the grid empty: items are cleared and nothing is added back.
            adapter.items.clear()
            resultList?.let { adapter.items.addAll(it) }
            // The full list changes each time, so the whole grid is redrawn.
            adapter.notifyDataSetChanged()
        }
    }
}
