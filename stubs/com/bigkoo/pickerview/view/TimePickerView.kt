/*
 * Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView, not on Maven Central): a
 * date picker with a cancel and a submit button above the platform's spinner DatePicker. Submit tells
 * the config's listener the chosen date; both buttons close the picker. Shown as a dialog when
 * config.isDialog, else the caller attaches contentView to config.container.
 */
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import pickerconfig.TimePickerConfig
import java.util.Calendar

class TimePickerView(val config: TimePickerConfig) {
    private val context = config.context

    val rootView: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(config.pickerBackgroundColor)
    }
    val contentView: ViewGroup = FrameLayout(context).apply {
        setBackgroundColor(config.overlayColor)
        addView(this@TimePickerView.rootView, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
    }
    val animIn: Animation = AlphaAnimation(0f, 1f).apply { duration = 300 }
    var isAnimating = false
    var dialog: Dialog? = null

    private val datePicker = DatePicker(context, null, android.R.attr.datePickerStyle).apply {
        calendarViewShown = false
    }

    init {
        val bar = LinearLayout(context).apply { setBackgroundColor(config.titleBgColor) }
        bar.addView(button("Cancel", config.cancelTextSize, config.cancelColor) { dismiss() })
        bar.addView(View(context), LinearLayout.LayoutParams(0, 1, 1f))
        bar.addView(button("OK", config.submitTextSize, config.submitColor) {
            // Only year, month and day are set after clear(), so the chosen date is always at
            // midnight, while the library's own picker has wheels that can also set hour, minute
            // and second.
            val date = Calendar.getInstance().apply {
                clear()
                set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
            }.time
            config.listener?.onDateSelected(date)
            dismiss()
        })
        rootView.addView(bar, LinearLayout.LayoutParams(-1, -2))
        rootView.addView(View(context).apply { setBackgroundColor(config.dividerColor) }, LinearLayout.LayoutParams(-1, 1))
        rootView.addView(datePicker, LinearLayout.LayoutParams(-1, -2))
        if (config.isDialog) {
            dialog = Dialog(context).apply { setContentView(contentView) }
        }
    }

    private fun button(text: String, size: Int, color: Int, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        if (size > 0) setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        setTextColor(color)
        setPadding(24, 24, 24, 24)
        setOnClickListener { onClick() }
    }

    val isShowing: Boolean
        get() = if (config.isDialog) dialog?.isShowing == true else contentView.parent != null

    fun isShowDialog(): Boolean = config.isDialog

    fun findViewById(id: Int): View? = contentView.findViewById(id)

    fun dismiss() {
        // The view is removed at once, whereas the library first plays an exit animation.
        if (config.isDialog) dialog?.dismiss() else (contentView.parent as? ViewGroup)?.removeView(contentView)
        isAnimating = false
    }
}
