package app.launch

import android.app.ActivityManager
import android.content.Context

object MemoryUtils {

    /**
     * Packages the memory clean never stops: the system UI and telephony/Bluetooth services the
     * car depends on, and the navigation app that may be guiding the driver.
     */
    @JvmField
    val whitelist: List<String> = listOf(
        "android",
        "com.android.systemui",
        "com.android.phone",
        "com.android.bluetooth",
        "com.autonavi.amapauto"
    )

    /** The device's total RAM in bytes, or 0 when the activity manager is not available. */
    @JvmStatic
    fun totalMemory(context: Context): Long {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return 0L
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return info.totalMem
    }
}
