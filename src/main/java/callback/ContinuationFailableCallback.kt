/*
 * Bridges a Retrofit callback to a suspended coroutine: a 2xx response resumes it with the body,
 * which may be null, while other statuses and transport failures resume it with an exception.
 */
package callback

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationFailableCallback(
    private val continuation: CancellableContinuation<Any?>
) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            // Wrapping the response lets the caller read the status code from the thrown
            // exception.
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

}
