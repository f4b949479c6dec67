/*
 * Models the outcome of a Retrofit call as one of four cases: a success with its parsed body, a
 * server error with a converted error body, a network failure from an IOException, or an unknown
 * error. The three failures share ErrorResult, which exposes a nullable body and error so callers
 * can handle them in one branch. Each class writes its own equals, hashCode and toString instead
 * of being a data class.
 */
package net.garberix

import retrofit2.Response
import java.io.IOException

/**
 * S and E are covariant, so for example a CallResult<String, Nothing> can be used where a
 * CallResult<Any, Any> is expected.
 */
sealed interface CallResult<out S, out E> {
    /**
     * Keeps the raw Response next to the body so callers can still read its status and headers.
     */
    class Success<S, E>(
        val body: S,
        val response: Response<*>,
    ) : CallResult<S, E> {
        /**
         * Only body and response are compared; because of erasure, two Success values with
         * different type arguments but equal fields count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*, *>) return false
            if (body != other.body) return false
            if (response != other.response) return false
            return true
        }

        override fun hashCode(): Int {
            // A null body hashes as 0. With 31 * body + response, a body hash of 2 and a response
            // hash of 5 give 67.
            var result = body?.hashCode() ?: 0
            result = 31 * result + response.hashCode()
            return result
        }

        override fun toString(): String {
            return "Success(body=$body, response=$response)"
        }


    }

    /**
     * In each subclass at most one of body and error is set.
     */
    sealed interface ErrorResult<S, E> : CallResult<S, E> {
        val body: E?
        val error: Throwable?
    }

    /**
     * Holds an error body already converted to E; response is nullable, so this case can be built
     * without a Response.
     */
    class ServerError<S, E>(
        override val body: E,
        val response: Response<*>?,
    ) : ErrorResult<S, E> {
        /**
         * Always null here, since a server error carries a body rather than an exception.
         */
        override val error: Throwable? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ServerError<*, *>) return false
            if (body != other.body) return false
            if (response != other.response) return false
            return true
        }

        override fun hashCode(): Int {
            var result = body?.hashCode() ?: 0
            result = 31 * result + (response?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ServerError(body=$body, response=$response)"
        }


    }

    /**
     * Wraps an IOException from the transport; there is no body in this case.
     */
    class NetworkError<S, E>(
        override val error: IOException,
    ) : ErrorResult<S, E> {
        override val body: E? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NetworkError<*, *>) return false
            // body is always null, so this check never tells two NetworkErrors apart. Equality
            // rests on the exception's equals, which Throwable leaves as identity unless a
            // subclass overrides it.
            if (body != other.body) return false
            if (error != other.error) return false
            return true
        }

        override fun hashCode(): Int {
            // The null body starts the hash at 0, so the result is just 31 times the error's hash.
            var result = body?.hashCode() ?: 0
            result = 31 * result + error.hashCode()
            return result
        }

        override fun toString(): String {
            return "NetworkError(error=$error)"
        }


    }

    class UnknownError<S, E>(
        override val error: Throwable,
        val response: Response<*>?,
    ) : ErrorResult<S, E> {
        override val body: E? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UnknownError<*, *>) return false
            if (error != other.error) return false
            if (response != other.response) return false
            return true
        }

        override fun hashCode(): Int {
            // Unlike the other cases, the hash starts from the error because no body is involved.
            var result = error.hashCode()
            result = 31 * result + (response?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "UnknownError(error=$error, response=$response)"
        }


    }
}
