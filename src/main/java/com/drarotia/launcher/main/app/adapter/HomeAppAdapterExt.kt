package com.drarotia.launcher.main.app.adapter

import app.util.isPackageInstalled
import com.drarotia.launcher.service.local.LocalAppService

/** Asks the package manager, so an app installed since the last scan counts too. */
fun LocalAppService.isAppInstalled(pkg: String): Boolean = pkg.isPackageInstalled()
