/*
 * Wraps each Call<S> in a ResultCall so callers receive CallResult<S, E> instead of a raw
 * Response.
 */
package net.garberix

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.Type

class ResultCallAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, E>,
) : CallAdapter<S, Call<CallResult<S, E>>> {

    override fun adapt(call: Call<S>): Call<CallResult<S, E>> {
        return ResultCall(call, errorBodyConverter, successType)
    }

    /**
     * Tells Retrofit to convert the body as S, not as CallResult.
     */
    override fun responseType(): Type = successType
}
