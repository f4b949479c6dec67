/*
 * Builds the app's storage directory paths once, on first use. Most are rooted under a common
 * folder in the app cache, and a current wallpaper directory can be changed.
 */
package app.storage

import android.os.Environment
import com.drarotia.launcher.App
import java.io.File

object StoragePaths {
    private val sep = File.separator
    @JvmField
    val commonDir = (App.instance.externalCacheDir ?: App.instance.cacheDir).path.removeSuffix(sep) + "${sep}common"
    val logDir = "${commonDir}${sep}app_log"
    val themeDir = "${commonDir}${sep}theme"
    /**
     * Lies in public DCIM storage, not under commonDir.
     */
    val dcimDir = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path}/Buding"
    val wallpaperDir = "${commonDir}${sep}wallpaper"
    /**
     * Starts as wallpaperDir until setCurrentWallpaperDir is called.
     */
    var currentWallpaperDir = wallpaperDir
        private set

    fun setCurrentWallpaperDir(dir: String) {
        currentWallpaperDir = dir
    }
}
