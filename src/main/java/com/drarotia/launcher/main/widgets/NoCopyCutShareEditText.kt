package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Edit text whose selection menu cannot copy, cut or share the typed text; paste and select-all
 * still work.
 */
class NoCopyCutShareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.copy || id == android.R.id.cut || id == android.R.id.shareText) {
            return true
        }
        return super.onTextContextMenuItem(id)
    }
}
