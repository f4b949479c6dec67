/*
 * One suspend GET that returns the info-news list wrapped in a CallResult.
 */
package api

import com.sf.base.InfoNewsOuterClass
import com.sf.base.Result

import net.garberix.CallResult

import retrofit2.http.GET

interface InfoNewsApi {
    @GET("/infonews/list")
    suspend fun getInfoNews(): CallResult<InfoNewsOuterClass.InfoNewsList, Result.BaseError>
}
