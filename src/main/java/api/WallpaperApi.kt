/*
 * Retrofit endpoints for wallpaper ratios, types and lists, for download, and for the mine lists
 * with add and delete; each suspends, and all but downloadWallpaper return a CallResult.
 */
package api

import com.sf.base.Result
import com.sf.base.Wallpapger

import okhttp3.ResponseBody

import retrofit2.Response

import net.garberix.CallResult

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import retrofit2.http.Streaming

interface WallpaperApi {
    @GET("/wallpaper/ratio")
    suspend fun getWallpaperRatios(): CallResult<Wallpapger.SFWallpaperRatioList, Result.BaseError>

    @GET("/wallpaper/type")
    suspend fun getWallpaperTypes(): CallResult<Wallpapger.SFWallpaperTypeList, Result.BaseError>

    /**
     * The Kotlin names differ from the query names: type is sent as hot, typeId as type and
     * categoryId as category; null values are left out, and page is always sent.
     */
    @GET("/wallpaper/v2/list")
    suspend fun getWallpapers(
        @Query("hot") type: String?,
        @Query("ratio") ratio: String?,
        @Query("type") typeId: String?,
        @Query("category") categoryId: String?,
        @Query("page") page: Int
    ): CallResult<Wallpapger.SFWallPapgerList, Result.BaseError>

    @Streaming
    @GET
    suspend fun downloadWallpaper(
        @Url url: String?
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/wallpaper/mine/add")
    suspend fun addMineWallpaper(
        @Field("wallpaper_id") wallpaperId: String?
    ): CallResult<Result.BaseSuccess, Result.BaseError>

    @FormUrlEncoded
    @POST("/wallpaper/mine/delete")
    suspend fun deleteMineWallpaper(
        @Field("wallpaper_id") wallpaperId: String?
    ): CallResult<Result.BaseSuccess, Result.BaseError>

    @GET("/wallpaper/mine/list")
    suspend fun getMineWallpapers(
        @Query("page") page: Int
    ): CallResult<Wallpapger.SFWallPapgerList, Result.BaseError>

    /**
     * The static and dynamic lists take a size query instead of a page, unlike getMineWallpapers.
     */
    @GET("/wallpaper/mine/static/list")
    suspend fun getMineStaticWallpapers(
        @Query("size") size: Int
    ): CallResult<Wallpapger.SFWallPapgerList, Result.BaseError>

    @GET("/wallpaper/mine/dynamic/list")
    suspend fun getMineDynamicWallpapers(
        @Query("size") size: Int
    ): CallResult<Wallpapger.SFWallPapgerList, Result.BaseError>

    /**
     * Uses the same /wallpaper/v2/list path as getWallpapers, keyed by topic_id with an optional
     * ratio.
     */
    @GET("/wallpaper/v2/list")
    suspend fun getTopicWallpapers(
        @Query("topic_id") topic_id: Int,
        @Query("page") page: Int,
        @Query("ratio") ratio: String?
    ): CallResult<Wallpapger.SFWallPapgerList, Result.BaseError>
}
