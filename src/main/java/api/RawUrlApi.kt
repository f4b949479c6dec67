/*
 * Issues a GET to a URL that replaces the base URL, with optional query parameters, and returns
 * the body as a String in a CallResult.
 */
package api

import com.sf.base.Result


import net.garberix.CallResult

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RawUrlApi {
    @GET
    suspend fun fetchRaw(
        @Url url: String?,
        @QueryMap options: Map<String, String>?
    ): CallResult<String, Result.BaseError>
}
