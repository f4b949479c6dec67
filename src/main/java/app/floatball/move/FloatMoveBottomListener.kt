/*
 * Click handler for the bottom arrow of the floating map's move controls. It highlights only the
 * bottom icon and changes stored offsets by 2 according to the FloatMoveService state, then posts
 * a bus event. When locked it grows the height, and when dragging it raises y and shrinks the
 * height. Otherwise it raises y.
 */
package app.floatball.move

import android.view.View
import android.widget.ImageView
import app.util.TimeUtils2.getThemeKey
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.service.floatball.FloatMoveService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcherv4.R

class FloatMoveBottomListener(
    private val leftIcon: ImageView,
    private val topIcon: ImageView,
    private val rightIcon: ImageView,
    private val bottomIcon: ImageView,
    private val moveService: FloatMoveService
) : View.OnClickListener {
    override fun onClick(v: View?) {
        leftIcon.setImageResource(R.drawable.svg_move_left)
        topIcon.setImageResource(R.drawable.svg_move_top)
        rightIcon.setImageResource(R.drawable.svg_move_right)
        bottomIcon.setImageResource(R.drawable.svg_move_bottom_c)

        val key: String
        val value: Int
        // isLocked is tested before isDragging, so a locked service takes the first branch even
        // while dragging.
        when {
            moveService.isLocked -> {
                key = "key_float_map_location_offset_height_${HomeThemeService.instance.getThemeName()}_${if (ScreenUtils.isLandscape()) "land" else "port"}"
                value = SPUtils.getInstance().getInt(key, 0) + 2
            }
            moveService.isDragging -> {
                val offsetKey = getThemeKey("key_float_map_location_offset_y")
                // Two values change in one click here: y goes up by 2 (for example 0 to 2) while
                // height goes down by 2 (0 to -2).
                SPUtils.getInstance().put(offsetKey, SPUtils.getInstance().getInt(offsetKey, 0) + 2)

                key = getThemeKey("key_float_map_location_offset_height")
                value = SPUtils.getInstance().getInt(key, 0) - 2
            }
            else -> {
                key = "key_float_map_location_offset_y_${HomeThemeService.instance.getThemeName()}_${if (ScreenUtils.isLandscape()) "land" else "port"}"
                value = SPUtils.getInstance().getInt(key, 0) + 2
            }
        }
        // A missing key reads as 0, so the first click on an unset offset stores 2 or -2.
        SPUtils.getInstance().put(key, value)
        // The event is posted only after the write, so subscribers that reread the preferences see
        // the new value.
        BusUtils.post("key_restore_float_amap_show_state")
    }
}
