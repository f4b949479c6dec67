/*
 * Holds one theme's settings as a mutable data class: string values, mostly in background and
 * foreground pairs per entry, an Int for the background mask and a ready-built Typeface.
 */
package com.drarotia.launcher.service.home.skin.bean

import android.graphics.Typeface
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class; no parameter has a default and
 * none is nullable, so all 26 values must be supplied.
 */
@Keep
data class Theme2LandBean(
    var bg: String, //背景图
    var bgDark: Int, //背景遮罩
    var bgBlur: String, //背景模糊图
    var font: String,
    var headFg: String, //头部icon
    var pluginMixBg: String, //插件
    var pluginMixFg: String, //插件
    var pluginMusicCover: String, //插件
    var themeColor: String, //主题色
    var pluginMusicBg: String, //插件音乐
    var pluginMusicFg: String, //插件音乐
    var floatBall: String, //球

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
    var thirdAppFg: String, //第三方图标四个角

    var fontTypeface: Typeface,
)
