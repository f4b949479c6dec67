/*
 * Opens the shared time picker when the countdown date label is tapped, ignoring rapid repeat
 * taps. The picker gets 104 dp converted to pixels, plus a DateTextUpdater built from the label
 * and the selectedDate holder.
 */
package com.drarotia.launcher.main.home.plugins1.helper

import android.content.Context
import android.view.View
import android.widget.TextView
import dialog.DateTextUpdater
import dialog.TimePickerHelper
import kotlin.jvm.internal.Ref
import app.util.ui.dpToPx
import click.ClickGuard

class CountDownTimeClickListener(
    private val context: Context,
    private val countDownDate: TextView,
    private val selectedDate: Ref.ObjectRef<Long?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick()) return
        TimePickerHelper.showTimePicker(
            context, dpToPx(104, context), DateTextUpdater(countDownDate, selectedDate)
        )
    }
}
