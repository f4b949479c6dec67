/*
 * Shows a paged wallpaper list whose filter settings are kept separately for each screen
 * orientation. initViews binds the layout, passes loading, error and content callbacks to the view
 * model, feeds its live data into the adapter, restores four filter fields from preferences and
 * makes the first request. A bus event tagged "key_wallpaper_filter" replaces those fields,
 * reloads from the start and saves them. The bus registration made in initViews is removed in
 * onDestroyView.
 */
package com.drarotia.launcher.main.wallpaper.item

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperItemBinding
import com.drarotia.launcher.main.themestore.TabWallpaperFragment
import com.drarotia.launcher.main.wallpaper.FilterType
import com.drarotia.launcherv4.R

class WallpaperCenterFragment : BaseFragment() {

    companion object {
        const val defaultIndex = 0
    }

    val viewModel by viewModels<WallpaperItemViewModel>()

    lateinit var binding: LayoutFragmentWallpaperItemBinding
    var landscape = true

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_wallpaper_item
    }

    override fun initViews() {
        // This is read first because getPrefixedKey, used below, depends on it.
        landscape = ScreenUtils.isLandscape()

        BusUtils.register(this)
        binding = LayoutFragmentWallpaperItemBinding.bind(rootView)

        with(binding) {
            // The callback given to load.init reloads from the first page and, when the parent is
            // a TabWallpaperFragment, also asks that parent to refresh its bound data.
            load.init(recyclerView) {
                viewModel.requestWallpapers(true)
                if (parentFragment is TabWallpaperFragment) {
                    (parentFragment as TabWallpaperFragment).updateViewBindData()
                }
            }
            viewModel.setLoadManager(
                { load.showLoading() },
                { load.showError() },
                { load.showContent() }
            )

            val itemAdapter = WallpaperItemAdapter()
            recyclerView.adapter = itemAdapter
            viewModel.wallpapersLiveData.observe(
                viewLifecycleOwner,
                Observer { data ->
                    itemAdapter.updateWallpapers(data, viewModel.hasMore)
                }
            )
            itemAdapter.onLoadMore = {
                // Only request the next page when no request is running
                if (!viewModel.isLoading) {
                    // The page is advanced before the non-resetting request, so that request
                    // fetches the following page.
                    viewModel.page++
                    viewModel.requestWallpapers(false)
                }
            }
        }


        // Each key name maps to a different field: "hot" to category, "type" to themeId, "ratio"
        // to keyword and "category" to filterType. showFilterList saves with the same mapping.
        viewModel.category = SPUtils.getInstance()
            .getString(getPrefixedKey("hot"), "1")
        viewModel.keyword = SPUtils.getInstance().getString(
            getPrefixedKey("ratio"),
            if (landscape) "16:9" else "9:16"
        )
//            9:16 or 16:9
        viewModel.themeId = SPUtils.getInstance().getString(getPrefixedKey("type"), "-1")
        viewModel.filterType =
            SPUtils.getInstance().getString(getPrefixedKey("category"), "all")

        viewModel.requestWallpapers(true)
    }


    @BusUtils.Bus(tag = "key_wallpaper_filter")
    fun showFilterList(filter: FilterType) {
        LogUtils.d("filter----list---")
        viewModel.keyword = filter.ratio
        viewModel.themeId = filter.type
        viewModel.category = filter.hot
        viewModel.filterType = filter.category

        // The request runs before the values are saved.
        viewModel.requestWallpapers(true)

        SPUtils.getInstance().put(getPrefixedKey("hot"), viewModel.category)
        SPUtils.getInstance().put(getPrefixedKey("type"), viewModel.themeId)
        SPUtils.getInstance().put(getPrefixedKey("ratio"), viewModel.keyword)
        SPUtils.getInstance().put(getPrefixedKey("category"), viewModel.filterType)
    }

    /**
     * For example, "hot" stays "hot" in landscape but becomes "bsp_hot" in portrait.
     */
    fun getPrefixedKey(key: String) = if (landscape) key else "bsp_$key"

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }
}
