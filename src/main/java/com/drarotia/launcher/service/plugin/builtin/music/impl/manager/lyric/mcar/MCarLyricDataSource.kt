/*
 * Fetches a track's lyric text from a remote service by posting the song name, singer, album,
 * duration and music app package as form fields. fetchLyric builds a Retrofit service for
 * MCarMusicInfoApi, calls getMusicInfo, and reads the reply, which Gson maps into MCarLyricSearch
 * with a nested MCarLyricSearchBean. The lrc field of that reply is Base64 text, which is decoded
 * into bytes and then into a string. A reply code other than 1 gives an empty string. Any
 * exception thrown along the way also gives an empty string.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.mcar

import app.network.ApiHost
import androidx.annotation.Keep
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.nio.charset.Charset
import app.network.NetworkClients.RetrofitFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 函数作用：MCar 歌词 API 数据源。
 */
class MCarLyricDataSource {

    /**
     * 函数作用：拉取 MCar 搜索结果并直接解析歌词文本。
     * @param name 歌曲名称
     * @param singer 歌手
     * @param albumName 专辑名
     * @param musicPackName 音乐应用包名
     * @param duration 时长
     * @return 歌词原文；缺失或出错时返回空字符串
     */
    suspend fun fetchLyric(
        name: String,
        singer: String,
        albumName: String,
        musicPackName: String,
        duration: Int
    ): String {
        // Network, JSON and decoding errors all end up in getOrElse, so this method returns a
        // string rather than throwing.
        return runCatching {
            LogUtils.i("request-->name=${name},singer=${singer},albumName=${albumName}," +
                    "duration=${duration},musicPackName=${musicPackName}")
            // A new service is created on every call, because this class caches no instance.
            val api = RetrofitFactory.createPlainService(MCarMusicInfoApi::class.java)
            // The full URL is built from ApiHost.baseUrl, and the method name and a versioncode of
            // 0 are always sent as fixed fields.
            val response = api.getMusicInfo(
                "${ApiHost.baseUrl}ashx/mcar.ashx",
                "get.music.info",
                0,
                musicPackName,
                name = name,
                singer = singer,
                albumName = albumName,
                duration = duration,
            )
            // Only code 1 counts as success. If lrc is empty, the decoded bytes and the resulting
            // string are also empty.
            if (response.code == 1) {
                val bytes = EncodeUtils.base64Decode(response.result.lrc)
                bytes.toString(Charset.defaultCharset())
            } else {
                ""
            }
        }.getOrElse {
            // The trace is printed and the same empty string as a non-1 code is returned.
            it.printStackTrace()
            ""
        }
    }

    @Keep
    data class MCarLyricSearch constructor(
        @SerializedName("code") @Expose val code: Int = 0,
        @SerializedName("message") @Expose val message: String = "",
        @SerializedName("result") @Expose val result: MCarLyricSearchBean
    )

    /**
     * Only lrc is read by fetchLyric.
     */
    @Keep
    data class MCarLyricSearchBean constructor(
        @SerializedName("img") @Expose val img: String = "",
        @SerializedName("lrc") @Expose val lrc: String = "",
        @SerializedName("key") @Expose val key: String = "",
        @SerializedName("key1") @Expose val key1: String = "",
    )

    /**
     * MCar 歌词搜索接口。
     */
    interface MCarMusicInfoApi {
        @FormUrlEncoded
        @POST
        suspend fun getMusicInfo(
            @Url url: String,
            @Field("method") method: String,
            @Field("versioncode") versionCode: Int,
            @Field("music_packname") musicPackName: String,
            @Field("name") name: String,
            @Field("singer") singer: String,
            @Field("albumName") albumName: String,
            @Field("duration") duration: Int
        ): MCarLyricSearch
    }
}
