package com.drarotia.launcher.main.widgets.zoom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.util.ui.pxToDpView
import app.util.ui.scaleForView
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.UISwitch

/**
 * LinearLayout that scales sizes for the DPI switch: its own layout size when isRootLinearZoom is
 * set, and the size of each added child when isLinearZoomEnable is set. Both are off unless set in
 * XML, so rows built in code keep the sizes their caller gives them.
 */
open class GraphicZoomLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val zoomChildren: Boolean
    private val rootZoom: Boolean
    /** Keeps the same params from being scaled twice. */
    private var sizeApplied = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GraphicZoomLinearLayout)
        zoomChildren = typedArray.getBoolean(R.styleable.GraphicZoomLinearLayout_isLinearZoomEnable, false)
        rootZoom = typedArray.getBoolean(R.styleable.GraphicZoomLinearLayout_isRootLinearZoom, false)
        typedArray.recycle()
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (UISwitch.switchDpiScale && zoomChildren && params != null) {
            scale(params)
        }
        super.addView(child, index, params)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        if (UISwitch.switchDpiScale && rootZoom && params != null && !sizeApplied) {
            sizeApplied = true
            scale(params)
        }
        super.setLayoutParams(params)
    }

    /** Only positive sizes scale; MATCH_PARENT and WRAP_CONTENT stay. */
    private fun scale(params: ViewGroup.LayoutParams) {
        if (params.width > 0) {
            params.width = scaleForView(pxToDpView(params.width))
        }
        if (params.height > 0) {
            params.height = scaleForView(pxToDpView(params.height))
        }
    }
}
