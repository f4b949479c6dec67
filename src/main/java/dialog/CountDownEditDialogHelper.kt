/*
 * Builds and shows a centred dialog for editing a countdown, wiring its close, date and save views
 * to listener objects. The date and save listeners receive the same Ref holder, so they share one
 * time value between them. The current dialog is kept in the dialog field.
 */
package dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.drarotia.launcher.main.home.plugins1.countdown.PluginCountDown3X1Fragment
import com.drarotia.launcher.main.home.plugins1.helper.CountDownCloseClickListener
import com.drarotia.launcher.main.home.plugins1.helper.CountDownTimeClickListener
import com.drarotia.launcher.main.home.plugins1.helper.CountDownSaveClickListener
import com.drarotia.launcher.main.themestore.helper.BaseCenterDialog
import com.drarotia.launcherv4.R
import kotlin.jvm.internal.Ref

object CountDownEditDialogHelper {

    var dialog: BaseCenterDialog? = null

    fun showDialog(context: Context, callback: PluginCountDown3X1Fragment.EditCallback) {
        // Handed to both the date and save listeners so they share one value; it starts as null.
        val timeRef = Ref.ObjectRef<Long?>()
        dialog = BaseCenterDialog(context, R.layout.layout_dialog_count_down_edit)
        dialog?.findBottomViewById(R.id.close)
            ?.setOnClickListener(CountDownCloseClickListener(callback))
        val time = dialog?.findBottomViewById(R.id.tv_date) as TextView
        time.setOnClickListener(CountDownTimeClickListener(context, time, timeRef))
        val input = dialog?.findBottomViewById(R.id.ev_message) as EditText
        dialog?.findBottomViewById(R.id.save)
            ?.setOnClickListener(CountDownSaveClickListener(input, time, timeRef, callback))
        // With both flags off, touching outside the dialog or pressing back does not dismiss it.
        dialog?.cancelableOnTouchOutside = false
        dialog?.cancelable = false
        dialog?.show()
    }
}
