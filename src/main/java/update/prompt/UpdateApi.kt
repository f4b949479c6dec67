package update.prompt

import com.sf.base.Result
import com.sf.base.Upgrade
import net.garberix.CallResult
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The upgrade check: the url replaces the base URL and the channel goes out as a query, which the
 * interceptor reads back for the map-mode channel.
 */
interface UpdateApi {
    @GET
    suspend fun requestUpdate(
        @Url url: String,
        @Query("channel") channel: String?,
    ): CallResult<Upgrade.AppUpgrade, Result.BaseError>
}
