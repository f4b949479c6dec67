/*
 * A single-line text view whose overflowing text scrolls endlessly, reporting itself as always
 * focused and selected so the marquee runs without real focus.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    AppCompatTextView(context, attr) {

    init {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
        marqueeRepeatLimit = -1
        isFocusableInTouchMode = true
        setMarqueeRepeatLimit(-1)
        isSelected = true
    }

    override fun isFocused(): Boolean = true
    fun setTextCheck(text: CharSequence?) {
        // Text equal to what is shown is skipped; a null new or current text always falls through
        // to setText.
        if (text != null && this.text != null && text == this.text) {
            return
        }
        setText(text)
    }
}
