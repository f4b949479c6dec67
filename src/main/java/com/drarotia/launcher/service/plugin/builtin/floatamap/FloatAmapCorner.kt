/*
 * Draws the floating corner and switches its background between a light and a dark drawable,
 * following the color mode in FloatAmapCornerService. Mode 0 computes today's sunrise and sunset
 * from the saved latitude and longitude and compares them with the current clock time. Modes 1 and
 * 2 force light or dark. While attached, the view is registered with BusUtils, so the
 * "SUN_RISE_STATE_CHANGE" posts from the sunrise and sunset timer tasks recompute the background.
 */
package com.drarotia.launcher.service.plugin.builtin.floatamap

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.databinding.LayoutFloatAmapCornerBinding
import com.drarotia.launcher.service.system.log.AppLogService
import com.drarotia.launcherv4.R
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import app.files.SolarTimeCalc
import app.util.ui.loadResourceId

class FloatAmapCorner(context: App) : ConstraintLayout(context) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    val binding = LayoutFloatAmapCornerBinding.inflate(LayoutInflater.from(context), this, true)

    @BusUtils.Bus(tag = "SUN_RISE_STATE_CHANGE")
    fun onRefreshAmapCornerBg() {
        // A null value, before any load or set, counts as mode 0. Values other than 0, 1 and 2
        // leave the background unchanged.
        val state = FloatAmapCornerService.instance.colorModeAlias.value ?: 0
        when (state) {
            0 -> {
                val lat = SPUtils.getInstance().getString("lat") //纬度
                val lng = SPUtils.getInstance().getString("lng") //经度
                LogUtils.i("autoSetCornerBg-->lat=$lat,lng=$lng")
                AppLogService.instance.actionInfo.log("type_float_amap_corner", "lat=$lat,lng=$lng")
                // Without coordinates no sunrise can be computed, so this falls back to the light
                // background.
                if (lat.isBlank() || lng.isBlank()) {
                    AppLogService.instance.actionInfo.log("type_float_amap_corner", "没有获取到经纬度，展示白天的圆角")
                    binding.bg.loadResourceId(R.drawable.shape_float_amap_bg_light)
                    return
                }
                val cal = Calendar.getInstance()
                val hour = cal[Calendar.HOUR_OF_DAY]
                val minute = cal[Calendar.MINUTE]
                val curTimePair = hour to minute
                val sunrise = SolarTimeCalc.getSunrise(BigDecimal(lng.toDouble()), BigDecimal(lat.toDouble()), Date())
                val sunset = SolarTimeCalc.getSunset(BigDecimal(lng.toDouble()), BigDecimal(lat.toDouble()), Date())
                // If either time cannot be computed, the background keeps whatever it showed
                // before.
                if (sunrise == null || sunset == null) return
                // The times are split as "hour:minute", so "06:12" becomes 6*60+12 = 372 minutes.
                val sunriseSplit = sunrise.split(':')
                val sunsetSplit = sunset.split(':')
                val sunriseMinutes = (sunriseSplit[0].toInt() to sunriseSplit[1].toInt()).toMinutes()
                val sunsetMinutes = (sunsetSplit[0].toInt() to sunsetSplit[1].toInt()).toMinutes()
                val curTimeMinutes = curTimePair.toMinutes()
                LogUtils.i("sunrise=$sunrise,sunset=$sunset,curTimePair=$curTimePair")
                AppLogService.instance.actionInfo.log("type_float_amap_corner", "sunrise=$sunrise,sunset=$sunset,curTimePair=$curTimePair")
                // Daytime is half-open, from sunrise inclusive to sunset exclusive. With sunrise
                // 372 and sunset 1110 (18:30), 18:30 itself gives 1110, which is night.
                if (curTimeMinutes >= sunriseMinutes && curTimeMinutes < sunsetMinutes) {
                    LogUtils.i("autoSetCornerBg-->白天")
                    binding.bg.loadResourceId(R.drawable.shape_float_amap_bg_light)
                    AppLogService.instance.actionInfo.log("type_float_amap_corner", "autoSetCornerBg-->白天")
                } else {
                    LogUtils.i("autoSetCornerBg-->夜晚")
                    binding.bg.loadResourceId(R.drawable.shape_float_amap_bg_dark)
                    AppLogService.instance.actionInfo.log("type_float_amap_corner", "autoSetCornerBg-->夜晚")
                }
            }
            1 -> {
                binding.bg.loadResourceId(R.drawable.shape_float_amap_bg_light)
            }
            2 -> {
                binding.bg.loadResourceId(R.drawable.shape_float_amap_bg_dark)
            }
        }
    }

    /**
     * Minutes since midnight: (18, 30) gives 18*60+30 = 1110.
     */
    private fun Pair<Int, Int>.toMinutes(): Int {
        return this.first * 60 + this.second
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BusUtils.register(this)
        // Refreshes at once so the view is correct when shown, without waiting for the next bus
        // post.
        onRefreshAmapCornerBg()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering stops bus posts from reaching a view that is no longer on screen.
        BusUtils.unregister(this)
    }
}
