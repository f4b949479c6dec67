/*
 * Feeds a fixed list of already built BaseFragment pages to a ViewPager2, one page per entry, in
 * list order.
 */
package com.drarotia.launcher.main.home.plugins1

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.drarotia.launcher.base.page.BaseFragment

class PluginPagerAdapter(fragment: Fragment, items: ArrayList<BaseFragment>) :
    FragmentStateAdapter(fragment) {
    val fragments: List<BaseFragment> = items

    /**
     * Hands back the stored instance for the position rather than building a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
