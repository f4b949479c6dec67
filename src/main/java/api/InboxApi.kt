/*
 * Lists inbox messages and marks one as read, both as suspend calls returning a CallResult.
 */
package api

import com.sf.base.Inbox
import com.sf.base.Result

import net.garberix.CallResult

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface InboxApi {
    @GET("/inbox/message/list")
    suspend fun getInboxMessages(): CallResult<Inbox.InboxMessageList, Result.BaseError>

    /**
     * messageId is URL-encoded into the path, and Retrofit throws on a null value before any
     * request is made.
     */
    @POST("/inbox/message/{messageId}/read")
    suspend fun markMessageRead(
        @Path("messageId") messageId: String?
    ): CallResult<Any, Result.BaseError>
}
