/*
 * Shows the picked date, formatted, in the TextView and stores its millisecond time in the shared
 * Ref, or null when no date is given.
 */
package dialog

import android.widget.TextView
import app.launch.CalendarFormatter
import kotlin.jvm.internal.Ref
import java.util.Date
import listener.DateSelectListener

internal class DateTextUpdater(
    private val textView: TextView?,
    private val timeRef: Ref.ObjectRef<Long?>
) :
    DateSelectListener {
    override fun onDateSelected(date: Date?) {
        textView?.text = CalendarFormatter.format(date?.time)
        timeRef.element = date?.time
    }

}
