package api;

import com.sf.base.Result;
import com.sf.base.User;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import net.garberix.CallResult;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {
    @GET("/user/profile")
    Object getUserProfile(
        Continuation<? super CallResult<User.UserInfo, Result.BaseError>> continuation
    );

    /**
     * The login code is sent form-encoded in the body as "code".
     */
    @FormUrlEncoded
    @POST("/user/login/wx")
    Object loginWithWx(
        @Field("code") String code, 
        Continuation<? super CallResult<User.UserToken, Result.BaseError>> continuation
    );

    /**
     * This returns a WXMPLoginReq. getWxMpSessionStatus then takes a session_id and yields a
     * UserToken.
     */
    @GET("/user/login/wx/mp/session")
    Object getWxMpLoginSession(
        Continuation<? super CallResult<User.WXMPLoginReq, Result.BaseError>> continuation
    );

    @GET("/user/login/wx/mp/session/status")
    Object getWxMpSessionStatus(
        @Query("session_id") String sessionId,
        Continuation<? super CallResult<User.UserToken, Result.BaseError>> continuation
    );

    /**
     * The upload returns a raw Response, so the caller checks isSuccessful and closes the body.
     */
    @Headers("Accept: application/json")
    @POST("/log/upload")
    Object uploadLog(
        @Body RequestBody body,
        Continuation<? super Response<ResponseBody>> continuation
    );
}
