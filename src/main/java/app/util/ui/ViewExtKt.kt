package app.util.ui

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.tools.UISwitch

/**
 * 显示View
 */
fun View.showView() {
    this.visibility = View.VISIBLE
}

/**
 * 隐藏View
 */
fun View.hideGone() {
    this.visibility = View.GONE
}

/**
 * 隐藏View
 */
fun View.hideInvisible() {
    this.visibility = View.INVISIBLE
}

/**
 * 设置View可用
 */
fun View.enableView() {
    this.isEnabled = true
}

/**
 * 设置View不可用
 */
fun View.disableView() {
    this.isEnabled = false
}

fun View.getViewColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(context, id)
}

/**
 * Takes dp, returns px, despite the name.
 */
fun View.pxForView(size: Int): Int {
    return context.dpToPx(size)
}

fun View.dpToPxView(size: Float): Int {
    return context.floatDpToPx(size)
}

fun View.pxToDpView(size: Int): Int {
    return context.pxToDp(size)
}

fun View.scaleForView(size: Int): Int {
    return if (UISwitch.switchDpiScale) {
        context.adaptPxIncrease(size)
    } else {
        pxForView(size)
    }
}

fun scaleFloat(size: Float): Float {
    return if (UISwitch.switchDpiScale) {
        // Float division, so no truncation: size 10, dpiScale 2 gives 14 landscape, 12.4 portrait,
        // in the caller's unit.
        if (ScreenUtils.isLandscape()) size + size / 5 * UISwitch.dpiScale else size + size / 5 * UISwitch.dpiScale * 0.6f
    } else size
}

fun View.adaptLayoutParams() {
    layoutParams?.let {
        // Only positive sizes scale; MATCH_PARENT, WRAP_CONTENT and 0 are kept. Each call scales
        // again, so repeated calls compound.
        if (it.width > 0) {
            it.width = context.adaptPxIncrease(pxToDpView(it.width))
        }
        if (it.height > 0) {
            it.height = context.adaptPxIncrease(pxToDpView(it.height))
        }
    }
}
