package time

import app.util.TimeUtils2

/**
 * A duration as two two-digit fields split at 60 ("01:15" for 75), the way the info list shows
 * the length of an audio clip in seconds.
 */
fun Int.formatMinutes(): String = TimeUtils2.formatMinutes(this)
