package api;

import com.sf.base.Ai;
import com.sf.base.Result;
import com.drarotia.launcher.service.ai.bean.AiCommandInfo;

import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;

import net.garberix.CallResult;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Each method is a Kotlin suspend function. The Continuation receives a CallResult holding either
 * the success model or Result.BaseError.
 */
public interface AiCommandApi {
    /**
     * The message travels form-encoded in the request body as the field "message", not in the URL.
     */
    @FormUrlEncoded
    @POST("/ai/chat")
    Object chat(
        @Field("message") String message, 
        Continuation<? super CallResult<Ai.AIChatResponse, Result.BaseError>> continuation
    );

    @GET("/command/list")
    @Headers("Accept: application/json,Content-Type: application/json")
    Object listCommands(
        Continuation<? super CallResult<AiCommandInfo, Result.BaseError>> continuation
    );

    @POST("/command/report")
    @Headers("Accept: application/json,Content-Type: application/json")
    Object reportCommand(
        @Body RequestBody body, 
        Continuation<? super CallResult<Result.BaseSuccess, Result.BaseError>> continuation
    );
}
