package com.drarotia.launcher.main.settings.launcher

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.IntentUtils
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcherv4.R

/** Auto play of the info news, stored by the service under "key_auto_play_state". */
var InfoNewsService.canAutoPlay: Boolean
    get() = autoPlayStateData.value ?: false
    set(value) {
        setAutoPlayState(value)
    }

/** The package of the chosen picture-in-picture map app, or null/empty when there is none. */
val PipMapManager.source: String?
    get() = getSourcePackage()

/**
 * Opens the chosen picture-in-picture map app so it can be set up, and returns the message to show.
 */
fun PipMapManager.launchPipMap(context: Context): String {
    val pkg = getSourcePackage()
    if (pkg.isNullOrBlank()) return context.getString(R.string.map_no_app)
    val intent = IntentUtils.getLaunchAppIntent(pkg)
        ?: return context.getString(R.string.router_open_error)
    return try {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        context.getString(R.string.app_download_run) + AppUtils.getAppName(pkg)
    } catch (e: Throwable) {
        e.printStackTrace()
        context.getString(R.string.router_open_error)
    }
}
