/*
 * Runnable that passes the fragment's selected tab, or the wallpaper tab when none is selected,
 * back into onTabSelected.
 */
package app.theme.notify

import com.drarotia.launcher.main.themestore.TabMineFragment

class ScrollToWallpaperRunnable(private val fragment: TabMineFragment) : Runnable {

    override fun run() {
        fragment.onTabSelected(fragment.selectedTab ?: fragment.binding.tabMineWallpaper)
    }
}
