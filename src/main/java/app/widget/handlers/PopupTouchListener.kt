/*
 * Dismisses a showing CommonPopupWindow on any touch, but only on devices below Android 5.0; the
 * touch is never consumed.
 */
package app.widget.handlers

import android.os.Build
import android.view.MotionEvent
import android.view.View
import com.drarotia.launcher.main.widgets.CommonPopupWindow

/**
 * 悬浮窗触摸监听器
 * 
 * 职责：处理悬浮窗的触摸事件，在 Android 5.0 以下触摸时关闭正在显示的悬浮窗。
 * 
 * @param popupWindow 要监听的悬浮窗
 */
class PopupTouchListener(private val popupWindow: CommonPopupWindow) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // On Lollipop and later this listener does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
                return false
            }
        }
        // Returning false in every branch lets the touch go on to the window's normal handling.
        return false
    }
}
