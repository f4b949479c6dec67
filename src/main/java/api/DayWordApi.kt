package api

import com.drarotia.launcher.main.home.plugins1.dayword.mvvm.DayWordEntity
import com.sf.base.Result
import net.garberix.CallResult
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * The word of the day for the home card, a JSON body of content and creator. A suspend function,
 * as its Kotlin caller awaits it.
 */
interface DayWordApi {
    @GET("/tools/dayword")
    @Headers("Accept: application/json,Content-Type: application/json")
    suspend fun getDayWord(): CallResult<DayWordEntity, Result.BaseError>
}
