package api;

import com.sf.base.NewsOuterClass;
import com.sf.base.Result;
import com.sf.base.Tool;
import com.sf.base.Weather;
import com.sf.base.Wuxing;
import com.sf.base.sfgj.Sfgj;

import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;

import net.garberix.CallResult;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ToolsApi {

    @GET("/tools/huangli")
    Object getAlmanac(
            Continuation<? super CallResult<Wuxing.HuangLi, Result.BaseError>> continuation
    );

    /**
     * The coordinates and uuid are sent as strings, and any null one is omitted from the query.
     */
    @GET("/tools/weather")
    Object getWeather(
            @Query("longitude") String longitude,
            @Query("latitude") String latitude,
            @Query("uuid") String uuid,
            Continuation<? super CallResult<Weather.WeatherInfo, Result.BaseError>> continuation
    );

    /**
     * All five lookup values are strings, including duration, and each null value is dropped from
     * the query.
     */
    @GET("/tools/lyric")
    Object getLyric(
            @Query("name") String name,
            @Query("author") String author,
            @Query("album") String album,
            @Query("duration") String duration,
            @Query("music_packname") String musicPackname,
            Continuation<? super CallResult<Tool.LyricInfo, Result.BaseError>> continuation
    );

    @GET("/tools/news")
    Object getNews(
            @Query("type") String type,
            Continuation<? super CallResult<NewsOuterClass.NewsList, Result.BaseError>> continuation
    );

    @GET("/tools/apps/restore")
    Object getRestoreApps(
            Continuation<? super CallResult<Sfgj.AppInfoList, Result.BaseError>> continuation
    );

    /**
     * This uses the same "pkgs" form field as backupApps and returns an AppShare.
     */
    @FormUrlEncoded
    @POST("/tools/apps/code-get")
    Object getAppShareCode(
            @Field("pkgs") String packages,
            Continuation<? super CallResult<Sfgj.AppShare, Result.BaseError>> continuation
    );

    /**
     * The packages are sent as one form string, and success carries only BaseSuccess.
     */
    @FormUrlEncoded
    @POST("/tools/apps/backup")
    Object backupApps(
            @Field("pkgs") String packages,
            Continuation<? super CallResult<Result.BaseSuccess, Result.BaseError>> continuation
    );

    /**
     * The RequestBody goes out as given, and its own media type sets the Content-Type.
     */
    @POST("tools/lyric/upload")
    Object uploadLyric(
            @Body RequestBody body,
            Continuation<? super CallResult<Result.BaseSuccess, Result.BaseError>> continuation
    );

    /**
     * This returns an AppInfoList, the same model as getRestoreApps.
     */
    @GET("/tools/apps/code-restore")
    Object restoreAppsByCode(
            @Query("code") String code,
            Continuation<? super CallResult<Sfgj.AppInfoList, Result.BaseError>> continuation
    );
}
