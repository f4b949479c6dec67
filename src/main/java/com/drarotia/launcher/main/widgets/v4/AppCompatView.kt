/*
 * A plain View that passes itself and its XML attributes to AppUtils2.applyStyledBackground at
 * construction.
 */
package com.drarotia.launcher.main.widgets.v4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.theme3.AppUtils2

class AppCompatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    init {
        AppUtils2.applyStyledBackground(this, attrs)
    }
}
