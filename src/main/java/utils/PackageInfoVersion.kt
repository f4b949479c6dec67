package utils

import android.content.pm.PackageInfo
import app.util.ui.PackageVersion

/** The installed version code, read the way each API level provides it. */
fun PackageInfo.versionCodeCompat(): Long = PackageVersion.getVersionCode(this)
