package api;

import com.sf.base.Result;
import com.sf.base.Wallpapger;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import net.garberix.CallResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;
import retrofit2.http.Streaming;

public interface WallpaperApi {
    @GET("/wallpaper/ratio")
    Object getWallpaperRatios(Continuation<? super CallResult<Wallpapger.SFWallpaperRatioList, Result.BaseError>> continuation);

    @GET("/wallpaper/type")
    Object getWallpaperTypes(Continuation<? super CallResult<Wallpapger.SFWallpaperTypeList, Result.BaseError>> continuation);

    /**
     * The query "hot" receives the parameter type, and "type" receives typeId. A null String value
     * is dropped, while page is always sent.
     */
    @GET("/wallpaper/v2/list")
    Object getWallpapers(@Query("hot") String type, @Query("ratio") String ratio, @Query("type") String typeId, @Query("category") String categoryId, @Query("page") int page, Continuation<? super CallResult<Wallpapger.SFWallPapgerList, Result.BaseError>> continuation);

    /**
     * The download is unbuffered, so the caller must consume and close the ResponseBody. The url
     * overrides the base URL.
     */
    @Streaming
    @GET
    Object downloadWallpaper(@Url String url, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The wallpaper_id is sent form-encoded, and success yields only BaseSuccess.
     */
    @FormUrlEncoded
    @POST("/wallpaper/mine/add")
    Object addMineWallpaper(@Field("wallpaper_id") String wallpaperId, Continuation<? super CallResult<Result.BaseSuccess, Result.BaseError>> continuation);

    @FormUrlEncoded
    @POST("/wallpaper/mine/delete")
    Object deleteMineWallpaper(@Field("wallpaper_id") String wallpaperId, Continuation<? super CallResult<Result.BaseSuccess, Result.BaseError>> continuation);

    @GET("/wallpaper/mine/list")
    Object getMineWallpapers(@Query("page") int page, Continuation<? super CallResult<Wallpapger.SFWallPapgerList, Result.BaseError>> continuation);

    /**
     * The size is an int and is always sent.
     */
    @GET("/wallpaper/mine/static/list")
    Object getMineStaticWallpapers(@Query("size") int size, Continuation<? super CallResult<Wallpapger.SFWallPapgerList, Result.BaseError>> continuation);

    /**
     * This uses the same size rule as getMineStaticWallpapers.
     */
    @GET("/wallpaper/mine/dynamic/list")
    Object getMineDynamicWallpapers(@Query("size") int size, Continuation<? super CallResult<Wallpapger.SFWallPapgerList, Result.BaseError>> continuation);

    /**
     * This uses the same /wallpaper/v2/list endpoint as getWallpapers, filtered by topic_id. The
     * topic_id and page values are always sent.
     */
    @GET("/wallpaper/v2/list")
    Object getTopicWallpapers(@Query("topic_id") int topic_id ,@Query("page") int page, @Query("ratio") String ratio, Continuation<? super CallResult<Wallpapger.SFWallPapgerList, Result.BaseError>> continuation);

}
