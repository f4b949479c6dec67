/*
 * Passes this image view and its XML attributes to AppUtils2.applyStyledBackground while it is
 * constructed.
 */
package com.drarotia.launcher.main.widgets.v4

import android.content.Context
import android.util.AttributeSet
import app.theme3.AppUtils2

class AppCompatImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : androidx.appcompat.widget.AppCompatImageView(context, attrs) {
    init {
        AppUtils2.applyStyledBackground(this, attrs)
    }
}
