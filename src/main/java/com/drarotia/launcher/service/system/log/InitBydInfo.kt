package com.drarotia.launcher.service.system.log

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.diagnostics.BydInfo
import app.util.ui.PackageVersion
import com.drarotia.launcher.App

/**
 * Lists installed packages whose name contains "byd", matched case-sensitively, and writes each
 * one's name, version name and version code to fo_byd.txt. The listing starts with a header line
 * and adds one bracketed line per match, so with no match the file holds only the header.
 */
fun BydInfo.initBydInfo() {
    val packageManager = App.instance.packageManager

    // GET_PERMISSIONS also fills in each package's requested permissions, although only the name
    // and version fields are read below.
    val packages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)
    val sb = StringBuffer("---packages list---")
    var filterInfos = ArrayList<PackageInfo>()
    packages.forEach {
        if (it.packageName.contains("byd")) {
            filterInfos.add(it)
        }
    }
    filterInfos.forEach {
        sb.append("\n[packageName:${it.packageName} ")
        sb.append("versionName:${it.versionName} ")
        sb.append("versionCode:${PackageVersion.getVersionCode(it)}]")
    }

    LogFileWriter.writeFile("fo_byd.txt", sb.toString())
}
