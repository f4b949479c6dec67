/*
 * Builds and shows a centred, non-cancelable dialog for entering a gender and a birth date. Gender
 * is chosen through paired icon and text views. The views and chosen values live in this
 * singleton's fields, so the separate gender, birth and save listeners can read and update them.
 * Each showDialog call replaces the stored views and clears birthText. One Ref passed to both the
 * birth and save listeners carries the picked time between them.
 */
package dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.resource2.Releasable
import com.drarotia.launcher.main.home.plugins1.fortune.PluginFortune4x2Fragment
import com.drarotia.launcher.main.home.plugins1.helper.FortuneBirthClickListener
import com.drarotia.launcher.main.home.plugins1.helper.FortuneCloseClickListener
import com.drarotia.launcher.main.home.plugins1.helper.FortuneManClickListener
import com.drarotia.launcher.main.home.plugins1.helper.FortuneSaveClickListener
import com.drarotia.launcher.main.home.plugins1.helper.FortuneWomanClickListener
import com.drarotia.launcher.main.themestore.helper.BaseCenterDialog
import com.drarotia.launcherv4.R
import kotlin.jvm.internal.Ref

object FortuneEditDialogHelper {

    var dialog: BaseCenterDialog? = null
    var womanIcon: ImageView? = null
    var manIcon: ImageView? = null
    var womanText: TextView? = null
    var manText: TextView? = null
    var birthText: String = ""
    var birthTimestamp: Long? = null
    /** "男" or "女", set by the gender listeners; the save listener requires it. */
    var gender: String? = null

    /**
     * Wraps a Releasable in the plugin's EditCallback, then builds the dialog through the other
     * overload.
     */
    fun showDialog(context: Context, callback: Releasable) =
        showDialog(context, PluginFortune4x2Fragment.EditCallback(callback))

    fun showDialog(context: Context, callback: PluginFortune4x2Fragment.EditCallback) {
        // Cleared on every show; gender and birthTimestamp keep whatever values earlier listeners
        // set.
        birthText = ""
        val timeRef = Ref.ObjectRef<Long?>()
        dialog = BaseCenterDialog(context, R.layout.layout_dialog_fortune_edit)
        dialog?.findBottomViewById(R.id.close)?.setOnClickListener(FortuneCloseClickListener(callback))
        dialog?.findBottomViewById(R.id.save)?.setOnClickListener(FortuneSaveClickListener(timeRef, callback))
        womanIcon = dialog?.findBottomViewById(R.id.iv_woman) as ImageView
        manIcon = dialog?.findBottomViewById(R.id.iv_man) as ImageView
        womanText = dialog?.findBottomViewById(R.id.tv_woman) as TextView
        manText = dialog?.findBottomViewById(R.id.tv_man) as TextView
        // The icon and label for each gender get the same listener type, so tapping either one
        // selects that gender.
        womanIcon?.setOnClickListener(FortuneWomanClickListener())
        womanText?.setOnClickListener(FortuneWomanClickListener())
        manIcon?.setOnClickListener(FortuneManClickListener())
        manText?.setOnClickListener(FortuneManClickListener())
        val time = dialog?.findBottomViewById(R.id.tv_birth) as TextView
        time.setOnClickListener(FortuneBirthClickListener(context, time, timeRef))
        dialog?.cancelableOnTouchOutside = false
        dialog?.cancelable = false
        dialog?.show()
    }
}
