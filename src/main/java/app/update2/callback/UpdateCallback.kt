package app.update2.callback

/**
 * Result of an update check sent through UpdateRequestCallback.requestUpdateWithParser: the
 * response body on success, else the failure.
 */
interface UpdateCallback {
    fun onSuccess(result: String)

    fun onError(error: Throwable?)
}
