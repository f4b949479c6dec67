/*
 * When a date is picked, writes the formatted date and a label from RequestUtils into the
 * TextView. It stores the time in seconds in the shared Ref and in milliseconds in
 * FortuneEditDialogHelper.birthTimestamp.
 */
package dialog

import android.widget.TextView
import app.common.RequestUtils
import app.launch.CalendarFormatter
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import listener.DateSelectListener

internal class DateLabelUpdater(
    private val textView: TextView,
    private val timeRef: Ref.ObjectRef<Long?>
) :
    DateSelectListener {
    override fun onDateSelected(date: Date?) {
        textView.text = "${CalendarFormatter.format(date?.time)} ${getBirthLabel(date)}"
        date?.let {
            // Converted from milliseconds to seconds, unlike birthTimestamp, which keeps
            // milliseconds.
            timeRef.element = it.time /1000
            FortuneEditDialogHelper.birthTimestamp = it.time
        }
    }

    // Days before the month's boundary day belong to the previous month's entry
    private fun getBirthLabel(date: Date?): String {
        date ?: return ""
        val calendar = Calendar.getInstance()
        calendar.time = date
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        // Calendar.MONTH is zero-based, so a January day before boundaries[0] gives -1, which the
        // next line maps to index 11.
        val result = if (day < RequestUtils.boundaries[month]) month - 1 else month
        return if (result >= 0) RequestUtils.nameList[result]
        else RequestUtils.nameList[11]
    }
}
