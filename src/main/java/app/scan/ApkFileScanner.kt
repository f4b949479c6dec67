/*
 * Collects APK files met during a directory walk and totals their size. scan takes each visited
 * file and keeps it when its path ends in .apk in any letter case. It reads the archive's package
 * data through the package manager and stores the entry only when its install type is 2 or 3,
 * together with the file's size on disk. computeTotalLength then adds those sizes onto
 * totalLength, and clear resets both. Calling computeTotalLength again without clear adds the same
 * sizes a second time.
 */
package app.scan

import android.content.pm.PackageManager
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.main.rubbish.utils.LocalApkFileInfo
import java.io.File
import java.util.ArrayList
import java.util.Locale

class ApkFileScanner : FileVisitor<LocalApkFileInfo> {
    private val packageManager = App.instance.packageManager
     val apkInfos = ArrayList<LocalApkFileInfo>()
    var totalLength = 0L
        private set

    override fun scan(file: File) {
        // Any exception while handling one file is dropped, so the caller's walk goes on with the
        // next file.
        try {
            if (file.absolutePath.lowercase(Locale.getDefault()).endsWith(".apk")) {
                val apkInfo = parseApkInfo(file.absolutePath)
                // parseApkInfo gives null for empty paths and unreadable archives, so those files
                // are skipped like any other type.
                if (apkInfo != null && (apkInfo.installType == 2 || apkInfo.installType == 3)) {
                    // parseApkInfo does not fill in the size, so it is set here before the entry
                    // is stored.
                    apkInfo.fileLength = file.length()
                    apkInfos.add(apkInfo)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun computeTotalLength() {
        if (apkInfos.size > 0) {
            for (info in apkInfos) {
                totalLength += info.fileLength
            }
        }
    }


    fun parseApkInfo(apkFilePath: String?): LocalApkFileInfo? {
        try {
            if (!TextUtils.isEmpty(apkFilePath)) {
                // getPackageArchiveInfo returns null when the archive cannot be parsed; the check
                // below then falls through to return null.
                val info = packageManager.getPackageArchiveInfo(apkFilePath!!, PackageManager.GET_ACTIVITIES)
                if (info?.applicationInfo != null) {
                    val localFileInfo = LocalApkFileInfo()
                    val applicationInfo = info.applicationInfo!!
                    applicationInfo.sourceDir = apkFilePath
                    applicationInfo.publicSourceDir = apkFilePath
                    localFileInfo.packageName = info.packageName
                    localFileInfo.path = apkFilePath
                    localFileInfo.versionName = info.versionName
                    localFileInfo.versionCode = info.versionCode
                    // doType works from the package manager, the package name and the versionCode;
                    // scan filters on the value it returns.
                    localFileInfo.installType = localFileInfo.doType(packageManager, localFileInfo.packageName, localFileInfo.versionCode)
                    return localFileInfo
                }
            }
        } catch (e: Exception) {
            // On any failure the path is logged and the method returns null.
            LogUtils.d("calvatix_error", "无法解析路径：" + apkFilePath)
        }
        return null
    }

    override fun clear() {
        apkInfos.clear()
        totalLength = 0
    }
}
