/*
 * Launches apps by package name, treating two special names separately, and formats distances and
 * durations into localized strings with unit labels from string resources. When asked to return
 * home, openApp uses getHomeComponent to find the system home activity; the two formatters stand
 * alone.
 */
package app.launch

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import app.main.FeatureFlags
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NumberUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcher.service.system.log.logWithType
import com.drarotia.launcher.service.update.SystemAppManager
import com.drarotia.launcherv4.R

fun openApp(pkgName: String) {
    // This sentinel is not a real package: the code starts the home activity of the first system
    // app that answers HOME instead, and any failure is only logged.
    if (pkgName.equals("local_app_sf_back_home_launcher")) {
        logWithType("返回系统桌面", "type_custom_app")
        try {
            val i = Intent(Intent.ACTION_MAIN)
            i.component = App.instance.getHomeComponent()
            i.addCategory(Intent.CATEGORY_LAUNCHER)
            // NEW_TASK lets the start succeed from a context that is not an activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            ActivityUtils.startActivity(i)
        } catch (e: Throwable) {
            e.printStackTrace()
            logWithType("return system launcher error $e", "type_custom_app")
        }
        return
    }
    // This second special name goes to SystemAppManager.launchAudiobookApp instead of
    // AppUtils.launchApp.
    if (pkgName.equals("com.buding.listener")) {
        logWithType("打开布丁听书", "type_custom_app")
        SystemAppManager.launchAudiobookApp()
        return
    }
    logWithType("app open...", "type_custom_app")
    // Opening the package that the map source comes from turns the picture-in-picture map flag off
    // before launch.
    if (pkgName == PipMapManager.instance.getSourcePackage()) {
        FeatureFlags.pipMapEnabled = false
    }
    AppUtils.launchApp(pkgName)
}

fun App?.getHomeComponent(): ComponentName? {
    // A null receiver or a failed query gives null, so the intent then carries no explicit
    // component.
    if (this == null) return null
    return try {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        val resolveInfos = packageManager.queryIntentActivities(intent, 0)
        // Home activity of the first system app that answers the HOME intent
        val info = resolveInfos.firstOrNull { resolveInfo ->
            (resolveInfo.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
        }
        val activityInfo = info?.activityInfo
        val applicationInfo = activityInfo?.applicationInfo
        val packageName = applicationInfo?.packageName
        if (info != null && activityInfo != null && applicationInfo != null && packageName != null) ComponentName(
            packageName,
            activityInfo.name
        ) else null
    } catch (t: Throwable) {
        null
    }
}

fun formatDistance(distance: Int, context: Context): String {
    // Examples: 0 or below gives ""; 850 gives mil with "850"; 3000 gives km with "3"; 2500 gives
    // km with 2.5 to one decimal.
    return if (distance <= 0) "" else if (distance < 1000) context.getString(
        R.string.mil,
        distance.toString()
    ) else if (distance % 1000 == 0) context.getString(
        R.string.km,
        (distance / 1000).toString()
    ) else context.getString(
        R.string.km,
        NumberUtils.format(distance / 1000.0f, 1).toString()
    )
}

fun formatDuration(context: Context, second: Long): String {
    val day = second / (24 * 3600)
    val hour = second % (24 * 3600) / 3600
    var minute = second % 3600 / 60
    val segment = second % 60
    // Leftover seconds count as a minute only when the minute field is zero: 45 gives 1 minute and
    // 3645 gives 1 hour 1 minute, but 125 stays 2 minutes.
    if (segment > 0 && minute <= 0) ++minute
    val result = StringBuilder()
    if (day > 0) {
        result.append(day).append(context.getString(R.string.day))
    }
    if (hour > 0) {
        result.append(hour).append(context.getString(R.string.hour))
    }
    if (minute > 0) {
        result.append(minute).append(context.getString(R.string.minute))
    }
    // An input of 0 seconds returns an empty string.
    return result.toString()
}
