/*
 * Runs the dialog's onDismiss callback only when the dialog closes without being confirmed. The
 * confirming code shares the BooleanRef and must set it before dismissal happens.
 */
package app.widget.handlers

import android.content.DialogInterface
import com.drarotia.launcher.main.widgets.CommonDialog
import kotlin.jvm.internal.Ref

/**
 * 对话框消失监听器
 * 
 * 职责：处理对话框消失事件，如果对话框不是通过确认关闭的，则执行消失回调。
 * 
 * @param confirmed 确认状态引用，用于判断对话框是否通过确认关闭
 * @param dialog 要监听的对话框
 */
class DialogDismissListener(
    private val confirmed: Ref.BooleanRef,
    private val dialog: CommonDialog
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        if (!confirmed.element) {
            dialog.onDismiss?.invoke()
        }
    }
}
