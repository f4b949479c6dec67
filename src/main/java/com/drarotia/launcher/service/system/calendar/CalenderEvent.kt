/*
 * One calendar provider row: missing texts become "" and missing times become 0, in epoch
 * milliseconds.
 */
package com.drarotia.launcher.service.system.calendar

import androidx.annotation.Keep

@Keep
data class CalenderEvent(
    val title: String,
    val desc: String,
    val location: String,
    val eventId: String,
    val startTime: Long,
    val endTime: Long,
)
