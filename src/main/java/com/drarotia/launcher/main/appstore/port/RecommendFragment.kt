/*
 * Shows a banner strip and a recommended-app list, both fed by the fragment's view model.
 * Observers are attached before any request so results reach the views. Each list is fetched only
 * while its live data is still empty, so a rebuilt view reuses what is already loaded.
 */
package com.drarotia.launcher.main.appstore.port

import androidx.fragment.app.viewModels
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppRecommendBinding
import com.drarotia.launcherv4.R

class RecommendFragment : BaseFragment() {

    val viewModel by viewModels<AppStoreViewModel>()

    lateinit var binding: LayoutFragmentAppRecommendBinding

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_app_recommend
    }

    override fun initViews() {
        val orientation = resources.configuration.orientation
        binding = LayoutFragmentAppRecommendBinding.bind(getRootView())
        // These observers follow the view lifecycle, so they stop when the view is destroyed and a
        // fresh pair is added on the next initViews.
        viewModel.topBanners.observe(viewLifecycleOwner) {
            // Each new value replaces the whole adapter instead of updating the old one.
            binding.recommendBanner.setAdapter(RecommendBannerAdapter(it))
        }
        viewModel.recommendApps.observe(viewLifecycleOwner) {
            binding.recommendApp.adapter = RecommendItemAdapter(it)
        }
        // Only request data that has not been loaded yet
        if (viewModel.recommendApps.value == null) {
            viewModel.requestRecommendList()
        }
        if (viewModel.topBanners.value == null) {
            viewModel.requestTopBanner()
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
