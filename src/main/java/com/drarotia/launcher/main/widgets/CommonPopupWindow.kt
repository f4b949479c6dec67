/*
 * PopupWindow subclass that, when dropped down from an anchor, applies system UI visibility to its
 * content and dismisses on touches outside it.
 */
package com.drarotia.launcher.main.widgets

import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.drarotia.launcher.base.tools.UISwitch

class CommonPopupWindow : PopupWindow {
    /**
     * 构造仅是渲染的空的容器
     */
    constructor() : super()

    constructor(content: LinearLayout, width: Int, height: Int) : super(content, width, height, true)

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        // 先以不可聚焦状态显示，处理完内容视图后再恢复聚焦
        isFocusable = false
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        UISwitch.applySystemUiVisibility(contentView)
        // update() pushes the restored focusable flag to the already shown window; the
        // outside-touch listener then closes the popup and consumes that event.
        isFocusable = true
        update()
        contentView?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                dismiss()
                true
            } else {
                false
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
