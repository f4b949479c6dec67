/*
 * Holds the floating corner's visibility flag and color mode. Each is saved to SPUtils and
 * mirrored into LiveData that views observe or read. The setters write the preference before
 * publishing the value. loadPreferences restores both values, with defaults false and 0. All
 * callers share one lazy instance.
 */
package com.drarotia.launcher.service.plugin.builtin.floatamap

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import java.util.Timer

class FloatAmapCornerService {

    val stateLive = MutableLiveData<Boolean>()
    /**
     * The alias is the same LiveData object, not a copy.
     */
    val stateAlias: MutableLiveData<Boolean> = stateLive

    val colorModeLive = MutableLiveData<Int>()
    val colorModeAlias: MutableLiveData<Int> = colorModeLive

    var alarmTimer: Timer = Timer()

    fun setColorMode(colorMode: Int) {
        SPUtils.getInstance().put("key_float_amap_corner_color_mode", colorMode)
        // LiveData's value setter must run on the main thread.
        colorModeLive.value = colorMode
    }

    /**
     * 设置圆角显示状态
     * @param state Boolean
     */
    fun setCornerState(state: Boolean) {
        SPUtils.getInstance().put("key_float_amap_corner_state", state)
        stateLive.value = state
    }

    /**
     * 读取配置
     */
    fun loadPreferences() {
        stateLive.value = SPUtils.getInstance().getBoolean("key_float_amap_corner_state", false)
        colorModeLive.value = SPUtils.getInstance().getInt("key_float_amap_corner_color_mode", 0)
    }

    companion object {

        @Suppress("ObjectPropertyName")
        val instance: FloatAmapCornerService by lazy {
            FloatAmapCornerService()
        }
    }
}
