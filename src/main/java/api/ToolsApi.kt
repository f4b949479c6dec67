/*
 * Retrofit endpoints for the almanac, weather, lyrics, news and app backup, share and restore;
 * each one suspends and returns a CallResult.
 */
package api

import com.sf.base.NewsOuterClass
import com.sf.base.Result
import com.sf.base.Tool
import com.sf.base.Weather
import com.sf.base.Wuxing
import com.sf.base.sfgj.Sfgj

import okhttp3.RequestBody

import net.garberix.CallResult

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ToolsApi {

    @GET("/tools/huangli")
    suspend fun getAlmanac(): CallResult<Wuxing.HuangLi, Result.BaseError>

    /**
     * The coordinates and uuid are passed as Strings, and any that is null is left out of the
     * query.
     */
    @GET("/tools/weather")
    suspend fun getWeather(
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("uuid") uuid: String?
    ): CallResult<Weather.WeatherInfo, Result.BaseError>

    /**
     * Every parameter, duration included, is a nullable String, and Retrofit omits any that is
     * null.
     */
    @GET("/tools/lyric")
    suspend fun getLyric(
        @Query("name") name: String?,
        @Query("author") author: String?,
        @Query("album") album: String?,
        @Query("duration") duration: String?,
        @Query("music_packname") musicPackname: String?
    ): CallResult<Tool.LyricInfo, Result.BaseError>

    @GET("/tools/news")
    suspend fun getNews(
        @Query("type") type: String?
    ): CallResult<NewsOuterClass.NewsList, Result.BaseError>

    @GET("/tools/apps/restore")
    suspend fun getRestoreApps(): CallResult<Sfgj.AppInfoList, Result.BaseError>

    /**
     * The packages go in the single form field pkgs, as in backupApps below.
     */
    @FormUrlEncoded
    @POST("/tools/apps/code-get")
    suspend fun getAppShareCode(
        @Field("pkgs") packages: String?
    ): CallResult<Sfgj.AppShare, Result.BaseError>

    @FormUrlEncoded
    @POST("/tools/apps/backup")
    suspend fun backupApps(
        @Field("pkgs") packages: String?
    ): CallResult<Result.BaseSuccess, Result.BaseError>

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root.
     */
    @POST("tools/lyric/upload")
    suspend fun uploadLyric(
        @Body body: RequestBody?
    ): CallResult<Result.BaseSuccess, Result.BaseError>

    @GET("/tools/apps/code-restore")
    suspend fun restoreAppsByCode(
        @Query("code") code: String?
    ): CallResult<Sfgj.AppInfoList, Result.BaseError>
}
