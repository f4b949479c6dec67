/*
 * Looks up lyrics for a song by title and singer, and returns LRC text or an empty string. It
 * searches the lyrics endpoint with a combined keyword, keeps candidates whose names match the
 * inputs, and downloads the first match using its id and accesskey. It then base64-decodes the
 * returned content. The Retrofit interface takes the full URL on each call, and the data classes
 * map the JSON replies.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.kugou

import app.network.ApiHost
import androidx.annotation.Keep
import com.blankj.utilcode.util.EncodeUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.nio.charset.Charset
import app.network.NetworkClients
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

class KugouLyricDataSource {
    companion object {
        /**
         * This is a getter, so it is rebuilt from the current ApiHost.baseUrl on every access.
         */
        private val API_URL get() = "${ApiHost.baseUrl}lyrics"
    }

    /**
     * 根据歌曲名和歌手名获取歌词
     */
    suspend fun fetchLyric(song: String, singer: String): String {
        try {
            val server = NetworkClients.RetrofitFactory.createPlainService(KugouLyricService::class.java)
            // 歌词搜索信息
            var keyWord = song
            if (singer.isNotEmpty()) {
                // For example, song "A" and singer "B" give the keyword "A-B", and an empty singer
                // leaves just "A".
                keyWord += "-$singer"
            }

            val lyricSearch = server.searchLyric(
                "${API_URL}/search", mapOf(
                    "ver" to "1",
                    "man" to "yes",
                    "client" to "pc",
                    "keyword" to keyWord
                )
            )
            // A non-200 status or an empty candidate list ends the lookup quietly with "".
            if (lyricSearch.status != 200 || lyricSearch.candidates.isEmpty()) return ""

            // A singer such as "X/Y" becomes "X、Y" before the containment checks below.
            val filterSinger = singer.replace('/', '、')

            // A candidate is kept when the names contain each other in either direction, or with
            // song and singer swapped. A candidate with an empty song or singer field passes these
            // checks, because contains("") is true.
            val searchAccesskey = lyricSearch.candidates.filter {
                (song.contains(it.song) && filterSinger.contains(it.singer))
                        || (song.contains(it.singer) && filterSinger.contains(it.song))
                        || (it.song.contains(song) && it.singer.contains(filterSinger))
                        || (it.singer.contains(song) && it.song.contains(filterSinger))
            }

            // 下载歌词
            if (searchAccesskey.isEmpty()) return ""
            // The first surviving candidate is used, in the order the server returned them.
            val lrcAccesskey = searchAccesskey[0]
            val lyricDownload = server.downloadLyric(
                "${API_URL}/download", mapOf(
                    "ver" to "1",
                    "client" to "pc",
                    "id" to lrcAccesskey.id,
                    "accesskey" to lrcAccesskey.accesskey,
                    "charset" to "utf8",
                    "fmt" to "lrc"
                )
            )
            if (lyricDownload.status != 200 || lyricDownload.fmt != "lrc") return ""

            // The content is base64, and the decoded bytes are read with the platform default
            // charset.
            return String(EncodeUtils.base64Decode(lyricDownload.content), Charset.defaultCharset())
        } catch (throwable: Throwable) {
            // Any failure, whether network, parsing or decoding, is logged and turned into "".
            throwable.printStackTrace()
            return ""
        }
    }

    interface KugouLyricService {
        @GET
        suspend fun searchLyric(
            @Url url: String,
            @QueryMap params: Map<String, String>,
        ): KugouLyricSearch

        @GET
        suspend fun downloadLyric(
            @Url url: String,
            @QueryMap params: Map<String, String>,
        ): KugouLyricDownload
    }


    @Keep
    data class KugouLyricSearch(
        @Expose @SerializedName("status") val status: Int = 0,
        @Expose @SerializedName("candidates") val candidates: MutableList<KugouLyricSearchAccesskey> = mutableListOf()
    )

    @Keep
    data class KugouLyricSearchAccesskey(
        @Expose @SerializedName("accesskey") val accesskey: String = "",
        @Expose @SerializedName("id") val id: String = "",
        @Expose @SerializedName("singer") val singer: String = "",
        @Expose @SerializedName("song") val song: String = "",
    )

    @Keep
    data class KugouLyricDownload(
        @Expose @SerializedName("status") val status: Int = 0,
        @Expose @SerializedName("content") val content: String = "",
        @Expose @SerializedName("fmt") val fmt: String = ""
    )
}
