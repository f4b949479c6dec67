/*
 * Persists the ViewPager page index into the fragment's savedPageIndex field and into SPUtils
 * under key_lyric_cover_page_index.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils

internal class LandMusicLyricPageChangeListener(
    private val fragment: LandMusicLyricNormalPluginFragment
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
        // This runs on every scroll frame, and position is the leftmost visible page, so mid-drag
        // it can differ from the page finally selected.
        fragment.savedPageIndex = position
        SPUtils.getInstance().put("key_lyric_cover_page_index", fragment.savedPageIndex)
    }

    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}
