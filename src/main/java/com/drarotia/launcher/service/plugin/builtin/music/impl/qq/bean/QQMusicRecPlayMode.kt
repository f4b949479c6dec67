/*
 * Gson model reading the integer play_mode key; it stays 0 when the key is absent.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QQMusicRecPlayMode(
    @Expose
    @SerializedName("play_mode")
    val playMode: Int = 0
)
