package api

import com.drarotia.launcher.main.home.plugins1.fortune.mvvm.FortuneEntity
import com.sf.base.Result
import net.garberix.CallResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The day's fortune for a birth date (seconds, as the fortune card stores it) and gender, a JSON body.
 */
interface FortuneApi {
    @GET("/tools/fortune")
    @Headers("Accept: application/json,Content-Type: application/json")
    suspend fun getFortune(
        @Query("birth") birth: Long,
        @Query("gender") gender: String,
    ): CallResult<FortuneEntity, Result.BaseError>
}
