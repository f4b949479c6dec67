/*
 * Bridges Retrofit's async Callback to a CompletableDeferred. Each response or failure becomes a
 * CallResult through fromResponse or fromThrowable, using the adapter's success type and error
 * converter. Only the first complete takes effect.
 */
package net.garberix

import com.haroldadmin.cnradapter.DeferredNetworkResponseAdapter
import kotlinx.coroutines.CompletableDeferred
import net.parser.fromResponse
import net.parser.fromThrowable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeferredCallback<S, E>(
    private val adapter: DeferredNetworkResponseAdapter<S, E>,
    private val deferred: CompletableDeferred<CallResult<S, E>>,
) : Callback<S> {

    override fun onResponse(call: Call<S>, response: Response<S>) {
        val callResult = fromResponse<S, E>(response, adapter.successType, adapter.errorConverter)
        deferred.complete(callResult)
    }

    override fun onFailure(call: Call<S>, throwable: Throwable) {
        val callResult = fromThrowable<S, E>(throwable, adapter.successType, adapter.errorConverter)
        deferred.complete(callResult)
    }
}
