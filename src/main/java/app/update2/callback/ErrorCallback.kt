package app.update2.callback

/**
 * Failure of an update check sent through UpdateRequestCallback.requestUpdateWithCallback.
 */
interface ErrorCallback {
    fun onError(error: Throwable?)
}
