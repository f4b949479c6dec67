package com.drarotia.launcher.main.widgets.zoom

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ui.pxToDpView
import app.util.ui.scaleForView
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.UISwitch

/**
 * ConstraintLayout that scales its own layout size for the DPI switch when isRootConstraintZoom
 * is set in XML. Built in code (no attributes) it leaves its size to the caller.
 */
open class GraphicZoomConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val rootZoom: Boolean
    /** Keeps the same params from being scaled twice. */
    private var sizeApplied = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GraphicZoomConstraintLayout)
        rootZoom = typedArray.getBoolean(R.styleable.GraphicZoomConstraintLayout_isRootConstraintZoom, false)
        typedArray.recycle()
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        if (UISwitch.switchDpiScale && rootZoom && params != null && !sizeApplied) {
            sizeApplied = true
            // Only positive sizes scale; MATCH_PARENT and WRAP_CONTENT stay.
            if (params.width > 0) {
                params.width = scaleForView(pxToDpView(params.width))
            }
            if (params.height > 0) {
                params.height = scaleForView(pxToDpView(params.height))
            }
        }
        super.setLayoutParams(params)
    }
}
