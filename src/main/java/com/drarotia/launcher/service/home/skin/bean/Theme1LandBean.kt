/*
 * Mutable landscape theme configuration holding string values for backgrounds, fonts and plugins,
 * nested component beans, and a Typeface object.
 */
package com.drarotia.launcher.service.home.skin.bean

import android.graphics.Typeface
import androidx.annotation.Keep

@Keep
data class Theme1LandBean(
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
    var fontTypeface: Typeface
)
