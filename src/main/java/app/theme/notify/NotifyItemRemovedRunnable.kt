/*
 * Runnable that tells a RecyclerView adapter one row was removed, choosing the adapter's concrete
 * type by kind.
 */
package app.theme.notify

import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.main.themestore.MineThemeAdapter
import com.drarotia.launcher.main.wallpaper.local.WallpaperLocalFragment

class NotifyItemRemovedRunnable(private val adapter: RecyclerView.Adapter<*>, private val position: Int, private val kind: Int) : Runnable {
    override fun run() {
        // kind 0 needs a MineThemeAdapter, and any other kind needs a WallpaperLocalAdapter; a
        // mismatch throws ClassCastException.
        when(kind) {
            0 -> (adapter as MineThemeAdapter).notifyItemRemoved(position)
            else -> (adapter as WallpaperLocalFragment.WallpaperLocalAdapter).notifyItemRemoved(position)
        }
    }

}
