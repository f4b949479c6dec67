/*
 * Gson model holding one singer name from the singer key, used in the artist lists.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QQMusicSinger(
    @Expose
    @SerializedName("singer")
    val singer: String = ""
)
