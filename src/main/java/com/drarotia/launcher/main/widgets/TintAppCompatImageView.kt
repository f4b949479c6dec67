/*
 * Image view whose tint follows its selected state: setSelected applies selectColor or
 * unSelectColor through setTintColor.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import app.util.ui.setTintColor

class TintAppCompatImageView(context: Context): AppCompatImageView(context, null)  {

    /**
     * Both colors default to 0, so assign them before the selected state changes.
     */
    var selectColor: Int = 0
    var unSelectColor: Int = 0

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setTintColor(if (selected) selectColor else unSelectColor)
    }
}
