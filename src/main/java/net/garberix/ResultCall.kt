/*
 * Wraps a Retrofit call so its callers get a CallResult instead of a failure callback or a thrown
 * exception. Both enqueue and execute pass the delegate's outcome through fromResponse or
 * fromThrowable and wrap it in Response.success. Cancelling, request and timeout go straight to
 * the delegate.
 */
package net.garberix

import net.parser.fromResponse
import net.parser.fromThrowable
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.lang.reflect.Type

/**
 * The Call that ResultCallAdapter hands out: it runs the delegate and always answers with a
 * successful Response holding a CallResult, so a failure reaches the caller as a value.
 */
class ResultCall<S, E>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>,
    private val successType: Type,
) : Call<CallResult<S, E>> {

    override fun enqueue(callback: Callback<CallResult<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                // An HTTP error status arrives here as well; fromResponse turns it into
                // ServerError or UnknownError.
                callback.onResponse(this@ResultCall, Response.success(fromResponse(response, successType, errorConverter)))
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                // A transport failure is also reported through onResponse, never onFailure, so an
                // IOException reaches the callback as NetworkError.
                callback.onResponse(this@ResultCall, Response.success(fromThrowable(throwable, successType, errorConverter)))
            }
        })
    }

    override fun execute(): Response<CallResult<S, E>> {
        // Any Throwable from execute becomes a result value instead of propagating.
        val result = try {
            fromResponse(delegate.execute(), successType, errorConverter)
        } catch (e: Throwable) {
            fromThrowable(e, successType, errorConverter)
        }
        return Response.success(result)
    }

    /**
     * Clones the delegate so that the copy can run again, while the converter and the type are
     * shared.
     */
    override fun clone(): Call<CallResult<S, E>> = ResultCall(delegate.clone(), errorConverter, successType)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
