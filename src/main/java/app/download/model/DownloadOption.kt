/*
 * Wraps one map of HTTP headers, each key holding a list of values.
 */
package app.download.model

data class DownloadOption(
    val httpHeaders: Map<String, List<String>>
)
