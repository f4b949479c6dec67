/*
 * One click listener whose behaviour depends on type. owner and target are untyped and are cast
 * inside onClick, so the caller must pair them with the matching type or the cast throws
 * ClassCastException.
 */
package app.ui.clicks

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.drarotia.launcher.main.wallpaper.WallpaperFilterFragment

/**
 * Type 0 forwards the click to NavigationUI; any other type selects a wallpaper category label.
 */
class ViewClickDispatcher(val owner: Any, val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                NavigationUI.navigateUp(owner as NavController, target as AppBarConfiguration)
            }
            else -> {
                val adapter = owner as WallpaperFilterFragment.CategoryAdapter
                val fragment = target as WallpaperFilterFragment
                // A tap on the already selected label does nothing. Otherwise the selection moves
                // from the adapter's previous view to this one, and the view's tag becomes the
                // category, or null when the view has no tag.
                if (!v.isSelected) {
                    adapter.selectedView?.isSelected = false
                    v.isSelected = true
                    adapter.selectedView = v
                    fragment.filter.category = v.tag as String?
                }
            }
        }
    }
}
