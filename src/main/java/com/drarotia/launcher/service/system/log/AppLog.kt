/*
 * Top-level helpers pass a message to the shared AppLogService action log under a type key; the
 * video and wallpaper helpers use a fixed key.
 */
package com.drarotia.launcher.service.system.log

fun String.logWithType(type: String) {
    AppLogService.instance.actionInfo.log(type,this)
}

/**
 * The JvmName keeps this two-string function from clashing on the JVM with the extension above,
 * which takes the same two strings.
 */
@JvmName("logWithTypeOf")
fun logWithType(msg: String, type: String) = msg.logWithType(type)

fun String.logVideo(){
    AppLogService.instance.actionInfo.log("type_video", this)
}

@JvmName("logVideoOf")
fun logVideo(msg: String){
    AppLogService.instance.actionInfo.log("type_video", msg)
}

fun logWallpaper(msg: String){
    AppLogService.instance.actionInfo.log("type_wallpaper_mine", msg)
}
