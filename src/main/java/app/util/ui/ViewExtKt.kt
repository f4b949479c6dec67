/*
 * View helpers for visibility, enabled state, colours and size conversion, all delegating size
 * math to the Context functions. scaleForView and adaptLayoutParams apply the UISwitch DPI
 * scaling, while scaleFloat uses a fifth of the size instead of an eighth. The wrappers at the end
 * expose the same helpers with the view as an argument for Kotlin and Java callers.
 */
@file:JvmName("ViewExtKt")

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
    // adaptPxIncrease itself falls back to dpToPx when scaling is off, so both branches agree in
    // that case.
    return if (UISwitch.switchDpiScale) {
        context.adaptPxIncrease(size)
    } else {
        pxForView(size)
    }
}

fun scaleFloat(size: Float): Float {
    return if (UISwitch.switchDpiScale) {
        // Keeps float math and returns a float: 10f with dpiScale 1 gives 12 in landscape and 11.2
        // in portrait.
        if (ScreenUtils.isLandscape()) size + size / 5 * UISwitch.dpiScale else size + size / 5 * UISwitch.dpiScale * 0.6f
    } else size
}

fun View.adaptLayoutParams() {
    layoutParams?.let {
        // Only positive sizes are scaled, so MATCH_PARENT and WRAP_CONTENT stay as they are.
        // Pixels are turned back into dp first, so rounding in both steps can shift a pixel, and
        // each call scales the current size again.
        if (it.width > 0) {
            it.width = context.adaptPxIncrease(pxToDpView(it.width))
        }
        if (it.height > 0) {
            it.height = context.adaptPxIncrease(pxToDpView(it.height))
        }
    }
}

/*
 * The same helpers in the forms callers use: on the size or colour id with the view as argument
 * (`8.pxForView(view)`, the form Java sees as ViewExtKt.pxForView(8, view)), and as plain calls
 * with the view last or alone (`pxForView(8, view)`, `showView(view)`).
 */

fun Int.pxForView(view: View): Int = view.pxForView(this)

@JvmName("pxForViewOf")
fun pxForView(size: Int, view: View): Int = view.pxForView(size)

fun Int.scaleForView(view: View): Int = view.scaleForView(this)

@JvmName("scaleForViewOf")
fun scaleForView(size: Int, view: View): Int = view.scaleForView(size)

fun Float.dpToPxView(view: View): Int = view.dpToPxView(this)

@JvmName("dpToPxViewOf")
fun dpToPxView(size: Float, view: View): Int = view.dpToPxView(size)

fun Int.pxToDpView(view: View): Int = view.pxToDpView(this)

fun Int.getViewColor(view: View): Int = view.getViewColor(this)

@JvmName("getViewColorOf")
fun getViewColor(@ColorRes id: Int, view: View): Int = view.getViewColor(id)

@JvmName("scaleFloatOf")
fun Float.scaleFloat(): Float = scaleFloat(this)

@JvmName("showViewOf")
fun showView(view: View) = view.showView()

@JvmName("hideGoneOf")
fun hideGone(view: View) = view.hideGone()

@JvmName("hideInvisibleOf")
fun hideInvisible(view: View) = view.hideInvisible()

@JvmName("enableViewOf")
fun enableView(view: View) = view.enableView()

@JvmName("disableViewOf")
fun disableView(view: View) = view.disableView()

@JvmName("adaptLayoutParamsOf")
fun adaptLayoutParams(view: View) = view.adaptLayoutParams()

/**
 * Same JVM name as the Context form, but that one compiles into ContextExtKt, so the two static
 * methods live in different classes.
 */
@JvmName("adaptPxIncreaseOf")
fun adaptPxIncrease(size: Int, view: View): Int = view.context.adaptPxIncrease(size)
