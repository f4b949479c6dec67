/*
 * Part of the Android-PickerView stand-in (not on Maven Central): its picker options, under the name
 * the project imports. Text sizes are in pixels, colours are ARGB values.
 */
package pickerconfig

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import listener.DateSelectListener

class TimePickerConfig {
    lateinit var context: Context
    var listener: DateSelectListener? = null
    var cancelTextSize = 0
    var submitTextSize = 0
    var overlayColor = 0x60000000
    var pickerBackgroundColor = Color.WHITE
    var titleBgColor = Color.TRANSPARENT
    var dividerColor = Color.LTGRAY
    var cancelColor = Color.BLACK
    var submitColor = Color.BLACK
    var isCenterLabel = true
    var isDialog = false

    /** Where a non-dialog picker is attached. */
    lateinit var container: ViewGroup
}
