/*
 * Click handler for the right arrow of the floating map's move controls. It highlights only the
 * right icon and changes stored offsets by 2 according to the FloatMoveService state, then posts a
 * bus event. Locked widens the area, and dragging narrows the width while moving x right.
 * Otherwise x moves right.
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

class FloatMoveRightListener(
    private val leftIcon: ImageView,
    private val topIcon: ImageView,
    private val rightIcon: ImageView,
    private val bottomIcon: ImageView,
    private val moveService: FloatMoveService
) : View.OnClickListener {
    override fun onClick(v: View?) {
        leftIcon.setImageResource(R.drawable.svg_move_left)
        topIcon.setImageResource(R.drawable.svg_move_top)
        rightIcon.setImageResource(R.drawable.svg_move_right_c)
        bottomIcon.setImageResource(R.drawable.svg_move_bottom)

        val key: String
        val value: Int
        // isLocked wins over isDragging because of branch order.
        when {
            moveService.isLocked -> {
                key = "key_float_map_location_offset_width_${HomeThemeService.instance.getThemeName()}_${if (ScreenUtils.isLandscape()) "land" else "port"}"
                value = SPUtils.getInstance().getInt(key, 0) + 2
            }
            moveService.isDragging -> {
                val widthKey = getThemeKey("key_float_map_location_offset_width")
                // The width is written here before x is computed below, so one click gives, for
                // example, width 0 to -2 and x 0 to 2.
                SPUtils.getInstance().put(widthKey, SPUtils.getInstance().getInt(widthKey, 0) - 2)

                key = getThemeKey("key_float_map_location_offset_x")
                value = SPUtils.getInstance().getInt(key, 0) + 2
            }
            else -> {
                // The key is built from the theme name plus orientation, so landscape and portrait
                // offsets are stored apart.
                key = "key_float_map_location_offset_x_${HomeThemeService.instance.getThemeName()}_${if (ScreenUtils.isLandscape()) "land" else "port"}"
                value = SPUtils.getInstance().getInt(key, 0) + 2
            }
        }
        SPUtils.getInstance().put(key, value)
        // Posting follows the write so that listeners reading preferences find the updated offset.
        BusUtils.post("key_restore_float_amap_show_state")
    }
}
