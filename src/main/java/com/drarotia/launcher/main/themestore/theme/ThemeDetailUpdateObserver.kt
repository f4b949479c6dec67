package com.drarotia.launcher.main.themestore.theme

import com.sf.base.Theme

/**
 * Forwards each received theme goods detail to the fragment's updateThemeDetail.
 */
class ThemeDetailUpdateObserver(private val fragment: ThemeDetailFragment) : (Theme.ThemeGoodsDetail) -> Unit {
    override fun invoke(detail: Theme.ThemeGoodsDetail) {
        fragment.updateThemeDetail(detail)
    }
}
