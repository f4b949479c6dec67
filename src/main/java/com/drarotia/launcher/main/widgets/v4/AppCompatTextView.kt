/*
 * An open text view that styles its background from XML attributes at construction. It can also
 * set a background from a resource id.
 */
package com.drarotia.launcher.main.widgets.v4

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.theme3.AppUtils2

open class AppCompatTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : androidx.appcompat.widget.AppCompatTextView(context, attrs) {

    init {
        AppUtils2.applyStyledBackground(this, attrs)
    }

    fun setBackgroundCompatResource(resId: Int) {
        // Any failure while loading or setting the drawable is swallowed, so an invalid id leaves
        // the current background in place.
        runCatching {
            setBackgroundDrawable(ContextCompat.getDrawable(context, resId))
        }
    }
}
