/*
 * Retrofit uses this factory for service methods that return Call<CallResult<S, E>> or
 * Deferred<CallResult<S, E>>. It reads S and E from the nested type arguments, builds a converter
 * for E from the Retrofit instance, and returns the matching adapter. Any other return type gets
 * null, so Retrofit tries the next factory.
 */
package net.garberix

import com.haroldadmin.cnradapter.DeferredNetworkResponseAdapter
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (returnType !is ParameterizedType) return null
        // For Call<CallResult<User, ApiError>>, the outer argument is CallResult<User, ApiError>.
        val receivedType = getParameterUpperBound(0, returnType)

        if (getRawType(receivedType) != CallResult::class.java) {
            return null
        }

        if (receivedType !is ParameterizedType) {
            return null
        }

        // Continuing that example, s is User and e is ApiError.
        val (s, e) = getParameterUpperBound(0, receivedType) to getParameterUpperBound(1, receivedType)
        // Retrofit throws here if no converter can handle e.
        val errorConverter = retrofit.responseBodyConverter<Any>(e, annotations)

        // Any other raw type, such as a plain Flow, returns null.
        return when (getRawType(returnType)) {
            Deferred::class.java -> DeferredNetworkResponseAdapter<Any, Any>(s, errorConverter)
            Call::class.java -> ResultCallAdapter<Any, Any>(s, errorConverter)
            else -> null
        }
    }
}
