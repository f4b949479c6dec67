package com.drarotia.launcher.main.home

import android.view.View
import click.ClickGuard

class AddItemLongClickListener : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // Returning true marks the debounced long click as consumed, so no click follows.
        if (ClickGuard.isDebounced()) {
            return true
        }
        // The bottom view has no binding, so the long click cannot be handled
        throw NullPointerException()
    }
}
