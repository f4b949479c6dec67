package app.network

/**
 * Where the app's own API is reached. Every Retrofit.Builder takes [baseUrl], and the other URLs the
 * code names (upgrade, cleaner configuration, lyrics) are built on it, so a run or test stays on this
 * machine.
 */
object ApiHost {
    /** Port of the local API stand-in server. */
    const val PORT = 18080

    const val baseUrl = "http://127.0.0.1:$PORT/"
}
