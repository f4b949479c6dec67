/*
 * Keeps the current epoch time in LiveData. It refreshes the calendar service when refreshTime
 * runs during the 00:00 minute.
 */
package app.time

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.service.system.SystemService

class TimeViewModel {
    private val time = MutableLiveData<Long>(System.currentTimeMillis())
    val currentTime: MutableLiveData<Long> = time

    fun refreshTime() {
        time.value = System.currentTimeMillis()
        // At midnight the day has changed.
        if (TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm")) == "00:00") {
            // This runs on every call made within that minute, not once per day.
            SystemService.instance.calendarService.refresh()
        }
    }
}
