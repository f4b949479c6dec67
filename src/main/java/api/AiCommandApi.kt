/*
 * Retrofit endpoints for an AI chat request and for listing and reporting commands; each is a
 * suspend call that returns a CallResult of the success body or Result.BaseError.
 */
package api

import com.sf.base.Ai
import com.sf.base.Result
import com.drarotia.launcher.service.ai.bean.AiCommandInfo

import okhttp3.RequestBody

import net.garberix.CallResult

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface AiCommandApi {
    /**
     * The message goes in a form-encoded body, and Retrofit leaves the field out when message is
     * null.
     */
    @FormUrlEncoded
    @POST("/ai/chat")
    suspend fun chat(
        @Field("message") message: String?
    ): CallResult<Ai.AIChatResponse, Result.BaseError>

    @GET("/command/list")
    @Headers("Accept: application/json,Content-Type: application/json")
    suspend fun listCommands(): CallResult<AiCommandInfo, Result.BaseError>

    @POST("/command/report")
    @Headers("Accept: application/json,Content-Type: application/json")
    suspend fun reportCommand(
        @Body body: RequestBody?
    ): CallResult<Result.BaseSuccess, Result.BaseError>
}
