package com.drarotia.launcher.service.system.log

/**
 * Records the receiver string under the given type key.
 */
fun String.logWithType(type: String) {
    AppLogService.instance.actionInfo.record(type,this)
}

/**
 * Fixed type keys for video and wallpaper actions.
 */
fun String.logVideo(){
    AppLogService.instance.actionInfo.record("type_video", this)
}

fun String.logWallpaper(){
    AppLogService.instance.actionInfo.record("type_wallpaper_mine", this)
}
