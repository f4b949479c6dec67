package app.wallpaper

import com.drarotia.launcher.main.wallpaper.local.WallpaperLocalFragment

internal class WallpaperListRefreshTask(
    private val adapter: WallpaperLocalFragment.WallpaperLocalAdapter,
    private val wallpapers: ArrayList<Wallpaper>
) : Runnable {
    override fun run() {
        // Old entries are cleared first, so only the new wallpapers remain.
        if (adapter.wallpapers.isNotEmpty()) {
            adapter.wallpapers.clear()
            adapter.notifyDataSetChanged()
        }

        adapter.wallpapers.addAll(wallpapers)
        adapter.notifyDataSetChanged()
    }
}
