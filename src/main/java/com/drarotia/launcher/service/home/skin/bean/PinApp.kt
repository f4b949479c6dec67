/*
 * Keep-annotated data holder with seven mutable String fields for pinned entries, such as app
 * store and system setting.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class PinApp(
    var carService: String,
    var lightApp: String,
    var localApp: String,
    var wallpaper: String,
    var appStore: String,
    var systemSetting: String,
    var backSystemHome: String
)
