/*
 * Pairs the time an almanac result was fetched with that result, which may be null.
 */
package com.drarotia.launcher.service.system.calendar

import androidx.annotation.Keep
import com.sf.base.Wuxing
import java.util.Date

@Keep
data class CalendarChineseEvent(
    val date: Date,
    val huangLi: Wuxing.HuangLi? = null,
)
