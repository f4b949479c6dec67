/*
 * A lazily created singleton that holds the WindowManager and the overlay layout params used to
 * show the floating corner, plus the corner view in use.
 */
package com.drarotia.launcher.service.plugin.builtin.floatamap

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import com.drarotia.launcher.App

class FloatAmapCornerWindow(context: App) {

    private val mContext = context

    val windowManager: WindowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    val windowParams: WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
        // From API 26 on, app overlays must use TYPE_APPLICATION_OVERLAY. Earlier versions use
        // TYPE_PHONE.
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        format = PixelFormat.RGBA_8888
        // Not focusable, so key input still goes to the windows behind the overlay.
        flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        // With top-start gravity, the x and y offsets are measured from the top-left corner.
        gravity = Gravity.START or Gravity.TOP
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * Null until a view is assigned.
     */
    var corner: FloatAmapCorner? = null

    companion object {
        @Suppress("ObjectPropertyName")
        val instance: FloatAmapCornerWindow by lazy {
            FloatAmapCornerWindow(App.instance)
        }
    }
}
