/*
 * Puts the four stored offsets back to 0, then posts on the bus so whatever handles the float map
 * can reapply them.
 */
package app.floatball.move

import android.view.View
import app.util.TimeUtils2
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils

/**
 * Clears the float map's position and size offsets for the current theme and orientation.
 */
class RestoreClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        SPUtils.getInstance().put(TimeUtils2.getThemeKey("key_float_map_location_offset_x"), 0)
        SPUtils.getInstance().put(TimeUtils2.getThemeKey("key_float_map_location_offset_y"), 0)
        SPUtils.getInstance().put(TimeUtils2.getThemeKey("key_float_map_location_offset_width"), 0)
        SPUtils.getInstance().put(TimeUtils2.getThemeKey("key_float_map_location_offset_height"), 0)
        // The post comes after all four writes, so a handler that reads the offsets sees zeros.
        BusUtils.post("key_restore_float_amap_show_state")
    }
}
