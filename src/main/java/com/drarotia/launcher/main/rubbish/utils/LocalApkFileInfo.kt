/*
 * Holds the details of an APK file, such as package, version, path, label, icon and size. doType
 * classifies the file against the installed package and returns one of the install-state constants
 * defined in the companion.
 */
package com.drarotia.launcher.main.rubbish.utils

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import java.io.Serializable

class LocalApkFileInfo() : Serializable {

    companion object {
        private const val serialVersionUID = 7903012570333761682L
        const val INSTALLED_UPDATE = 1
        const val INSTALLED = 2
        const val UNINSTALLED = 0
        const val INSTALLED_BEFORE = 3
    }

    var mIconUrl: String? = null
    var packageName: String? = null
    var versionCode: Int = 0
    var path: String? = null
    var apkDownUrl: String? = null
    var apkIcon: Drawable? = null
    var apkLabel: String? = null
    var versionName: String? = null
    var installType = 0
    var functionText: String? = null
    var fileLength: Long = 0

    /**
     * Fills the three identifying fields; every other field keeps its default of null or 0.
     */
    constructor(packageName: String?, versionCode: Int, path: String?) : this() {
        this.packageName = packageName
        this.versionCode = versionCode
        this.path = path

    }

    override fun toString(): String {
        return (" apk_label " + apkLabel
                + " packageName " + packageName + " versionName " + versionName
                + " path " + path + " versionCode " + versionCode + " apkDownUrl "
                + apkDownUrl + " installType " +

                installType + " functionText " + functionText + " fileLength " + fileLength)
    }

    /**
     * Compares the file's version code with the installed one. For example, file 12 against
     * installed 10 gives INSTALLED_UPDATE, 10 against 12 gives INSTALLED_BEFORE, and equal codes
     * give INSTALLED. It only returns the state and does not set installType.
     */
    fun doType(pm: PackageManager, pkg: String?, filever: Int): Int {
        try {
            // A null pkg or a package that is not installed throws here; both cases are swallowed
            // below and end as UNINSTALLED.
            val info = pm.getPackageInfo(pkg!!, 0)
            val appver = info.versionCode
            val appPkg = info.packageName
            if (pkg == appPkg) {
                if (filever == appver) {
                    return INSTALLED
                } else if (filever > appver) {
                    return INSTALLED_UPDATE
                } else if (filever < appver) {
                    return INSTALLED_BEFORE
                }
            } else {
                return UNINSTALLED
            }
        } catch (e: Exception) {
        } catch (e: Error) {
        }

        return UNINSTALLED
    }
}
