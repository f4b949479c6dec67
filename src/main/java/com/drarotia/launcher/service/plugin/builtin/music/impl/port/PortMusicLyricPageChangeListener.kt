/*
 * Mirrors the cover pager's position into the fragment's savedPageIndex and into SPUtils
 * preferences; only the scroll callback does any work.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.port

import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils

    internal class PortMusicLyricPageChangeListener(
        val fragment: PortMusicLyricNormalPluginFragment,
    ) : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            // This runs on every scroll frame with the leftmost visible page, so the saved index
            // matches the settled page only after scrolling stops.
            fragment.savedPageIndex = position
            SPUtils.getInstance().put("key_lyric_cover_page_index", fragment.savedPageIndex)
        }

        override fun onPageSelected(position: Int) {

        }
    }
