package urls

import app.bytes.isHttpUrl

/** Whether this is an http(s) URL served from the network rather than a file on the device. */
fun String?.isNetFile(): Boolean = this != null && isHttpUrl()
