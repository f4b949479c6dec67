/*
 * Mutable settings for one portrait theme, mostly strings plus several nested setting objects, a
 * nullable pluginBg, and a Typeface held beside the font string.
 */
package com.drarotia.launcher.service.home.skin.bean

import android.graphics.Typeface
import androidx.annotation.Keep

@Keep
data class Theme1PortBean(
    var bg: String,
    var bgBlur: String,
    var font: String,
    var headFg: String,
    var navigator: Navigator,
    var pluginNotification: String,
    var pluginNotificationBg: String,
    var pinApp: PinApp,
    var pluginFg: PluginFg,
    var pluginBg: PluginBg?,
    var pluginMap: PluginMap,
    var pluginMusic: PluginMusic,
    var pluginWeather: String,
    var thirdAppFg: String,
    var floatBall: String,
    var fontTypeface: Typeface,
)
