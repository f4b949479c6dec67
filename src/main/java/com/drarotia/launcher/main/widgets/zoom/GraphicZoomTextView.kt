/*
 * Scales this text view's text size and its layout size for the screen when
 * UISwitch.switchDpiScale is on. The init block scales the text and records the background's
 * intrinsic size. setLayoutParams then rewrites the incoming width and height, and setBackground
 * re-records the size and applies it to the current params. The size source is either the params'
 * own positive width and height or, when the isZoomBaseBackground attribute is true, the
 * background drawable's size. The sizeApplied flag makes each source be scaled into the params
 * only once.
 */
package com.drarotia.launcher.main.widgets.zoom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import app.util.ui.pxToDpView
import app.util.ui.scaleFloat
import app.util.ui.scaleForView
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.main.widgets.v4.AppCompatTextView

class GraphicZoomTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var useBackgroundSize = false
    /**
     * Set once scaled values have been written into layout params, so later setLayoutParams calls
     * with the same, already scaled, params do not scale them again. It is reset to false only
     * when a new background size is captured.
     */
    private var sizeApplied = false
    /**
     * Background size in px, captured only when scaling and background mode are both on. Otherwise
     * it stays 0, and applyBackgroundSize then leaves that dimension alone.
     */
    private var backgroundWidth = 0
    private var backgroundHeight = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GraphicZoomTextView)
        useBackgroundSize = typedArray.getBoolean(R.styleable.GraphicZoomTextView_isZoomBaseBackground, false)
        typedArray.recycle()

        if (UISwitch.switchDpiScale) {
            if (textSize > 0){
                // textSize is already in px, so the scaled value is set back with COMPLEX_UNIT_PX
                // to avoid a second unit conversion.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.scaleFloat())
            }
        }
        // 保存背景的原始尺寸
        val bg = background
        if (UISwitch.switchDpiScale && useBackgroundSize && bg != null) {
            sizeApplied = false
            backgroundWidth = bg.intrinsicWidth
            backgroundHeight = bg.intrinsicHeight
        }
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
        // 保存背景的原始尺寸
        if (UISwitch.switchDpiScale && useBackgroundSize && background != null) {
            sizeApplied = false
            // Drawables without an intrinsic size report -1, which the > 0 checks in
            // applyBackgroundSize skip.
            backgroundWidth = background.intrinsicWidth
            backgroundHeight = background.intrinsicHeight
        }
        // 在新的背景设置后应用缩放后的尺寸
        applyBackgroundSize(layoutParams)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        if (UISwitch.switchDpiScale) {
            if (!useBackgroundSize) {
                // 原来的设置尺寸逻辑
                if (params != null && !sizeApplied) {
                    sizeApplied = true
                    // 缩放宽度
                    if (params.width > 0) {
                        params.width = scaleForView(pxToDpView(params.width))
                    }
                    // 缩放高度
                    if (params.height > 0) {
                        params.height = scaleForView(pxToDpView(params.height))
                    }
                }
            } else {
                // 使用背景尺寸调整逻辑
                applyBackgroundSize(params)
            }
        }
        // The params object was changed in place above, so super receives the scaled values.
        super.setLayoutParams(params)
    }

    private fun applyBackgroundSize(params: ViewGroup.LayoutParams?) {
        if (params != null && !sizeApplied) {
            sizeApplied = true
            // 缩放宽度
            if (backgroundWidth > 0) {
                params.width = scaleForView(pxToDpView(backgroundWidth))
            }
            // 缩放高度
            if (backgroundHeight > 0) {
                params.height = scaleForView(pxToDpView(backgroundHeight))
            }
        }
    }
}
