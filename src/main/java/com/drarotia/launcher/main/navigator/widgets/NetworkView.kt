/*
 * A bare view that measures itself to exactly zero by zero pixels, whatever its parent offers, so
 * it takes no room in a layout.
 */
package com.drarotia.launcher.main.navigator.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

class NetworkView(context: Context) : View(context) {
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        throw NullPointerException()
    }


    private fun getWifiLevels(): ArrayList<Drawable> {
        throw NullPointerException()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An EXACTLY spec of size 0 makes View's default measuring record 0 for both sides.
        val widthSize = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
        val heightSize = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
        super.onMeasure(widthSize, heightSize)
    }
}
