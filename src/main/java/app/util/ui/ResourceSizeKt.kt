/*
 * Context helpers for screen size, dp/px conversion, DPI-scaled sizes, colours and finding the
 * hosting Activity. Screen width and height are read once from the default display into shared
 * top-level caches, and whichever getter runs first fills both. The scaling functions switch on
 * UISwitch and orientation, falling back to plain dpToPx. The plain and receiver-swapped wrappers
 * at the end only forward to these.
 */
@file:JvmName("ContextExtKt")

package app.util.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.tools.UISwitch

fun Context.getScreenWidth(): Int {
    // -1 means not yet measured. After the first call, the cached size is returned even if the
    // display rotates, unless something resets the caches to -1.
    if (cachedWidth == -1) {
        val windowService = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        windowService.defaultDisplay.getMetrics(outMetrics)
        cachedWidth = outMetrics.widthPixels
        cachedHeight = outMetrics.heightPixels
    }
    return cachedWidth
}

fun Context.getScreenHeight(): Int {
    if (cachedHeight == -1) {
        val windowService = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        windowService.defaultDisplay.getMetrics(outMetrics)
        cachedWidth = outMetrics.widthPixels
        cachedHeight = outMetrics.heightPixels
    }
    return cachedHeight
}

fun Context.getColorCompat(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}

/**
 * Public and shared by both getters, so any code can reset them to -1 to force a new measurement.
 */
var cachedWidth = -1
var cachedHeight = -1

fun Context.adaptPxIncrease(size: Int): Int {
    return if (UISwitch.switchDpiScale) {
        // size / 8 is integer division, so sizes below 8 get no increase. Size 20 with dpiScale 2
        // gives 20 + 4 = 24 dp in landscape and 20 + 2.4 = 22.4 dp in portrait, then px.
        if (ScreenUtils.isLandscape()) floatDpToPx(size.toFloat() + size / 8 * UISwitch.dpiScale) else floatDpToPx(
            size.toFloat() + size / 8 * UISwitch.dpiScale * 0.6f
        )
    } else dpToPx(size)
}

fun Context.adaptPxDecrease(size: Int): Int {
    return if (UISwitch.switchDpiScale) {
        // Same shape with size / 4 subtracted: size 20 with dpiScale 2 gives 20 - 10 = 10 dp in
        // landscape and 20 - 6 = 14 dp in portrait.
        if (ScreenUtils.isLandscape()) floatDpToPx(size.toFloat() - size / 4 * UISwitch.dpiScale) else floatDpToPx(
            size.toFloat() - size / 4 * UISwitch.dpiScale * 0.6f
        )
    } else dpToPx(size)
}

fun Context.dpToPx(dp: Int): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before truncating rounds positive values to the nearest integer: 3 dp at density
    // 1.5 is 4.5, plus 0.5 gives 5.
    return (dp * scale + 0.5f).toInt()
}

fun Context.pxToDp(px: Int): Int {
    val scale = resources.displayMetrics.density
    return (px / scale + 0.5f).toInt()
}

fun Context.floatDpToPx(dp: Float): Int {
    val scale = resources.displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}

/**
 * Unwraps ContextWrapper layers until an Activity turns up; a context that is neither an Activity
 * nor a wrapper gives null.
 */
tailrec fun Context.findActivity(): Activity? {
    if (this is Activity) return this
    if (this is ContextWrapper) return baseContext.findActivity()
    return null
}

tailrec fun Context.findAppCompatActivity(): AppCompatActivity? {
    if (this is AppCompatActivity) return this
    if (this is ContextWrapper) return baseContext.findAppCompatActivity()
    return null
}

/*
 * The same helpers in the forms callers use: on the size or colour id with the context as
 * argument (`16.dpToPx(context)`, `R.color.Gray05.getColor(context)`), and as plain calls with the
 * context last or alone (`dpToPx(16, context)`, `findActivity(context)`).
 */

fun Int.dpToPx(context: Context): Int = context.dpToPx(this)

@JvmName("dpToPxOf")
fun dpToPx(dp: Int, context: Context): Int = context.dpToPx(dp)

fun Int.adaptPxIncrease(context: Context): Int = context.adaptPxIncrease(this)

@JvmName("adaptPxIncreaseOf")
fun adaptPxIncrease(size: Int, context: Context): Int = context.adaptPxIncrease(size)

fun Int.adaptPxDecrease(context: Context): Int = context.adaptPxDecrease(this)

fun Int.getColor(context: Context): Int = context.getColorCompat(this)

@JvmName("getColorOf")
fun getColor(@ColorRes id: Int, context: Context): Int = context.getColorCompat(id)

@JvmName("getScreenWidthOf")
fun getScreenWidth(context: Context): Int = context.getScreenWidth()

@JvmName("getScreenHeightOf")
fun getScreenHeight(context: Context): Int = context.getScreenHeight()

@JvmName("findActivityOf")
fun findActivity(context: Context): Activity? = context.findActivity()

@JvmName("findAppCompatActivityOf")
fun findAppCompatActivity(context: Context): AppCompatActivity? = context.findAppCompatActivity()
