package util

import app.util.TimeUtils2

/** A duration in seconds as "mm:ss", e.g. 185 gives "03:05". */
fun Int.formatMinutes(): String = TimeUtils2.formatMinutes(this)
