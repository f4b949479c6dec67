/*
 * Part of the Android-PickerView stand-in (not on Maven Central): its time-select callback, under the
 * name the project imports. Told the chosen date when the picker's submit button is tapped.
 */
package listener

import java.util.Date

interface DateSelectListener {
    fun onDateSelected(date: Date?)
}
