package com.drarotia.launcher.main.appstore.port

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.drarotia.launcher.base.page.BaseFragment

class AppStorePortFragmentStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * One instance per page, created with the adapter. List order sets tab positions 0–3.
     */
    private val fragments = arrayListOf<BaseFragment>(
            RecommendFragment(),
            ClassifyFragment(),
            TopFragment(),
            AppManagerFragment(),
    )

    override fun getItemCount() = fragments.size

    /**
     * Returns a new instance for a position every time, in the same order as the list.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> RecommendFragment()
        1 -> ClassifyFragment()
        2 -> TopFragment()
        else -> AppManagerFragment()
    }
}
