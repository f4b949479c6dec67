/*
 * A Runnable that tells the wallpaper adapter that the row at index was removed, whenever the task
 * is run.
 */
package app.wallpaper

import com.drarotia.launcher.main.wallpaper.local.WallpaperLocalFragment

internal class FragmentAdapterRemoveTask(
    private val fragment: WallpaperLocalFragment.WallpaperLocalAdapter,
    private val index: Int
) : Runnable {
    override fun run() {
        fragment.notifyItemRemoved(index)
    }
}
