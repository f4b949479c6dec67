/*
 * Keeps two LiveData values: the calendar events in progress right now, and today's almanac
 * result. start() fetches the almanac when today's is missing and queries the calendar provider
 * into cursor. It then launches refreshCalendarEvent, which reads the rows and publishes the
 * in-progress ones sorted by start, and registers a CalendarObserver that repeats the query and
 * refresh on each change. context must be set before start() for the calendar part to run. cursor
 * and refreshJob are public because the observer replaces them.
 */
package com.drarotia.launcher.service.system.calendar

import android.content.Context
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import androidx.lifecycle.MutableLiveData
import api.ToolsApi
import com.blankj.utilcode.util.TimeUtils
import com.sf.base.Wuxing
import com.drarotia.launcher.base.tools.CommonScope
import app.theme3.getResultValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.NetworkClients.RetrofitFactory

/**
 * 1. 查询当前时间正在进行的日历事件
 * 2. 刷新当天的黄历数据 `updateHuangLi()`
 */
class CalendarService {
    var context: Context? = null
    val events = MutableLiveData<List<CalenderEvent>>(ArrayList())
    /**
     * Rows are read forward from the cursor's current position, so every refresh needs a freshly
     * queried cursor; start() and the observer both replace it before launching.
     */
    var cursor: Cursor? = null
    /**
     * Kept so the next start() or observer change can cancel the running refresh before launching
     * another.
     */
    var refreshJob: Job? = null
    private var huangLiJob: Job? = null

    // 日历和黄历事件
    private val chineseEvent = MutableLiveData<CalendarChineseEvent>()
    /**
     * This and the three getters below return the same instance as chineseEvent, so a reader of
     * any of them sees each almanac update.
     */
    val chineseEventLiveData: MutableLiveData<CalendarChineseEvent> = chineseEvent

    /** The calendar and almanac event under the names the home cards read it by. */
    val eventLiveData: MutableLiveData<CalendarChineseEvent> get() = chineseEvent
    val calendarEvent: MutableLiveData<CalendarChineseEvent> get() = chineseEvent
    val calendarEventLiveData: MutableLiveData<CalendarChineseEvent> get() = chineseEvent

    /**
     * A null from getResultValue is still published, dated now; because huangLi is null, the next
     * updateHuangLi() requests again.
     */
    private suspend fun requestHuangLi() {
        val api = RetrofitFactory.createPlainService(ToolsApi::class.java)
        val huangLi: Wuxing.HuangLi? = api.getAlmanac().getResultValue()
        withContext(Dispatchers.Main) {
            chineseEvent.value = CalendarChineseEvent(TimeUtils.getNowDate(), huangLi)
        }
    }

    fun updateHuangLi() {
        val value = chineseEvent.value
        // Refetches unless the stored result is non-null and dated today. For example, a result
        // stored at 23:50 yesterday fails isToday and is requested again.
        if (value == null || !TimeUtils.isToday(value.date) || value.huangLi == null) {
            huangLiJob?.cancel()
            huangLiJob = CommonScope.scope().launch {
                requestHuangLi()
            }
        }
    }

    /**
     * Queries the calendar provider's events, watches them for changes through CalendarObserver
     * and publishes the ones in progress; also fetches today's almanac. Without a context, or when
     * the provider refuses the query, only the almanac is fetched.
     */
    fun start() {
        // The almanac request goes first and on its own, so it still happens when the calendar
        // query below fails or has no context.
        updateHuangLi()
        // runCatching turns a throwing query, such as one refused for missing calendar permission,
        // into null. The early return keeps the previous cursor and observer.
        val cursorNew = runCatching {
            context?.contentResolver?.query(CalendarContract.Events.CONTENT_URI, null, null, null, null)
        }.getOrNull() ?: return
        // Closing the old cursor also drops the observer registered on it.
        cursor?.close()
        cursor = cursorNew
        refreshJob?.cancel()
        refreshJob = CommonScope.scope().launch {
            refreshCalendarEvent()
        }
        // The handler is on the main looper, so onChange runs on the main thread.
        cursorNew.registerContentObserver(CalendarObserver(cursorNew, this, Handler(Looper.getMainLooper())))
    }

    /** Reads the events again and refreshes the almanac, e.g. on a new day or when a card shows. */
    fun refresh() = start()

    /**
     * load() and flushCalendar() are further names for start(); each call queries again and
     * registers a new observer.
     */
    fun load() = start()

    fun flushCalendar() = start()

    /**
     * Null text columns become "", and a null or unparsable time becomes 0. A row with endTime 0
     * fails the filter below, so it is never shown.
     */
    suspend fun refreshCalendarEvent() {
        val curs = cursor ?: return
        val events = mutableListOf<CalenderEvent>()
        try {
            while (curs.moveToNext()) {
                val title =
                    (if (curs.isNull(curs.getColumnIndex(CalendarContract.Events.TITLE))) null else curs.getString(
                        curs.getColumnIndex(CalendarContract.Events.TITLE)
                    )) ?: ""
                val desc =
                    (if (curs.isNull(curs.getColumnIndex(CalendarContract.Events.DESCRIPTION))) null else curs.getString(
                        curs.getColumnIndex(CalendarContract.Events.DESCRIPTION)
                    )) ?: ""
                val location =
                    (if (curs.isNull(curs.getColumnIndex(CalendarContract.Events.EVENT_LOCATION))) null else curs.getString(
                        curs.getColumnIndex(CalendarContract.Events.EVENT_LOCATION)
                    )) ?: ""
                // eventId is filled from the CALENDAR_ID column.
                val eventId =
                    (if (curs.isNull(curs.getColumnIndex(CalendarContract.Events.CALENDAR_ID))) null else curs.getString(
                        curs.getColumnIndex(CalendarContract.Events.CALENDAR_ID)
                    )) ?: ""
                // DTSTART and DTEND hold epoch milliseconds, read as strings and parsed.
                val startTime =
                    (if (curs.isNull(curs.getColumnIndex(CalendarContract.Events.DTSTART))) null else curs.getString(
                        curs.getColumnIndex(CalendarContract.Events.DTSTART)
                    ))?.toLongOrNull() ?: 0L
                val endTime =
                    (if (curs.isNull(curs.getColumnIndex(CalendarContract.Events.DTEND))) null else curs.getString(
                        curs.getColumnIndex(CalendarContract.Events.DTEND)
                    ))?.toLongOrNull() ?: 0L
                events.add(
                    CalenderEvent(
                        title = title,
                        desc = desc,
                        location = location,
                        eventId = eventId,
                        startTime = startTime,
                        endTime = endTime
                    )
                )
            }
        } catch (e: Throwable) {
            // A failure partway through is only printed; the rows read before it are still
            // filtered and published.
            e.printStackTrace()
        }
        // LiveData.value may only be set on the main thread.
        withContext(Dispatchers.Main) {
            val currentMills = TimeUtils.getNowMills()
            this@CalendarService.events.value = events.filter {
                // Both ends are inclusive. With now = 1000, an event from 900 to 1000 is kept and
                // one from 1001 to 1200 is dropped.
                it.endTime >= currentMills && it.startTime <= currentMills
            }.sortedWith(
                StartTimeComparator()
            )
        }
    }
}
