/*
 * Stand-in for com.haroldadmin.cnradapter.DeferredNetworkResponseAdapter (NetworkResponseAdapter, not on
 * Maven Central): adapts a Retrofit call to a Deferred of the project's CallResult. The call is
 * enqueued at once, a cancelled Deferred cancels it, and net.garberix.DeferredCallback completes it.
 * It sits in the project tree, not stubs/, because it is built on the project's net.garberix classes.
 */
package com.haroldadmin.cnradapter

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import net.garberix.CallResult
import net.garberix.DeferredCallback
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.Type

class DeferredNetworkResponseAdapter<S, E>(
    val successType: Type,
    val errorConverter: Converter<ResponseBody, E>,
) : CallAdapter<S, Deferred<CallResult<S, E>>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Deferred<CallResult<S, E>> {
        val deferred = CompletableDeferred<CallResult<S, E>>()
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) call.cancel()
        }
        call.enqueue(DeferredCallback(this, deferred))
        return deferred
    }
}
