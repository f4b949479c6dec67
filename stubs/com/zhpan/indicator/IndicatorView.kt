/*
 * Stand-in for com.zhpan.indicator.IndicatorView (ViewPagerIndicator by zhpan, not on Maven Central):
 * one slider per page, the current page in the checked colour and width, the others in the normal
 * ones; it follows the ViewPager or ViewPager2 it is set up with. Only the members the project calls.
 */
package com.zhpan.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density
    private var orientation = 0
    private var normalColor = Color.GRAY
    private var checkedColor = Color.WHITE
    private var normalWidth = 8 * density
    private var checkedWidth = 8 * density
    private var sliderHeight = 8 * density
    private var sliderGap = 8 * density
    private var slideMode = 0
    private var indicatorStyle = 0
    private var pageSize = 0
    private var currentPage = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /** 0 horizontal, 1 vertical. */
    fun setOrientation(orientation: Int) {
        this.orientation = orientation
        requestLayout()
    }

    fun setSliderColor(normalColor: Int, checkedColor: Int) {
        this.normalColor = normalColor
        this.checkedColor = checkedColor
        invalidate()
    }

    fun setSliderWidth(sliderWidth: Float) = setSliderWidth(sliderWidth, sliderWidth)

    fun setSliderWidth(normalSliderWidth: Float, checkedSliderWidth: Float) {
        normalWidth = normalSliderWidth
        checkedWidth = checkedSliderWidth
        requestLayout()
    }

    fun setSliderHeight(sliderHeight: Float) {
        this.sliderHeight = sliderHeight
        requestLayout()
    }

    /** 0 normal, 2 worm, 3 smooth, 4 scale: here every mode moves the checked slider at once. */
    fun setSlideMode(slideMode: Int) {
        this.slideMode = slideMode
    }

    /** 0 circle, 2 dash, 4 round rect: drawn as round rects with corners of half the height. */
    fun setIndicatorStyle(indicatorStyle: Int) {
        this.indicatorStyle = indicatorStyle
        invalidate()
    }

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
        requestLayout()
    }

    fun setCurrentPage(position: Int) {
        currentPage = position
        invalidate()
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        pageSize = viewPager.adapter?.count ?: 0
        currentPage = viewPager.currentItem
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // The indicator moves only when a page is selected; the library also listens to
            // onPageScrolled, so its slider can follow a drag.
            override fun onPageSelected(position: Int) {
                pageSize = viewPager.adapter?.count ?: 0
                setCurrentPage(position)
            }
        })
        requestLayout()
    }

    fun setupWithViewPager(viewPager2: ViewPager2) {
        pageSize = viewPager2.adapter?.itemCount ?: 0
        currentPage = viewPager2.currentItem
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pageSize = viewPager2.adapter?.itemCount ?: 0
                setCurrentPage(position)
            }
        })
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val length = if (pageSize <= 0) 0f else (pageSize - 1) * (normalWidth + sliderGap) + checkedWidth
        val w = (if (orientation == 0) length else sliderHeight).toInt()
        val h = (if (orientation == 0) sliderHeight else length).toInt()
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: android.graphics.Canvas) {
        var start = 0f
        for (i in 0 until pageSize) {
            val checked = i == currentPage
            val width = if (checked) checkedWidth else normalWidth
            if (orientation == 0) rect.set(start, 0f, start + width, sliderHeight)
            else rect.set(0f, start, sliderHeight, start + width)
            paint.color = if (checked) checkedColor else normalColor
            canvas.drawRoundRect(rect, sliderHeight / 2, sliderHeight / 2, paint)
            start += width + sliderGap
        }
    }
}
