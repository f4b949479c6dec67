/*
 * A mutable record of theme settings: string values grouped by screen area and plugin, an integer
 * bgDark, a font name and a loaded fontTypeface.
 */
package com.drarotia.launcher.service.home.skin.bean

import android.graphics.Typeface

import androidx.annotation.Keep

@Keep
data class Theme2PortBean(
    var bg: String, var bgDark: Int, var bgBlur: String, var font: String,
    var headFg: String,

    var pluginMixBg: String,
    var pluginMixFg: String,
    var pluginMusicCover: String,

    var themeColor: String,

    var pluginMusicBg: String,
    var pluginMusicFg: String,

    var floatBall: String,

    var systemSettingBg: String,
    var systemSettingFg: String,
    var themeStoreBg: String,
    var themeStoreFg: String,
    var appStoreBg: String,
    var appStoreFg: String,
    var lightAppBg: String,
    var lightAppFg: String,
    var carServiceBg: String,
    var carServiceFg: String,
    var backSystemHomeBg: String,
    var backSystemHomeFg: String,
    var thirdAppFg: String,
    var fontTypeface: Typeface
)
