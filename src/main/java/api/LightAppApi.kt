/*
 * Looks up light apps by event, by ids or by a page of a type, and lists the light-app types, each
 * through a suspend GET that returns a CallResult.
 */
package api

import com.sf.base.LightAppOuterClass
import com.sf.base.Result

import net.garberix.CallResult

import retrofit2.http.GET
import retrofit2.http.Query

interface LightAppApi {

    @GET("/lightapp/apps_by_event")
    suspend fun getLightAppsByEvent(
        @Query("event") event: String?
    ): CallResult<LightAppOuterClass.LightAppList, Result.BaseError>

    /**
     * Every id goes in the one ids query parameter as a single string.
     */
    @GET("/lightapp/apps_by_ids")
    suspend fun getLightAppsByIds(
        @Query("ids") ids: String?
    ): CallResult<LightAppOuterClass.LightAppList, Result.BaseError>

    @GET("/lightapp/apps_by_type")
    suspend fun getLightAppsByType(
        @Query("type") type: String?,
        @Query("page") page: Int
    ): CallResult<LightAppOuterClass.LightAppList, Result.BaseError>

    @GET("/lightapp/types")
    suspend fun getLightAppTypes(): CallResult<LightAppOuterClass.LightAppTypeList, Result.BaseError>
}
