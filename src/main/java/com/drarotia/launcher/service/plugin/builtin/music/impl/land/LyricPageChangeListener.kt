/*
 * Follows lyric ViewPager scrolling, storing the current position as the fragment's cover page
 * index, persisting it through SPUtils, then refreshing the page controls.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils

/** 同步封面页索引并刷新页面控件。 */
class LyricPageChangeListener(private val fragment: Theme3LandMusicLyricNormalPluginFragment) : ViewPager.OnPageChangeListener {
    // 保存封面页索引并刷新页面控件。
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Runs repeatedly while dragging; position is the leftmost visible page, so sliding from
        // page 0 to 1 keeps writing 0 until page 1 settles.
        fragment.coverPageIndex = position
        SPUtils.getInstance().put("key_lyric_cover_page_index", fragment.coverPageIndex)
        fragment.updatePageControls()
    }

    // 滚动状态变化时无需额外处理。
    override fun onPageScrollStateChanged(state: Int) {}

    // 页面选中时无需额外处理。
    override fun onPageSelected(position: Int) {}
}
