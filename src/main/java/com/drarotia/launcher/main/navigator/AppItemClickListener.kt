/*
 * Handles a click on one custom app icon in the navigator bar: an item carrying a uri is routed
 * through Router, and any other item records a usage in the app history and launches its package.
 */
package com.drarotia.launcher.main.navigator

import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import click.ClickGuard
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import launch.launchApp

class AppItemClickListener(
    private val info: LocalAppInfo,
    private val imageView: AppCompatImageView
) : View.OnClickListener {
    
    private val launchDirectly: Boolean = true
    
    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        // A non-empty uri takes priority over the package, so no usage is recorded for routed
        // items.
        if (info.uri.isNotEmpty()) {
            Router.openOrPopBackFromView(v, info.uri)
        } else {
            // Usage is saved before the launch, so it is already recorded even if launchApp
            // throws.
            AppHistoryService.getInstance().saveUsage(info.pkg)
            
            if (launchDirectly) {
                launchApp(info.pkg)
            } else {
                Router.openOrPopBack(
                    imageView.context,
                    Uri.parse("drarotia://launcher/app")
                        .buildUpon()
                        .appendQueryParameter("package_name", info.pkg)
                        .toString()
                )
            }
        }
    }
    
}
