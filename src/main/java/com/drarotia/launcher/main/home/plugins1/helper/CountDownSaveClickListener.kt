/*
 * Validates and saves the countdown dialog's input when the save control is tapped. The message
 * field and the date label are checked first. The timestamp in the shared selectedDate holder must
 * then lie after today's midnight. Only then is it stored in SharedPreferences as that day's
 * midnight, the dialog dismissed and the refresh callback run.
 */
package com.drarotia.launcher.main.home.plugins1.helper

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.main.home.plugins1.countdown.PluginCountDown3X1Fragment
import dialog.CountDownEditDialogHelper
import click.ClickGuard
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

class CountDownSaveClickListener(
    private val countDownMessage: EditText?,
    private val countDownDate: TextView,
    private val selectedDate: Ref.ObjectRef<Long?>,
    private val refresh: PluginCountDown3X1Fragment.EditCallback?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick()) return
        // The message is trimmed first, so one made only of spaces counts as empty; a null message
        // field also fails here.
        if (countDownMessage?.text?.trim().isNullOrEmpty() ||
            countDownDate.text.isNullOrEmpty()
        ) {
            ToastUtils.showShort("请先完善信息")
            return
        }
        // Comparing with midnight instead of now lets a timestamp later on the current day pass,
        // while exactly 00:00 today fails.
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis.run {
            Date(this)
        }
        val endDate = Date(selectedDate.element!!)
        // The target date has to lie after the start of today
        if (today.before(endDate)) {
            SPUtils.getInstance().put("count_down_message", countDownMessage!!.text.trim().toString())
            // The saved value is the selected day's midnight, so a pick at 15:30 is stored as
            // 00:00 of that day.
            SPUtils.getInstance().put("count_down_date", Calendar.getInstance()
                .apply { timeInMillis = selectedDate.element!! }
                .apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
            )
            ToastUtils.showShort("信息修改成功")
            CountDownEditDialogHelper.dialog?.dismiss()
            refresh?.run()
        } else {
            ToastUtils.showShort("请选择合适日期")
        }
    }
}
