/*
 * A timer task that fires at sunrise and posts "SUN_RISE_STATE_CHANGE" from a CommonScope
 * coroutine, so attached corners recompute their background.
 */
package com.drarotia.launcher.service.plugin.builtin.floatamap

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.tools.CommonScope
import java.util.TimerTask
import kotlinx.coroutines.launch

class SunriseAlarmTask : TimerTask() {
    override fun run() {
        LogUtils.i("日出时间到了")
        CommonScope.scope().launch {
            BusUtils.post("SUN_RISE_STATE_CHANGE")
        }
    }
}
