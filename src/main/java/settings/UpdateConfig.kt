package settings

/**
 * Library-wide switch of the update check: sIsGetRequest sends the check as a GET request.
 */
object UpdateConfig {
    var sIsGetRequest = false
}
