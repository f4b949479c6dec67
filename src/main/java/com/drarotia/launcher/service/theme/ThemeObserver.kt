/*
 * Acts on a configuration change only when uiMode differs from the last one seen. It then posts
 * the TAG_SYSTEM_UI_MODE_CHANGE bus event and has ThemeService flag a pending switch.
 */
package com.drarotia.launcher.service.theme

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.content.res.Resources
import android.util.Log
import com.blankj.utilcode.util.BusUtils

class ThemeObserver : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
        val newUiMode = newConfig.uiMode
        if (lastUiMode == newUiMode)
            return
        lastUiMode = newUiMode
        Log.i("cc", "onConfigurationChanged uiMode=${newUiMode}")
        BusUtils.post("TAG_SYSTEM_UI_MODE_CHANGE")
        ThemeService.instance.handleNightModeChange()
    }

    companion object {
        @Volatile
        var lastUiMode = Resources.getSystem().configuration.uiMode
    }

    override fun onLowMemory() {

    }
}
