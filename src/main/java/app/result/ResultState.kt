/*
 * Closed set of operation states; ErrorCode carries an integer code, and every state except it and
 * Success is a singleton.
 */
package app.result

sealed class ResultState {
    object Idle : ResultState()
    object Loading : ResultState()
    object Empty : ResultState()
    class Success(result: String) : ResultState()
    object Cancelled : ResultState()
    class ErrorCode(val code: Int) : ResultState()
    object Timeout : ResultState()
    object Offline : ResultState()
}
