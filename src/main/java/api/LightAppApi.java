package api;

import com.sf.base.LightAppOuterClass;
import com.sf.base.Result;

import kotlin.coroutines.Continuation;

import net.garberix.CallResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LightAppApi {

    @GET("/lightapp/apps_by_event")
    Object getLightAppsByEvent(
            @Query("event") String event,
            Continuation<? super CallResult<LightAppOuterClass.LightAppList, Result.BaseError>> continuation
    );

    /**
     * The ids value is one query string, so joining several ids is up to the caller.
     */
    @GET("/lightapp/apps_by_ids")
    Object getLightAppsByIds(
            @Query("ids") String ids,
            Continuation<? super CallResult<LightAppOuterClass.LightAppList, Result.BaseError>> continuation
    );

    /**
     * The page is always sent, but a null type is left out of the query.
     */
    @GET("/lightapp/apps_by_type")
    Object getLightAppsByType(
            @Query("type") String type,
            @Query("page") int page,
            Continuation<? super CallResult<LightAppOuterClass.LightAppList, Result.BaseError>> continuation
    );

    @GET("/lightapp/types")
    Object getLightAppTypes(
            Continuation<? super CallResult<LightAppOuterClass.LightAppTypeList, Result.BaseError>> continuation
    );
}
