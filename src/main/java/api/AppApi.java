package api;

import com.sf.base.Result;
import com.sf.base.sfgj.Sfgj;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import net.garberix.CallResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * searchApps and getAppsByOrder share the /app/list endpoint. A null type or title is dropped from
 * the query, while page is always sent.
 */
public interface AppApi {

    /**
     * 搜索应用
     * @param title 搜索关键字
     * @param page 页码
     */
    @GET("/app/list")
    Object searchApps(
            @Query("type") String type,
            @Query("page") int page,
            @Query("title") String title,
            Continuation<? super CallResult<Sfgj.AppInfoList, Result.BaseError>> continuation
    );

    /**
     * 根据包名获取应用详情
     * 通过应用的包名查询应用信息
     * @param package_name 应用包名
     */
    @GET("/app/detail")
    Object getAppDetailByPackage(
            @Query("package_name") String package_name,
            Continuation<? super CallResult<Sfgj.AppInfo, Result.BaseError>> continuation
    );

    /**
     * 获取相关应用
     * @param app_id 基准应用ID
     */
    @GET("/app/related")
    Object getRelatedApps(
            @Query("app_id") String app_id,
            Continuation<? super CallResult<Sfgj.AppInfoList, Result.BaseError>> continuation
    );

    /**
     * This returns the raw Response, so the caller must check the status, parse the body and close
     * it.
     */
    @GET("/app/v2/activity")
    @Headers("Accept: application/json,Content-Type: application/json")
    Object getAppActivity(Continuation<? super Response<ResponseBody>> continuation);

    /**
     * All package names travel in the single form field "pkgs" as one string.
     */
    @FormUrlEncoded
    @POST("/app/list_by_pkgs")
    Object getAppsByPackages(
            @Field("pkgs") String packages,
            Continuation<? super CallResult<Sfgj.AppInfoList, Result.BaseError>> continuation
    );

    @GET("/app/tops")
    Object getHotApps(Continuation<? super CallResult<Sfgj.HotApps, Result.BaseError>> continuation);

    @GET("/app/recommend")
    Object getRecommendedApps(
            @Query("type") String type,
            Continuation<? super CallResult<Sfgj.AppRecommendList, Result.BaseError>> continuation
    );

    /**
     * This uses the same /app/list endpoint as searchApps, with order in place of title.
     */
    @GET("/app/list")
    Object getAppsByOrder(
            @Query("type") String type,
            @Query("page") int page,
            @Query("order") String order,
            Continuation<? super CallResult<Sfgj.AppInfoList, Result.BaseError>> continuation
    );

    /**
     * This uses the same /app/detail endpoint as getAppDetailByPackage but looks the app up by
     * app_id.
     */
    @GET("/app/detail")
    Object getAppDetail(
            @Query("app_id") String appId,
            Continuation<? super CallResult<Sfgj.AppInfo, Result.BaseError>> continuation
    );

    @GET("/app/ranking")
    Object getAppRanking(
            Continuation<? super CallResult<Sfgj.AppRankingList, Result.BaseError>> continuation
    );
}
