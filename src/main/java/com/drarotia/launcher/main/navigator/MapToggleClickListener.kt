/*
 * Acts on the map button according to FloatAmapController's map mode. Mode 1 opens the map app,
 * mode 2 posts a bus event to toggle the floating map, and any other mode flips a stored
 * map-visibility flag.
 */
package com.drarotia.launcher.main.navigator

import android.view.View
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController

class MapToggleClickListener : View.OnClickListener {
    
    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        val mode = FloatAmapController.instance.mapMode
        if (mode == 1) {
            AMapCarController.openMapApp(v.context)
        } else if (mode == 2) {
            BusUtils.post("toggle_float_map_show")
        } else {
            // The flag defaults to false, so the first click in this mode stores true before
            // key_update_map_show_state is posted.
            val status = SPUtils.getInstance().getBoolean("key_last_map_show_state", false)
            SPUtils.getInstance().put("key_last_map_show_state", !status)
            BusUtils.post("key_update_map_show_state")
        }
    }
    
}
