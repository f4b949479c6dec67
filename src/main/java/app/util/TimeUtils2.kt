/*
 * Time and launch helpers. It formats minute counts as HH:MM and builds theme keys from a tag, the
 * current home theme name and the screen orientation. It maps a timestamp's hour or weekday to a
 * label string, and opens the air-conditioning app whose package name is stored in preferences.
 */
package app.util

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.system.log.logWithType
import java.util.Calendar


object TimeUtils2 {


    /**
     * Pads each part to two digits and does not wrap at 24. For example, 125 gives "02:05" and
     * 1500 gives "25:00".
     */
    fun formatMinutes(minutes: Int): String {
        val hours = minutes / 60
        val remainingMinutes = minutes % 60
        val formattedHours = if (hours < 10) "0$hours" else "$hours"
        val formattedMinutes = if (remainingMinutes < 10) "0$remainingMinutes" else "$remainingMinutes"
        return "$formattedHours:$formattedMinutes"
    }

    fun getThemeKey(tag:String): String{
        val homeUITheme = HomeThemeService.instance.getThemeName()
        val orientation = if (ScreenUtils.isLandscape()) "land" else "port"
        // For example, tag "clock" with theme T in landscape gives "clock_T_land". The key changes
        // when the theme or orientation changes.
        return "${tag}_${homeUITheme}_${orientation}"
    }

    fun getDayPeriod(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        calendar.get(Calendar.HOUR_OF_DAY)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // HOUR_OF_DAY runs from 0 to 23, so every hour falls into one of the six ranges, and 24 in
        // the last range is never reached.
        val msg = when (hour) {
            in 0..5 -> ""
            in 6..7-> ""
            in 8..11 -> ""
            in 12..12 -> ""
            in 13..16 -> ""
            in 17..24 -> ""
            else -> ""
        }
        return msg
    }

    fun getWeekdayName(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // Each DAY_OF_WEEK constant maps to its own label, so the else branch is only a fallback.
        val msg = when (dayOfWeek) {
            Calendar.MONDAY -> ""
            Calendar.TUESDAY -> ""
            Calendar.WEDNESDAY -> ""
            Calendar.THURSDAY -> ""
            Calendar.FRIDAY -> ""
            Calendar.SATURDAY -> ""
            Calendar.SUNDAY -> ""
            else -> ""
        }
        return msg

    }

    fun launchAirConditioner(context: Context){
        val packageName = SPUtils.getInstance().getString("key_air_package_name")
        // Nothing happens when no package name is stored.
        if (packageName == null || packageName.isEmpty()){
            return
        }

        // One specific package is opened through a custom intent action. FLAG_ACTIVITY_NEW_TASK is
        // needed because the context may not be an Activity. If startActivity fails, the app is
        // launched by package name instead.
        if ("com.byd.airconditioning" == packageName){
            runCatching {
                val intent = Intent("OPEN_AIR_CONDITIONING")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                "打开BYD空调控制界面成功".logWithType("")
            }.onFailure {
                AppUtils.launchApp(packageName)
            }
        }else{
            // For other packages a launch failure is swallowed by runCatching.
            runCatching {
                AppUtils.launchApp(packageName)
            }
        }
    }

}
