/*
 * A Runnable that notifies the wallpaper adapter that the item at index was removed when it is
 * run.
 */
package app.wallpaper

import com.drarotia.launcher.main.wallpaper.local.WallpaperLocalAdapter

internal class LocalAdapterRemoveTask(
    private val adapter: WallpaperLocalAdapter,
    private val index: Int
) : Runnable {
    override fun run() {
        adapter.notifyItemRemoved(index)
    }
}
