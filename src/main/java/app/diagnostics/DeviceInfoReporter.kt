/*
 * Gathers the app version, screen size, external storage usage, system RAM figures, the heap limit
 * and the analytics UMID into three text blocks, then hands them to LogFileWriter under the name
 * fo_device.txt. The storage reads and the RAM reads each sit in their own try block. A failure
 * there leaves empty strings, or false for the low-memory flag, in the report instead of aborting
 * it. Sizes are formatted by ConvertUtils.byte2FitMemorySize with precision 1.
 */
package app.diagnostics

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SDCardUtils
import com.efs.sdk.base.core.util.PackageUtil
import com.drarotia.launcher.App
import com.drarotia.launcher.service.system.log.LogFileWriter
import com.umeng.commonsdk.UMConfigure
import app.util.ui.getScreenHeight
import app.util.ui.getScreenWidth

class DeviceInfoReporter {
    fun writeDeviceInfo() {
        //版本信息
        val context = App.instance
        val appVersionCode = PackageUtil.getAppVersionCode(context)
        val appVersionName = PackageUtil.getAppVersionName(context)
        // For version name 1.2 and code 12 this gives versionName:1.2--versionCode12, with no
        // separator before the number.
        val appInfo = StringBuffer("versionName:")
            .append(appVersionName)
            .append("--versionCode").append(appVersionCode).toString()
        // For a 1080 by 1920 screen this reads screen:1080*1920.
        val screenInfo = StringBuffer("screen:").append(App.instance.getScreenWidth())
            .append("*").append(App.instance.getScreenHeight()).toString()

        var userMem = ""
        var totalSDCard = ""
        try {
            val sdCardTotalSize = SDCardUtils.getExternalTotalSize()
            val sdCardAvailable = SDCardUtils.getExternalAvailableSize()
            // Used space is total minus available, clamped at 0 so the result never goes negative.
            userMem = ConvertUtils.byte2FitMemorySize(
                (sdCardTotalSize - sdCardAvailable).coerceAtLeast(0), 1
            )
            // The nested try keeps the used-size string even if formatting the total fails.
            totalSDCard = try {
                ConvertUtils.byte2FitMemorySize(sdCardTotalSize, 1)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var memoryTotal = ""
        var memoryAvailable = ""
        var memoryLow = false
        try {
            val mActivityManager = context
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val mi = ActivityManager.MemoryInfo()
            mActivityManager.getMemoryInfo(mi)
            // ActivityManager.MemoryInfo.totalMem exists only from API 16, so older devices report
            // an empty total.
            memoryTotal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ConvertUtils.byte2FitMemorySize(mi.totalMem, 1)
            } else {
                ""
            }
            memoryAvailable = ConvertUtils.byte2FitMemorySize(mi.availMem, 1)
            memoryLow = mi.lowMemory
        } catch (throwable: Throwable) {
            // values read before the failure are kept, the rest stay at their defaults
        }

        // maxMemory is in bytes, so dividing by 1024 gives KB; for example, 268435456 bytes
        // becomes 262144.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        val umidStr = UMConfigure.getUMIDString(App.instance)
        val deviceInfo = StringBuffer("OS:").append("Android" + Build.VERSION.RELEASE).append("\n")
            .append("API Level" + Build.VERSION.SDK_INT).append("\n")
            .append("Brand:").append(Build.BRAND).append("\n")
            .append("Model:").append(Build.MODEL)
            .append("\n")
            .append("内存使用：").append(userMem)
            .append(" 总计：").append(totalSDCard)
            .append("\n")
            .append("运存总计：").append(memoryTotal).append(" 可用：")
            .append(memoryAvailable)
            .append("Max memory that the app can use: ").append((maxMemory.toString() + " KB"))
            .append(" isLowMemory:")
            .append(memoryLow)
            .append("\n")
            .append("umid:").append(umidStr)
            .append("\n")
            .toString()
        // All three blocks are passed in a single call, in version, screen and device order.
        LogFileWriter.writeFile("fo_device.txt", appInfo, screenInfo, deviceInfo)
    }
}
