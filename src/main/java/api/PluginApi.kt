/*
 * Fetches the plugin navigation packages and a plugin list filtered by type, both as suspend GETs
 * that return a CallResult.
 */
package api

import com.sf.base.PluginCenter
import com.sf.base.Result

import net.garberix.CallResult

import retrofit2.http.GET
import retrofit2.http.Query

interface PluginApi {
    @GET("/plugin/navigation/package")
    suspend fun getPluginPackages(): CallResult<PluginCenter.PluginPackageList, Result.BaseError>

    /**
     * A null type leaves the query parameter out.
     */
    @GET("/plugin/list")
    suspend fun getPluginList(
        @Query("type") type: String?
    ): CallResult<PluginCenter.PluginList, Result.BaseError>
}
