/*
 * Handles a click on a plugin's delete control. A custom-app container removes its app through
 * AppCustomService. Any other container deletes the plugin inside the block passed to
 * requireLoginFromView.
 */
package com.drarotia.launcher.main.home.plugins1

import android.view.View

import com.sf.base.Theme.UserThemePlugin
import com.drarotia.launcher.service.customapp.AppCustomService

import login.requireLoginFromView

class ConfigPluginDeleteListener(val container:ConfigPluginContainer,val plugin:UserThemePlugin):View.OnClickListener {
    override fun onClick(v: View) {
        if (container.isCustomApp) {
            val customAppId = container.customAppId
            // A custom-app container with a null id makes the click do nothing.
            if (customAppId != null) {
                AppCustomService.getInstance().removeCustomApp(customAppId)
            }
        } else {
            requireLoginFromView(v) { container.deletePlugin(plugin) }
        }
    }
}
