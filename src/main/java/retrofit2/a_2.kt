/*
 * Dispatches a service method call: invoke packs the request factory, call factory, converter and
 * arguments into an Invocation and hands it to the subclass's c. a_3 returns whatever its
 * CallAdapter builds from the invocation. c and b serve suspend methods: they adapt the invocation
 * to a CallbackCall, enqueue it inside suspendCancellableCoroutine with a callback around the
 * coroutine, and cancel the call if the coroutine is cancelled.
 */
package retrofit2

import callback.CallAdapter
import callback.CallbackCall
import callback.ContinuationCallback
import callback.ContinuationFailableCallback
import callback.ContinuationResultCallback
import callback.ErrorConverter
import callback.Invocation
import callback.RequestFactory
import callback.ServiceMethodBase
import http.Call
import http.RawResponseBody
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class a_2<ResponseT, ReturnT>(
    val a: RequestFactory,
    val b: Call.Factory,
    val c: ErrorConverter<RawResponseBody, ResponseT>
) : ServiceMethodBase<ReturnT>() {

    override fun invoke(args: Array<Any?>): ReturnT? {
        // The subclass result is cast unchecked to ReturnT; for the suspend variants it is the
        // value from startCoroutineUninterceptedOrReturn, either a result or COROUTINE_SUSPENDED.
        return c(Invocation(this.a, args, this.b, this.c), args) as ReturnT?
    }

    abstract fun c(invocation: Invocation<ResponseT>, args: Array<Any?>): Any?

    class a_3<ResponseT, ReturnT>(
        requestFactory: RequestFactory,
        callFactory: Call.Factory,
        responseConverter: ErrorConverter<RawResponseBody, ResponseT>,
        val d: CallAdapter<ResponseT, ReturnT>
    ) : a_2<ResponseT, ReturnT>(requestFactory, callFactory, responseConverter) {
        override fun c(invocation: Invocation<ResponseT>, args: Array<Any?>): Any? {
            return d.adapt(invocation)
        }
    }

    class c<ResponseT>(
        requestFactory: RequestFactory,
        callFactory: Call.Factory,
        responseConverter: ErrorConverter<RawResponseBody, ResponseT>,
        val d: CallAdapter<ResponseT, CallbackCall<ResponseT>>
    ) : a_2<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {

        override fun c(invocation: Invocation<ResponseT>, args: Array<Any?>): Any? {
            // Both the adapt call and the continuation lookup below sit outside the try, so their
            // failures, such as empty args, propagate straight to the caller.
            val call = invocation.run { d.adapt(this) }
            // For a suspend method the continuation is passed as the last argument.
            val continuation = args[args.size - 1] as Continuation<Any?>
            return try {
                val awaitResponse: suspend () -> Any? = {
                    suspendCancellableCoroutine { cancellable ->
                        cancellable.invokeOnCancellation {
                            // Cancelling the coroutine cancels the underlying call so the request
                            // does not keep running.
                            call.cancel()
                        }
                        call.enqueue(ContinuationResultCallback(cancellable))
                    }
                }
                // Runs the lambda on the caller's continuation without dispatching; it returns
                // COROUTINE_SUSPENDED while the enqueued call is pending.
                awaitResponse.startCoroutineUninterceptedOrReturn(continuation)
            } catch (e: Exception) {
                val rethrow: suspend () -> Any? = { e.suspendAndThrow() }
                // Exceptions from enqueueing are passed to suspendAndThrow in a coroutine started
                // on the same continuation, rather than thrown from c.
                rethrow.startCoroutineUninterceptedOrReturn(continuation)
            }
        }
    }

    class b<ResponseT>(
        requestFactory: RequestFactory,
        callFactory: Call.Factory,
        responseConverter: ErrorConverter<RawResponseBody, ResponseT>,
        val d: CallAdapter<ResponseT, CallbackCall<ResponseT>>
    ) : a_2<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {

        /**
         * Fixed at false, so c always enqueues with ContinuationCallback.
         */
        val e: Boolean = false

        override fun c(invocation: Invocation<ResponseT>, args: Array<Any?>): Any? {
            val call = invocation.run { d.adapt(this) }
            // For a suspend method the continuation is passed as the last argument.
            val continuation = args[args.size - 1] as Continuation<Any?>
            return try {
                // The two branches differ only in the callback class wrapped around the
                // continuation.
                if (e) {
                    val await: suspend () -> Any? = {
                        suspendCancellableCoroutine { cancellable ->
                            cancellable.invokeOnCancellation {
                                call.cancel()
                            }
                            call.enqueue(ContinuationFailableCallback(cancellable))
                        }
                    }
                    await.startCoroutineUninterceptedOrReturn(continuation)
                } else {
                    val await: suspend () -> Any? = {
                        suspendCancellableCoroutine { cancellable ->
                            cancellable.invokeOnCancellation {
                                call.cancel()
                            }
                            call.enqueue(ContinuationCallback(cancellable))
                        }
                    }
                    await.startCoroutineUninterceptedOrReturn(continuation)
                }
            } catch (e: Exception) {
                val rethrow: suspend () -> Any? = { e.suspendAndThrow() }
                rethrow.startCoroutineUninterceptedOrReturn(continuation)
            }
        }
    }
}
