package api;

import com.sf.base.Result;
import com.sf.base.Theme;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import net.garberix.CallResult;

import retrofit2.http.Body;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;
import retrofit2.http.Field;
import retrofit2.http.Streaming;

/**
 * Every method except downloadFile resolves to a CallResult holding either the typed model or
 * Result.BaseError.
 */
public interface ThemeApi {
    @GET("/theme/detail")
    Object getThemeDetail(
            @Query("id") int id,
            Continuation<? super CallResult<Theme.ThemeGoodsDetail, Result.BaseError>> continuation
    );

    /**
     * All three int queries are always sent because primitives cannot be null, so topic_id=0 still
     * goes out.
     */
    @GET("/theme/list")
    Object getThemeList(
            @Query("page") int page,
            @Query("page_size") int page_size,
            @Query("topic_id") int topic_id,
            Continuation<? super CallResult<Theme.ThemeGoodsList, Result.BaseError>> continuation
    );

    @GET("/theme/new_count")
    Object getNewCount(
            Continuation<? super CallResult<Theme.NewCount, Result.BaseError>> continuation
    );

    /**
     * This returns the same CompressedPackageUrl model as trialTheme.
     */
    @POST("/theme/use/goods")
    Object useThemeGoods(
            @Body RequestBody body,
            Continuation<? super CallResult<Theme.CompressedPackageUrl, Result.BaseError>> continuation
    );

    @GET("/theme/plugin/user/list")
    Object getUserPluginList(
            Continuation<? super CallResult<Theme.UserThemePluginList, Result.BaseError>> continuation
    );

    @POST("/theme/plugin/user/add")
    Object addUserPlugin(
            @Body RequestBody body,
            Continuation<? super CallResult<Result.BaseSuccess, Result.BaseError>> continuation
    );

    @POST("/theme/mine/del")
    Object deleteMineTheme(
            @Body RequestBody body,
            Continuation<? super CallResult<Result.BaseSuccess, Result.BaseError>> continuation
    );

    /**
     * The size_w and size_h pair matches getThemePluginTypeList. The result uses the same
     * UserThemePluginList model as getUserPluginList.
     */
    @GET("/theme/plugin/list")
    Object getThemePluginList(
            @Query("type") int type,
            @Query("size_w") int size_w,
            @Query("size_h") int size_h,
            Continuation<? super CallResult<Theme.UserThemePluginList, Result.BaseError>> continuation
    );

    @GET("/theme/plugin/type/list")
    Object getThemePluginTypeList(
            @Query("size_w") int size_w,
            @Query("size_h") int size_h,
            Continuation<? super CallResult<Theme.ThemePluginTypeList, Result.BaseError>> continuation
    );

    @GET("/theme/topic/list")
    Object getTopicList(
            @Query("type") int type,
            Continuation<? super CallResult<Theme.TopicList, Result.BaseError>> continuation
    );

    /**
     * The goods_id and pay_scheme_id values are always sent, and the result is a PayUrl.
     */
    @GET("/theme/order/gen")
    Object genThemeOrder(
            @Query("goods_id") int goods_id,
            @Query("pay_scheme_id") int pay_scheme_id,
            Continuation<? super CallResult<Theme.PayUrl, Result.BaseError>> continuation
    );

    /**
     * The order_id is a String, so a null value is left out of the query entirely.
     */
    @GET("/theme/pay/status")
    Object getThemePayStatus(
            @Query("order_id") String order_id,
            Continuation<? super CallResult<Theme.PayStatus, Result.BaseError>> continuation
    );

    @GET("/theme/check_expired")
    Object getExpiredThemeList(
            Continuation<? super CallResult<Theme.ThemeExpiredList, Result.BaseError>> continuation
    );

    /**
     * The body stays unbuffered, so the caller must read and close the ResponseBody. The url
     * replaces the base URL, and the result is a raw Response whose status the caller checks.
     */
    @Streaming
    @GET
    Object downloadFile(
        @Url String url,
        Continuation<? super Response<ResponseBody>> continuation
    );

    @POST("/theme/plugin/user/del")
    Object deleteUserPlugin(@Body RequestBody body,
                            Continuation<? super CallResult<Result.BaseSuccess, Result.BaseError>> continuation);

    /**
     * The page and page_size values are always sent, even when zero.
     */
    @GET("/theme/order/list")
    Object getOrderList(@Query("page") int page, @Query("page_size") int page_size,
                        Continuation<? super CallResult<Theme.OrderList, Result.BaseError>> continuation);

    @GET("/theme/lock_screen/use/list")
    Object getLockScreenUseList(Continuation<? super CallResult<Theme.LockScreenUseList, Result.BaseError>> continuation);

    /**
     * The parameter goods_id is sent as the form field "id".
     */
    @FormUrlEncoded
    @POST("/theme/lock_screen/use")
    Object setLockScreenUse(@Field("id") int goods_id,
                            Continuation<? super CallResult<Result.BaseSuccess, Result.BaseError>> continuation);
    /**
     * This returns a CompressedPackageUrl, like useThemeGoods.
     */
    @POST("/theme/trial")
    Object trialTheme(@Body RequestBody body,
                      Continuation<? super CallResult<Theme.CompressedPackageUrl, Result.BaseError>> continuation);
}
