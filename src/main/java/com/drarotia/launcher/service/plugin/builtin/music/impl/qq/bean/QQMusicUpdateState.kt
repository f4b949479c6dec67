/*
 * Holds one playback update: state, current and total time, lyric, the song's title, artists and
 * album, album image URL and favourite flag, read by Gson from JSON. Because every parameter has a
 * default, Kotlin generates a no-argument constructor, so missing keys keep these defaults.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QQMusicUpdateState(
	@SerializedName("state")
	@Expose
	var state: Int = -1,

	@SerializedName("curr_time")
	@Expose
	var curTime: Int = 0,

	@SerializedName("total_time")
	@Expose
	var totalTime: Int = 0,

	@SerializedName("lyric")
	@Expose
	val lyric: String = "",

	@SerializedName("key_title")
	@Expose
	var title: String = "",

	@SerializedName("key_artist")
	@Expose
	var artist: List<QQMusicSinger> = ArrayList(),

	@SerializedName("key_album")
	@Expose
	var album: String = "",

	@SerializedName("album_url")
	@Expose
	var albumImgUrl: String = "",

	@SerializedName("key_is_fav")
	@Expose
	val isFav: Int = 0,

	var blueLyric: String = ""
)
