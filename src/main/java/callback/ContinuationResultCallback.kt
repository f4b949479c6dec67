/*
 * Resumes a suspended coroutine with the whole Retrofit Response, leaving status checks to the
 * caller, so only failures without a response become exceptions.
 */
package callback

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 以完整的响应对象恢复协程，非 2xx 响应不会触发 [retrofit2.HttpException]
 */
class ContinuationResultCallback(
    private val continuation: CancellableContinuation<Any?>
) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        continuation.resume(response)
    }


    /**
     * Network or conversion errors arrive here with no Response to return.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

}
