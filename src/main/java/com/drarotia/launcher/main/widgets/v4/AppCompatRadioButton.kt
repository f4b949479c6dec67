/*
 * A radio button that reads a drawable resource from its XML attributes. Depending on API level,
 * it shows that drawable either as the left compound drawable or as the button drawable.
 */
package com.drarotia.launcher.main.widgets.v4

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.drarotia.launcher.R.styleable
import com.drarotia.launcherv4.R

class AppCompatRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : androidx.appcompat.widget.AppCompatRadioButton(context, attrs) {
    init {
        val ta = context.obtainStyledAttributes(attrs, styleable.AppCompatRadioButton)
        // Index 0 is the first attribute of the styleable, and -1 means it is absent, which gives
        // a null drawable.
        val resId = ta.getResourceId(0, -1)
        ta.recycle()
        val b = if (resId != -1) AppCompatResources.getDrawable(context, resId) else null
        // setCompoundDrawables draws nothing for a drawable without bounds, so the intrinsic size
        // is set here.
        b?.setBounds(0, 0, b.intrinsicWidth, b.intrinsicHeight)
        val img: Drawable?
        if(android.os.Build.VERSION.SDK_INT >= 21){
            buttonDrawable = null
            img = b
        }else{
            setButtonDrawable(b)
            img = ColorDrawable(context.resources.getColor(R.color.Transparent))
        }
        setCompoundDrawables(img, null, null, null)
    }
}
