/*
 * Shows the light app store as swipeable pages with a tab strip and a page indicator. The first
 * page is always the home page, followed by one page per category from the LightAppViewModel's
 * types list. Each time the list is emitted, the fragment rebuilds the pager adapter, the tabs and
 * the indicator size from that list. The category request is made only while no list is cached, so
 * a recreated view reuses the ViewModel's list.
 */
package com.drarotia.launcher.main.applight.appstore

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import api.LightAppApi
import com.google.android.material.tabs.TabLayoutMediator
import com.sf.base.LightAppOuterClass.LightAppType
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstorePortBinding
import com.drarotia.launcher.main.applight.appstore.home.LightAppStoreHomeFragment
import com.drarotia.launcher.main.applight.appstore.item.LightAppStoreItemFragment
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import kotlinx.coroutines.launch
import app.network.NetworkClients
import result.toast.unwrapOrShowDefaultError
import appstore.tabs.AppStoreTabConfigurator

class LightAppStoreFragmentPort : BaseFragment() {
    companion object {
        /**
         * Position 0 is the home page slot, so the pager and indicator both open on the home page.
         */
        const val DEFAULT_PAGE = 0
    }

    /**
     * Scoped to this fragment, so the cached types survive view recreation but not removal of the
     * fragment.
     */
    private val viewModel: LightAppViewModel by viewModels()
    private lateinit var binding: LayoutFragmentLightAppstorePortBinding

    override fun getLayoutId(): Int = R.layout.layout_fragment_light_appstore_port

    override fun initViews() {
        binding = LayoutFragmentLightAppstorePortBinding.bind(this.rootView)

        WallpaperService.instance.attachFragment(this)

        viewModel.types.observe(
            viewLifecycleOwner,
            { data ->
                val tmp = ArrayList<LightAppType>()
                // The head entry is prepended so positions line up: with 3 fetched types, tmp has
                // 4 entries and type k sits at position k+1. A null emission leaves only the home
                // page.
                val head = LightAppType.newBuilder().apply { name = "首页" }.build()
                tmp.add(head) //默认第一个为首页
                data?.let { tmp.addAll(it) }

                // A new adapter is built on every emission, so pages always match the latest list.
                binding.viewpager.adapter = object : FragmentStateAdapter(this) {
                    override fun getItemCount(): Int {
                        return tmp.size
                    }

                    override fun createFragment(position: Int): Fragment {
                        return if (position == 0) {
                            LightAppStoreHomeFragment()
                        } else {
                            // Item pages get their type passed in the arguments
                            LightAppStoreItemFragment().apply {
                                arguments = Bundle().apply {
                                    // Each item page reads its category from the "key_type"
                                    // argument.
                                    putString("key_type", tmp[position].type)
                                }
                            }
                        }
                    }
                }

                // Tabs are created from the same tmp list, which keeps tab count equal to page
                // count.
                TabLayoutMediator(
                    binding.tab,
                    binding.viewpager,
                    AppStoreTabConfigurator(binding, tmp)
                ).attach()

                // The indicator needs the full page count, including the home page.
                binding.indicator.setPageSize(tmp.size)
            },
        )
        binding.viewpager.setCurrentItem(DEFAULT_PAGE, false)
        binding.indicator.setCurrentPage(DEFAULT_PAGE)
        // Keeps the indicator in step with swipes after the initial page is set above.
        binding.viewpager.registerOnPageChangeCallback(pageCallBack)

        // Only load the types once; later views reuse the cached value
        if (viewModel.types.value == null)
            // Launched in viewModelScope, so the request outlives this view. A failure publishes
            // null, which keeps value null and lets the next view retry.
            viewModel.viewModelScope.launch {
                val types = NetworkClients.RetrofitFactory.createPlainService(
                    LightAppApi::class.java
                ).getLightAppTypes().unwrapOrShowDefaultError()
                viewModel.mutableTypes.value = types?.typesList
            }
    }


    /**
     * Created with the fragment, so the same instance can be registered and later unregistered.
     */
    private val pageCallBack = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.indicator.setCurrentPage(position)
        }
    }

    override fun onDestroyView() {
        runCatching {
            // The guard covers a view destroyed before initViews assigned binding, and runCatching
            // stops a failed unregister from skipping super.onDestroyView().
            if (::binding.isInitialized) binding.viewpager.unregisterOnPageChangeCallback(pageCallBack)
        }
        super.onDestroyView()
    }
}
