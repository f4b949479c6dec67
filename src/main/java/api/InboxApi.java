package api;

import com.sf.base.Inbox;
import com.sf.base.Result;

import kotlin.coroutines.Continuation;

import net.garberix.CallResult;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InboxApi {
    @GET("/inbox/message/list")
    Object getInboxMessages(
            Continuation<? super CallResult<Inbox.InboxMessageList, Result.BaseError>> continuation
    );

    /**
     * The messageId is encoded into the path, and a null value makes Retrofit throw. The success
     * body is typed only as Object.
     */
    @POST("/inbox/message/{messageId}/read")
    Object markMessageRead(
            @Path("messageId") String messageId,
            Continuation<? super CallResult<Object, Result.BaseError>> continuation
    );
}
