package app.util

import android.content.pm.PackageManager
import com.drarotia.launcher.App

fun String.isPackageInstalled(): Boolean {
    if ( isEmpty()) return false
    return try {
        App.instance.packageManager.getPackageInfo(this, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    } != null
}

/** [isPackageInstalled] in the static form callers use (`PackageUtils.isPackageInstalled(pkg)`). */
object PackageUtils {

    /** Like an empty name, a null one (no source chosen yet) is not installed. */
    @JvmStatic
    fun isPackageInstalled(packageName: String?): Boolean = packageName?.isPackageInstalled() ?: false
}
