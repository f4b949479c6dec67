/*
 * Moves the ratio-label selection to a tapped, unselected view and passes its tag, or null, to the
 * filter's setRatio; tapping the selected view does nothing.
 */
package app.wallpaper.ratio

import android.view.View
import com.drarotia.launcher.main.wallpaper.WallpaperFilterFragment

class RatioClickListener(val adapter: WallpaperFilterFragment.RatioAdapter, val fragment: WallpaperFilterFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        with(adapter) {
            with(fragment) {
                if (!v.isSelected) {
                    selectedView?.isSelected = false
                    v.isSelected = true
                    selectedView = v
                    filter.setRatio(v.tag as String?)
                }
            }
        }
    }
}
