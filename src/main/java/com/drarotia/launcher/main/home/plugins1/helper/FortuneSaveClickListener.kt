/*
 * Saves the fortune dialog's birth date and gender on a save tap, after ignoring rapid repeat
 * taps. Both must be set, and the helper's birth timestamp must not lie in the future. The values
 * then go to SharedPreferences, the dialog is dismissed and the refresh callback runs.
 */
package com.drarotia.launcher.main.home.plugins1.helper

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.main.home.plugins1.fortune.PluginFortune4x2Fragment
import dialog.FortuneEditDialogHelper
import click.ClickGuard
import java.util.Date
import kotlin.jvm.internal.Ref

class FortuneSaveClickListener(
    private val selectedDate: Ref.ObjectRef<Long?>,
    private val refresh: PluginFortune4x2Fragment.FortuneEditCallback?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick()) return
        if (selectedDate.element == null || FortuneEditDialogHelper.gender.isNullOrEmpty()) {
            ToastUtils.showShort("请先完善信息")
            return
        }
        val today = Date()
        // This check reads the helper's birthTimestamp, while the value stored below comes from
        // selectedDate.
        val selected = Date(FortuneEditDialogHelper.birthTimestamp!!)
        if (today.before(selected)) {
            ToastUtils.showShort("请选择合适的日期")
            return
        }
        SPUtils.getInstance().put("fortune_birth", selectedDate.element!!)
        SPUtils.getInstance().put("fortune_gender", FortuneEditDialogHelper.gender!!)
        ToastUtils.showShort("信息修改成功")
        FortuneEditDialogHelper.dialog?.dismiss()
        refresh?.run()
    }
}
