/*
 * Retrofit endpoints for searching, listing, ranking, recommending and describing apps; every
 * method suspends, and all but getAppActivity wrap the body in a CallResult with Result.BaseError.
 */
package api

import com.sf.base.Result
import com.sf.base.sfgj.Sfgj

import okhttp3.ResponseBody

import retrofit2.Response

import net.garberix.CallResult

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AppApi {

    /**
     * 搜索应用
     * @param title 搜索关键字
     * @param page 页码
     */
    @GET("/app/list")
    suspend fun searchApps(
        @Query("type") type: String?,
        @Query("page") page: Int,
        @Query("title") title: String?
    ): CallResult<Sfgj.AppInfoList, Result.BaseError>

    /**
     * 根据包名获取应用详情
     * 通过应用的包名查询应用信息
     * @param package_name 应用包名
     */
    @GET("/app/detail")
    suspend fun getAppDetailByPackage(
        @Query("package_name") package_name: String?
    ): CallResult<Sfgj.AppInfo, Result.BaseError>

    /**
     * 获取相关应用
     * @param app_id 基准应用ID
     */
    @GET("/app/related")
    suspend fun getRelatedApps(
        @Query("app_id") app_id: String?
    ): CallResult<Sfgj.AppInfoList, Result.BaseError>

    /**
     * Returns the raw Retrofit Response, so the caller reads the HTTP status and the unparsed body
     * itself and must close that body.
     */
    @GET("/app/v2/activity")
    @Headers("Accept: application/json,Content-Type: application/json")
    suspend fun getAppActivity(): Response<ResponseBody>

    /**
     * Every package goes in the one form field pkgs as a single string, and a null value drops the
     * field.
     */
    @FormUrlEncoded
    @POST("/app/list_by_pkgs")
    suspend fun getAppsByPackages(
        @Field("pkgs") packages: String?
    ): CallResult<Sfgj.AppInfoList, Result.BaseError>

    @GET("/app/tops")
    suspend fun getHotApps(): CallResult<Sfgj.HotApps, Result.BaseError>

    @GET("/app/recommend")
    suspend fun getRecommendedApps(
        @Query("type") type: String?
    ): CallResult<Sfgj.AppRecommendList, Result.BaseError>

    /**
     * Uses the same /app/list path as searchApps but sends order instead of title; page is an Int,
     * so it is always sent.
     */
    @GET("/app/list")
    suspend fun getAppsByOrder(
        @Query("type") type: String?,
        @Query("page") page: Int,
        @Query("order") order: String?
    ): CallResult<Sfgj.AppInfoList, Result.BaseError>

    /**
     * Uses the same /app/detail path as getAppDetailByPackage, keyed by app_id instead of
     * package_name.
     */
    @GET("/app/detail")
    suspend fun getAppDetail(
        @Query("app_id") appId: String?
    ): CallResult<Sfgj.AppInfo, Result.BaseError>

    @GET("/app/ranking")
    suspend fun getAppRanking(): CallResult<Sfgj.AppRankingList, Result.BaseError>
}
