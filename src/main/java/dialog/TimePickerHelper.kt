/*
 * Shows one date picker at a time. It fills a TimePickerConfig with colours, text sizes and the
 * caller's DateSelectListener, then creates a TimePickerView from that config. It restyles and
 * resizes the picker's dialog content before showing it. The picker is kept in a field, so a call
 * made while it is still showing returns early.
 */
package dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import app.util.ui.dpToPx
import com.bigkoo.pickerview.view.TimePickerView
import com.drarotia.launcherv4.R
import pickerconfig.TimePickerConfig
import listener.DateSelectListener

object TimePickerHelper {

    var picker: TimePickerView? = null
    fun showTimePicker(context: Context, topMargin: Int, listener: DateSelectListener) {
        // Only a picker that is still showing blocks the call; a dismissed one is replaced by a
        // new instance.
        picker?.let {
            if (it.isShowing) return
        }
        val config = TimePickerConfig()
        config.context = context
        config.listener = listener
        config.cancelTextSize = dpToPx(14, context)
        config.submitTextSize = dpToPx(16, context)
        config.overlayColor = context.resources.getColor(R.color.Gray05_10)
        config.pickerBackgroundColor = context.resources.getColor(R.color.Transparent)
        config.titleBgColor = context.resources.getColor(R.color.Transparent)
        config.dividerColor = context.resources.getColor(R.color.Gray05)
        config.cancelColor = context.resources.getColor(R.color.Title01)
        config.submitColor = context.resources.getColor(R.color.Title01)
        config.isCenterLabel = false
        config.isDialog = true
        picker = TimePickerView(config)
        val window = picker?.dialog?.window
        // The first child of the dialog window's content frame is the picker's root view, which
        // gets the custom background.
        val contentView =
            window?.decorView?.findViewById<FrameLayout>(android.R.id.content)?.getChildAt(0)
                ?.apply {
                    setBackgroundResource(R.drawable.bg_plugin_time_picker)
                }
        (contentView?.layoutParams as ViewGroup.MarginLayoutParams).apply {
            width = dpToPx(360, context)
            height = dpToPx(230, context)
            this.topMargin = topMargin
        }

        // Insets the Cancel and Submit buttons 20dp from the left and right edges.
        picker?.findViewById(R.id.btnCancel)?.setPadding(dpToPx(20, context), 0, 0, 0)
        picker?.findViewById(R.id.btnSubmit)?.setPadding(0, 0, dpToPx(20, context), 0)

        //show
        if (picker == null) {
            return
        }
        if (picker!!.config.isDialog) {
            picker?.dialog?.show()
            return
        }

        if (picker?.isShowing == false) {
            picker?.isAnimating = true
            picker!!.config.container.addView(picker!!.contentView)
            picker!!.rootView.startAnimation(picker!!.animIn)
            picker!!.contentView.requestFocus()
        }
    }
}
