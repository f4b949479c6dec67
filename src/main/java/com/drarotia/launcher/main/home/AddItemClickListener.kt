package com.drarotia.launcher.main.home

import android.view.View
import click.ClickGuard

class AddItemClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // A debounced click returns here; any other click reaches the throw.
        if (ClickGuard.isDebounced()) {
            return
        }
        // The bottom view has no binding, so the click cannot be handled
        throw NullPointerException()
    }
}
