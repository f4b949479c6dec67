package com.sf.base

import com.google.protobuf.CodedOutputStream
import com.sf.base.sfgj.Sfgj
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.protobuf.ProtoConverterFactory
import java.io.ByteArrayOutputStream

/**
 * Each API response file: bytes written field by field as the server sends them (field number -> value,
 * a list is a repeated field, a ByteArray a nested message), read back through the app's Retrofit
 * protobuf converter.
 */
class ProtoResponsesTest {
    private fun msg(vararg fields: Pair<Int, Any>): ByteArray {
        val bytes = ByteArrayOutputStream()
        val out = CodedOutputStream.newInstance(bytes)
        for ((number, value) in fields) for (v in (value as? List<*> ?: listOf(value))) when (v) {
            is String -> out.writeString(number, v)
            is ByteArray -> out.writeByteArray(number, v)
            is Boolean -> out.writeBool(number, v)
            is Int -> out.writeInt32(number, v)
            is Long -> out.writeInt64(number, v)
            is Float -> out.writeFloat(number, v)
        }
        out.flush()
        return bytes.toByteArray()
    }

    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()

    private inline fun <reified T> read(bytes: ByteArray): T =
        ProtoConverterFactory.create().responseBodyConverter(T::class.java, arrayOf(), retrofit)!!
            .convert(bytes.toResponseBody("application/x-protobuf".toMediaType())) as T

    @Test
    fun responsesReadThroughTheConverter() {
        val cases: List<Pair<() -> Any, Any>> = listOf(
            { read<Result.BaseError>(msg(1 to "token expired")).message } to "token expired",
            {
                read<Theme.ThemeGoodsDetail>(msg(1 to 12, 4 to msg(2 to "ann"), 6 to listOf(msg(3 to 990, 6 to 1, 7 to 3), msg(3 to 1990)), 7 to 1))
                    .run { listOf(id, stylistInfo.username, paySchemeList.map { it.price }, paySchemeList[0].type, isTrial) }
            } to listOf(12, "ann", listOf(990, 1990), 3, 1),
            {
                read<Wallpapger.SFWallPapgerList>(msg(1 to listOf(msg(1 to "w1", 2 to msg(1 to "https://x/1.jpg", 4 to "0xFF8800"), 3 to true), msg(1 to "w2"))))
                    .listList.map { listOf(it.id, it.image.url, it.image.avgColor, it.darkMode) }
            } to listOf(listOf("w1", "https://x/1.jpg", "0xFF8800", true), listOf("w2", "", "", false)),
            {
                read<Sfgj.AppInfoList>(msg(1 to msg(1 to "9", 4 to "com.a", 6 to 305L, 8 to 5_000_000_000L, 11 to listOf("s1", "s2"))))
                    .getApps(0).run { listOf(id, packageName, versionCode, fileSize, screenshotsList) }
            } to listOf("9", "com.a", 305L, 5_000_000_000L, listOf("s1", "s2")),
            { read<LightAppOuterClass.LightAppList>(msg(1 to msg(1 to "7", 6 to "https://l", 7 to "mobile"))).getApps(0).run { listOf(id, url, showMode) } } to listOf("7", "https://l", "mobile"),
            { read<NewsOuterClass.NewsList>(msg(1 to msg(1 to "t", 2 to "https://n", 3 to "12万", 4 to "热"))).getNews(0).run { listOf(title, url, views, label) } } to listOf("t", "https://n", "12万", "热"),
            {
                read<InfoNewsOuterClass.InfoNewsList>(msg(1 to msg(1 to "n1", 5 to "2", 8 to msg(1 to "w", 3 to "thumb"), 11 to 1700000000L)))
                    .getInfoNews(0).run { listOf(id, toType, wallpaper.urlThumnail, releaseTime) }
            } to listOf("n1", "2", "thumb", 1700000000L),
            { read<Wuxing.HuangLi>(msg(1 to "甲辰年冬月十五", 2 to "祭祀")).run { listOf(yinli, yi) } } to listOf("甲辰年冬月十五", "祭祀"),
            { read<User.UserInfo>(msg(1 to "5", 2 to "https://a", 4 to 3, 5 to 1700000000000L)).run { listOf(id, avatar, unreadMsgCount, backupTime) } } to listOf("5", "https://a", 3, 1700000000000L),
            {
                read<Weather.WeatherInfo>(msg(1 to "海淀", 2 to "21", 4 to 3, 5 to msg(1 to "18.5", 2 to "28.6")))
                    .run { listOf(city, temperature, weatherTypeValue, getForecast(0).temperatureHigh) }
            } to listOf("海淀", "21", 3, "28.6"),
            { read<Inbox.InboxMessageList>(msg(1 to msg(1 to "m1", 5 to 1700000000L, 6 to true))).getMessages(0).run { listOf(id, createTime, read) } } to listOf("m1", 1700000000L, true),
            { read<Ai.AIChatResponse>(msg(1 to 1, 2 to msg(1 to "com.a"))).run { listOf(type, lanunchData.packageName) } } to listOf(Ai.AICmdType.LanunchApp, "com.a"),
            { read<Upgrade.AppUpgrade>(msg(2 to 120L, 3 to "https://u/a.apk", 5 to true, 7 to 2048L)).run { listOf(versionCode, downloadUrl, forceUpdate, size) } } to listOf(120L, "https://u/a.apk", true, 2048L),
        )
        for ((actual, expected) in cases) assertEquals(expected, actual())
    }
}
