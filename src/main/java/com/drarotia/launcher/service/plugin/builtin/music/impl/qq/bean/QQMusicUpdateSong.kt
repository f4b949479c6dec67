/*
 * Holds a song's title, artists, album and favourite flag, which Gson reads from the
 * "key_"-prefixed JSON fields; absent keys keep the empty or zero defaults.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QQMusicUpdateSong(
	@SerializedName("key_title")
	@Expose
	val title: String = "",

	@SerializedName("key_artist")
	@Expose
	val artist: List<QQMusicSinger> = ArrayList(),

	@SerializedName("key_album")
	@Expose
	val album: String = "",

	@SerializedName("key_is_fav")
	@Expose
	val isFav: Int = 0
)
