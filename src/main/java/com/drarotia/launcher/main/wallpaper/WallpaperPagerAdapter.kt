/*
 * Supplies the wallpaper pager's two pages and picks each one by comparing its position with the
 * host's mineTabIndex.
 */
package com.drarotia.launcher.main.wallpaper

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.drarotia.launcher.main.wallpaper.item.WallpaperCenterFragment
import com.drarotia.launcher.main.wallpaper.local.WallpaperLocalFragment

class WallpaperPagerAdapter(private val fragment: WallpaperFragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Position 1 yields WallpaperLocalFragment, while position 0 and any other position yield
        // WallpaperCenterFragment.
        return if (position == fragment.mineTabIndex) {
            WallpaperLocalFragment()
        } else {
            WallpaperCenterFragment()
        }
    }
}
