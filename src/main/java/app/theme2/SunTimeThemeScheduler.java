/*
 * Sets the theme's night-mode flag by comparing the current local time with the sun times for a
 * latitude and longitude. The sun times and the current time are hour-minute pairs, compared hour
 * first and then minute.
 */
package app.theme2;

import com.drarotia.launcher.service.theme.ThemeService;

import java.util.Calendar;
import java.util.Timer;

import app.util.LauncherHelper;
import kotlin.Lazy;
import kotlin.Pair;

/**
 * 基于日出日落时间切换主题
 */
public final class SunTimeThemeScheduler {

    public static Timer dayTimer;
    public static Timer nightTimer;

    /**
     * 根据当前时间与日出日落时间设置主题模式
     * @param lat 纬度
     * @param lon 经度
     */
    public static void scheduleThemeSwitch(double lat, double lon) {
        // Each pair is read as (hour, minute) to match HOUR_OF_DAY and MINUTE below. The call with
        // true gives the sunrise time and the call with false gives sunset.
        Pair<Integer, Integer> sunriseTime = LauncherHelper.getSunTime(lat, lon, true);
        Pair<Integer, Integer> sunsetTime = LauncherHelper.getSunTime(lat, lon, false);

        Calendar calendar = Calendar.getInstance();
        Pair<Integer, Integer> now = new Pair<>(
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)
        );

        // 日出之后、日落之前传入 true，其余时间传入 false
        if (now.getFirst() <= sunriseTime.getFirst()) {
            // Within the sunrise hour, only minutes strictly past sunrise count. With sunrise at
            // 6:30, a time of 6:45 gives true, while 6:30 or 5:50 gives false.
            if (now.getFirst().intValue() == sunriseTime.getFirst().intValue() && now.getSecond() > sunriseTime.getSecond()) {
                ThemeService.Companion.getInstance().setNightMode(true);
            } else {
                ThemeService.Companion.getInstance().setNightMode(false);
            }
        } else if (now.getFirst() < sunsetTime.getFirst()
                || now.getFirst().intValue() == sunsetTime.getFirst().intValue() && now.getSecond() < sunsetTime.getSecond()) {
            // Reached for any time after the sunrise hour and before sunset, e.g. sunset 18:20 and
            // now 18:10. At exactly 18:20 or later, the else branch gives false.
            ThemeService.Companion.getInstance().setNightMode(true);
        } else {
            ThemeService.Companion.getInstance().setNightMode(false);
        }
    }


}
