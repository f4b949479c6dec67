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
