/*
 * Shows the apps from LocalAppService, minus one filtered package entry, in a grid where each tile
 * adds an app to or removes it from AppCustomService's custom app list. initViews binds the
 * layout, attaches the wallpaper service and sizes the grid by orientation. It then observes two
 * LiveData sources: the full app list replaces the adapter contents, while changes to the custom
 * list only rebind tiles so their add/delete badges update. Leaving the view switches
 * RequestUtils.debugEnabled off and asks AppCustomService to refresh its UI.
 */
package com.drarotia.launcher.main.app.custom.theme2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppCustomEditTheme2Binding
import com.drarotia.launcher.main.app.AppListItem
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import app.common.RequestUtils
import observers.ObserverUtils
import app.util.ui.pxForView
import app.util.ui.scaleForView

class Theme2AppCustomEditFragment : BaseFragment() {

    private val adapter by lazy { Theme2CustomAppAdapter() }

    private lateinit var binding: LayoutFragmentAppCustomEditTheme2Binding

    /**
     * notifyRefreshUI is called once here, when editing ends, rather than after each add or delete
     * made in the grid.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        RequestUtils.debugEnabled = false
        AppCustomService.getInstance().notifyRefreshUI()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_app_custom_edit_theme2
    }

    /**
     * Returning true opts this fragment into BaseFragment's bus handling, which the tagged
     * closeFragment at the bottom relies on.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initViews() {
        binding = LayoutFragmentAppCustomEditTheme2Binding.bind(rootView2)

        WallpaperService.instance.attachFragment(this)

        binding.recyclerView.apply {
            adapter = this@Theme2AppCustomEditFragment.adapter
            val spanCount: Int
            if (ScreenUtils.isLandscape()) {
                // In landscape the span count comes from the screen width, 24 scaled units of
                // padding on each side, and a column width of item width plus spacing.
                val remainingSpace = 4
                val screenWidth = ScreenUtils.getScreenWidth()
                val paddingHorizontal = 2 * 24.scaleForView(this)
                val itemWidth = 162.scaleForView(this)
                val itemSpacing = 22.scaleForView(this)

                spanCount =
                    AutofitGridRecyclerView.SpanCalculator.calculateSpanCount(screenWidth, paddingHorizontal, remainingSpace, itemWidth + itemSpacing)
            } else {
                // In portrait, as many 172-unit columns fit as possible, and the leftover width is
                // split into spanCount + 1 gaps, one of which becomes the left padding. For
                // example, at scale 1 on a 1080 px screen there are 6 columns, 1080 - 1032 = 48 px
                // left over, and 48 / 7 = 6 px of left padding.
                val itemWidth = 172.scaleForView(this)
                val screenWidth = ScreenUtils.getScreenWidth()
                spanCount = screenWidth / itemWidth
                val remainingSpace = screenWidth - itemWidth * spanCount
                val itemSpacing = remainingSpace / (spanCount + 1)
                setPadding(itemSpacing, paddingTop, paddingRight, paddingBottom)
            }
            layoutManager = GridLayoutManager(context, spanCount)
            adapter = this@Theme2AppCustomEditFragment.adapter
            // Drops the decoration added earlier, so running initViews again does not stack a
            // second set of offsets.
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    parent.getChildAdapterPosition(view)
                    // Every tile gets 18 scaled units below it and none above, which makes the
                    // vertical gap between rows.
                    outRect.top = 0
                    outRect.bottom = 18.pxForView(this@apply)
                }
            })
        }

        LocalAppService.getInstance().allAppsData.observe(viewLifecycleOwner) {
            // Removes entries whose package equals the "local_app_app_local" marker and wraps the
            // rest for the adapter; a null list leaves the grid empty.
            val list = it?.filter { info -> !ObserverUtils.sameString(info.pkg, "local_app_app_local") }?.map { item -> AppListItem.AppItem(item) }
            adapter.items.clear()
            list?.let { items -> adapter.items.addAll(items) }
            adapter.notifyDataSetChanged()
        }

        AppCustomService.getInstance().customAppsLiveData.observe(viewLifecycleOwner) {
            // Rebinding is enough because onBindViewHolder reads the current custom list to choose
            // each badge and click action; null values are ignored.
            if (it != null) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Any bus post with this tag closes the editor.
     */
    @BusUtils.Bus(tag = "ACTION_CLOSE_QUICK_APP_SETTING")
    override fun closeFragment() {
        super.closeFragment()
    }
}
