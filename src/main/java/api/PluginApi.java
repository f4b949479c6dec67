package api;

import com.sf.base.PluginCenter;
import com.sf.base.Result;

import kotlin.coroutines.Continuation;

import net.garberix.CallResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PluginApi {
    @GET("/plugin/navigation/package")
    Object getPluginPackages(
        Continuation<? super CallResult<PluginCenter.PluginPackageList, Result.BaseError>> continuation
    );

    /**
     * The type is a String query, and a null value leaves it out of the URL.
     */
    @GET("/plugin/list")
    Object getPluginList(
        @Query("type") String type,
        Continuation<? super CallResult<PluginCenter.PluginList, Result.BaseError>> continuation
    );
}
