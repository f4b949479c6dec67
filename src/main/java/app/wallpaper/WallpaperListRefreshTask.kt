/*
 * A Runnable that replaces the adapter's wallpaper list with the given list and then notifies the
 * adapter.
 */
package app.wallpaper

import com.drarotia.launcher.main.wallpaper.local.WallpaperLocalFragment
import com.sf.base.Wallpapger.SFWallpaper

internal class WallpaperListRefreshTask(
    private val adapter: WallpaperLocalFragment.WallpaperLocalAdapter,
    private val wallpapers: ArrayList<SFWallpaper>
) : Runnable {
    override fun run() {
        // Clearing first means the adapter ends up with exactly the given list rather than the old
        // list plus the new items.
        if (adapter.wallpapers.isNotEmpty()) {
            adapter.wallpapers.clear()
            adapter.notifyDataSetChanged()
        }

        adapter.wallpapers.addAll(wallpapers)
        adapter.notifyDataSetChanged()
    }
}
