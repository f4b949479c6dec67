/*
 * Hosts a ViewPager2 that pages a single UtilitiesFragment, with user swiping turned off. The
 * event bus is enabled, and closeFragment is subscribed to the ACTION_CLOSE_REMOTE_TRANSMISSION
 * tag, so a bus post with that tag closes this fragment.
 */
package com.drarotia.launcher.main.carservice

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentCarserviceBinding
import com.drarotia.launcher.main.carservice.car.CarServiceViewModel
import com.drarotia.launcher.main.carservice.utilities.UtilitiesFragment
import com.drarotia.launcherv4.R

class CarServiceFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.layout_fragment_carservice
    override fun isEventBusEnabled() = true

    /**
     * viewModels() scopes CarServiceViewModel to this fragment, and the model is created only on
     * first access of the lazy value.
     */
    private val viewModelLazy = viewModels<CarServiceViewModel>()

    override fun initViews() {
        val binding = LayoutFragmentCarserviceBinding.bind(rootView)
        binding.carServiceViewPager.isUserInputEnabled = false
        val fragments = arrayListOf<Fragment>().apply {
            add(UtilitiesFragment())
        }
        // The fragment list is built once and returned by index. With itemCount 1, createFragment
        // is only asked for position 0.
        binding.carServiceViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int) = fragments[position]
            override fun getItemCount() = fragments.size
        }
    }

    @BusUtils.Bus(tag = "ACTION_CLOSE_REMOTE_TRANSMISSION")
    override fun closeFragment() {
        super.closeFragment()
    }
}
