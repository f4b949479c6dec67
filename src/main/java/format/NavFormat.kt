package format

import android.content.Context

/**
 * Navigation figures as the map plugins print them; the wording is [app.launch.formatDistance]
 * and [app.launch.formatDuration].
 */

/** Metres as "m" below 1000, else kilometres; empty for 0 or less. */
fun formatDistance(distance: Int, context: Context): String = app.launch.formatDistance(distance, context)

@JvmName("formatDistanceOf")
fun Int.formatDistance(context: Context): String = app.launch.formatDistance(this, context)

/** Seconds as days, hours and minutes; empty for 0 or less. */
fun formatDuration(context: Context, second: Int): String = app.launch.formatDuration(context, second.toLong())

@JvmName("formatDurationOf")
fun Context.formatDuration(second: Int): String = app.launch.formatDuration(this, second.toLong())
