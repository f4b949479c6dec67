/*
 * A RecyclerView that, when given a column width attribute, recomputes its GridLayoutManager's
 * span count on every measure from the width left after padding. SpanCalculator holds the
 * arithmetic, and the companion exposes it to callers outside the view.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drarotia.launcher.R

class AutofitGridRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    companion object {
        /**
         * Used both as the attribute default and as the limit at or below which auto-fit stays
         * off.
         */
        const val DEFAULT_VALUE = 0

        /** [SpanCalculator.calculateSpanCount] in the form some pages call it. */
        fun calculateSpanCount(screenWidth: Int, edgePadding: Int, minSpanCount: Int, itemWidth: Int): Int =
            SpanCalculator.calculateSpanCount(screenWidth, edgePadding, minSpanCount, itemWidth)
    }

    object SpanCalculator {
        // Columns that fit the inner width, never fewer than minSpanCount
        fun calculateSpanCount(screenWidth: Int, edgePadding: Int, minSpanCount: Int, itemWidth: Int): Int {
            // Integer division drops the remainder: width 1080, padding 40 and item 200 give 1040
            // / 200 = 5; with item 400 the result is 2, and with minSpanCount 3 it becomes 3.
            val spanCount: Int = (screenWidth - edgePadding) / itemWidth
            // minSpanCount is the lower bound, so the result is never below it.
            return minSpanCount.coerceAtLeast(spanCount)
        }
    }

    private var columnWidth = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AutofitGridRecyclerView)
        columnWidth = a.getDimensionPixelOffset(0, DEFAULT_VALUE)
        a.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // Without a positive column width, the layout manager's span count is left as it was set
        // elsewhere.
        if (columnWidth <= DEFAULT_VALUE) {
            return
        }
        (layoutManager as? GridLayoutManager)?.also { layoutManager ->
            val spanCount = SpanCalculator.calculateSpanCount(
                measuredWidth,
                paddingRight + paddingLeft,
                1,
                columnWidth
            )
            if (spanCount != layoutManager.spanCount) {
                layoutManager.spanCount = spanCount
            }
        }
    }

}
