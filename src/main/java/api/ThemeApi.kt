/*
 * Retrofit endpoints for theme goods, theme plugins, topics, orders and payment, lock-screen use
 * and file download; every method suspends, and all but downloadFile return a CallResult.
 */
package api

import com.sf.base.Result
import com.sf.base.Theme

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

import net.garberix.CallResult

import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import retrofit2.http.Field
import retrofit2.http.Streaming

interface ThemeApi {
    @GET("/theme/detail")
    suspend fun getThemeDetail(
        @Query("id") id: Int
    ): CallResult<Theme.ThemeGoodsDetail, Result.BaseError>

    /**
     * Paging uses page and page_size together; both are Ints, so both are always sent, along with
     * topic_id.
     */
    @GET("/theme/list")
    suspend fun getThemeList(
        @Query("page") page: Int,
        @Query("page_size") page_size: Int,
        @Query("topic_id") topic_id: Int
    ): CallResult<Theme.ThemeGoodsList, Result.BaseError>

    @GET("/theme/new_count")
    suspend fun getNewCount(): CallResult<Theme.NewCount, Result.BaseError>

    /**
     * The RequestBody is sent as given, with its own content type, and Retrofit throws on a null
     * body instead of sending an empty one.
     */
    @POST("/theme/use/goods")
    suspend fun useThemeGoods(
        @Body body: RequestBody?
    ): CallResult<Theme.CompressedPackageUrl, Result.BaseError>

    @GET("/theme/plugin/user/list")
    suspend fun getUserPluginList(): CallResult<Theme.UserThemePluginList, Result.BaseError>

    @POST("/theme/plugin/user/add")
    suspend fun addUserPlugin(
        @Body body: RequestBody?
    ): CallResult<Result.BaseSuccess, Result.BaseError>

    @POST("/theme/mine/del")
    suspend fun deleteMineTheme(
        @Body body: RequestBody?
    ): CallResult<Result.BaseSuccess, Result.BaseError>

    /**
     * size_w and size_h are sent as Int queries here and in getThemePluginTypeList.
     */
    @GET("/theme/plugin/list")
    suspend fun getThemePluginList(
        @Query("type") type: Int,
        @Query("size_w") size_w: Int,
        @Query("size_h") size_h: Int
    ): CallResult<Theme.UserThemePluginList, Result.BaseError>

    @GET("/theme/plugin/type/list")
    suspend fun getThemePluginTypeList(
        @Query("size_w") size_w: Int,
        @Query("size_h") size_h: Int
    ): CallResult<Theme.ThemePluginTypeList, Result.BaseError>

    @GET("/theme/topic/list")
    suspend fun getTopicList(
        @Query("type") type: Int
    ): CallResult<Theme.TopicList, Result.BaseError>

    /**
     * Returns a PayUrl for a goods and pay scheme pair; the order id that getThemePayStatus takes
     * is a String, unlike these Int ids.
     */
    @GET("/theme/order/gen")
    suspend fun genThemeOrder(
        @Query("goods_id") goods_id: Int,
        @Query("pay_scheme_id") pay_scheme_id: Int
    ): CallResult<Theme.PayUrl, Result.BaseError>

    @GET("/theme/pay/status")
    suspend fun getThemePayStatus(
        @Query("order_id") order_id: String?
    ): CallResult<Theme.PayStatus, Result.BaseError>

    @GET("/theme/check_expired")
    suspend fun getExpiredThemeList(): CallResult<Theme.ThemeExpiredList, Result.BaseError>

    @Streaming
    @GET
    suspend fun downloadFile(
        @Url url: String?
    ): Response<ResponseBody>

    @POST("/theme/plugin/user/del")
    suspend fun deleteUserPlugin(
        @Body body: RequestBody?
    ): CallResult<Result.BaseSuccess, Result.BaseError>

    @GET("/theme/order/list")
    suspend fun getOrderList(
        @Query("page") page: Int,
        @Query("page_size") page_size: Int
    ): CallResult<Theme.OrderList, Result.BaseError>

    @GET("/theme/lock_screen/use/list")
    suspend fun getLockScreenUseList(): CallResult<Theme.LockScreenUseList, Result.BaseError>

    /**
     * The Kotlin parameter goods_id is sent as the form field id.
     */
    @FormUrlEncoded
    @POST("/theme/lock_screen/use")
    suspend fun setLockScreenUse(
        @Field("id") goods_id: Int
    ): CallResult<Result.BaseSuccess, Result.BaseError>
    /**
     * Like useThemeGoods, this answers with a CompressedPackageUrl for the posted body.
     */
    @POST("/theme/trial")
    suspend fun trialTheme(
        @Body body: RequestBody?
    ): CallResult<Theme.CompressedPackageUrl, Result.BaseError>
}
