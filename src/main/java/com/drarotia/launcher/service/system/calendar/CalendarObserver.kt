/*
 * Reacts to a change in the calendar provider by swapping the service's cursor for a fresh query
 * and relaunching its event refresh. Each observer watches one cursor. It unregisters itself, the
 * service's cursor is closed, and a new observer goes on the new cursor, so one chain of observers
 * continues.
 */
package com.drarotia.launcher.service.system.calendar

import android.database.ContentObserver
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import com.drarotia.launcher.base.tools.CommonScope
import kotlinx.coroutines.launch

class CalendarObserver(
    private val cursor: Cursor,
    private val service: CalendarService,
    handler: Handler?,
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        cursor.unregisterContentObserver(this)
        service.cursor?.close()
        service.cursor = null
        // A null result leaves service.cursor null with no observer attached, so calendar updates
        // stop until start() runs again.
        val cursorNew = service.context?.contentResolver?.query(
            CalendarContract.Events.CONTENT_URI,
            null,
            null,
            null,
            null
        ) ?: return
        service.cursor = cursorNew
        service.refreshJob?.cancel()
        service.refreshJob = CommonScope.scope().launch {
            service.refreshCalendarEvent()
        }
        cursorNew.registerContentObserver(CalendarObserver(cursorNew, service, Handler(Looper.getMainLooper())))
    }
}
