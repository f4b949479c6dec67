package callresult

import net.garberix.CallResult

/**
 * What a failed call carries: the parsed error body (server errors only) and the throwable
 * (network and unknown errors only).
 */
class CallFailure<E>(
    val error: E?,
    val throwable: Throwable?
)

/** Runs [action] on a successful result; returns the result for chaining. */
@Suppress("UNCHECKED_CAST")
inline fun <S, E> CallResult<S, E>.onSuccess(action: CallResult.Success<S, E>.() -> Unit): CallResult<S, E> {
    if (this is CallResult.Success<*, *>) {
        (this as CallResult.Success<S, E>).action()
    }
    return this
}

/** Runs [action] on any failed result; returns the result for chaining. */
@Suppress("UNCHECKED_CAST")
inline fun <S, E> CallResult<S, E>.onFailed(action: CallFailure<E>.() -> Unit): CallResult<S, E> {
    if (this is CallResult.ErrorResult<*, *>) {
        CallFailure(body as E?, error).action()
    }
    return this
}
