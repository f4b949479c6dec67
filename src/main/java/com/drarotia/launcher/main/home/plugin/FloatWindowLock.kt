package com.drarotia.launcher.main.home.plugin

import android.view.View
import android.view.WindowManager
import floatwindow.EasyWindow

/*
 * The float window members WindowFloatMusicPlugin's lock button uses.
 */

/** The window's root view (the content view's parent), which carries its touch handling. */
val EasyWindow<*>.layout: View
    get() = contentView!!.parent as View

/** The window's layout params; apply changes with updateLayout(). */
val EasyWindow<*>.params: WindowManager.LayoutParams
    get() = windowParams

fun EasyWindow<*>.updateLayout() = update()

/** Unlocked: the window can be dragged again, keeping its draggable when it has one. */
fun EasyWindow<*>.applyLockState() {
    val current = draggable
    if (current != null) setDraggable(current) else setDraggable()
}
