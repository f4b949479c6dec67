/*
 * Retrofit endpoints for the user profile, wx code login, a wx mp login session and its status,
 * and log upload.
 */
package api

import com.sf.base.Result
import com.sf.base.User

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

import net.garberix.CallResult

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {
    @GET("/user/profile")
    suspend fun getUserProfile(): CallResult<User.UserInfo, Result.BaseError>

    @FormUrlEncoded
    @POST("/user/login/wx")
    suspend fun loginWithWx(
        @Field("code") code: String?
    ): CallResult<User.UserToken, Result.BaseError>

    @GET("/user/login/wx/mp/session")
    suspend fun getWxMpLoginSession(): CallResult<User.WXMPLoginReq, Result.BaseError>

    /**
     * Looks up the status for a session_id and answers with a User.UserToken.
     */
    @GET("/user/login/wx/mp/session/status")
    suspend fun getWxMpSessionStatus(
        @Query("session_id") sessionId: String?
    ): CallResult<User.UserToken, Result.BaseError>

    /**
     * Only Accept is set here, so the content type comes from the RequestBody; the raw Response
     * leaves status checks and closing the body to the caller.
     */
    @Headers("Accept: application/json")
    @POST("/log/upload")
    suspend fun uploadLog(
        @Body body: RequestBody?
    ): Response<ResponseBody>
}
