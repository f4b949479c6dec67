package api;

import com.sf.base.Result;

import java.util.Map;

import kotlin.coroutines.Continuation;

import net.garberix.CallResult;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RawUrlApi {
    /**
     * The url replaces the base URL. Each map entry becomes a query parameter, and Retrofit
     * rejects null keys or values.
     */
    @GET
    Object fetchRaw(
        @Url String url,
        @QueryMap Map<String, String> options,
        Continuation<? super CallResult<String, Result.BaseError>> continuation
    );
}
