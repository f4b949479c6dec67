package com.drarotia.launcher.main.widgets.zoom

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * RelativeLayout root of the status bar layouts. It has no zoom attributes of its own (no
 * styleable), so it lays out like a plain RelativeLayout; its zoomed children scale themselves.
 */
open class GraphicZoomRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)
