package net.parser

import net.garberix.CallResult
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type

/**
 * A finished response as a CallResult: a 2xx body is Success (an empty body only for Unit), any
 * other status is ServerError with the error body through errorConverter; an error body that can't
 * be read or converted gives UnknownError.
 */
fun <S, E> fromResponse(
    response: Response<S>,
    successType: Type,
    errorConverter: Converter<ResponseBody, E>,
): CallResult<S, E> {
    if (response.isSuccessful) {
        val body = response.body()
        @Suppress("UNCHECKED_CAST")
        return when {
            body != null -> CallResult.Success(body, response)
            successType == Unit::class.java -> CallResult.Success(Unit as S, response)
            else -> CallResult.UnknownError(IllegalStateException("empty body for $successType"), response)
        }
    }
    val errorBody = response.errorBody()
        ?: return CallResult.UnknownError(IllegalStateException("HTTP ${response.code()} without a body"), response)
    return try {
        val error = errorConverter.convert(errorBody)
            ?: return CallResult.UnknownError(IllegalStateException("HTTP ${response.code()}"), response)
        CallResult.ServerError(error, response)
    } catch (e: Exception) {
        CallResult.UnknownError(e, response)
    }
}

/**
 * A failed call as a CallResult: an IOException is NetworkError, anything else UnknownError.
 */
@Suppress("UNUSED_PARAMETER")
fun <S, E> fromThrowable(
    throwable: Throwable,
    successType: Type,
    errorConverter: Converter<ResponseBody, E>,
): CallResult<S, E> = when (throwable) {
    is IOException -> CallResult.NetworkError(throwable)
    else -> CallResult.UnknownError(throwable, null)
}
