/*
 * Measures the first child without bounds along each direction that scrollOrientation enables, and
 * may measure it again to fill the viewport. It then lays the child out at the padding corner, or
 * centred. Every offset passes through scrollTo, which clamps it to the child's overflow. A drag
 * is intercepted once it passes touchSlop along a scrollable axis, and each later move becomes a
 * scrollBy.
 */
package com.drarotia.launcher.main.widgets.zoom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.drarotia.launcher.R
import kotlin.math.abs

/**
 * Scroll view for one child that can be larger than the view in both directions.
 * scrollOrientation picks the directions (1 horizontal, 2 vertical, 3 both, the default);
 * fillViewportH/V stretch a smaller child to the view's width/height; childLayoutCenter centres a
 * child that is still smaller than the view.
 */
class HVScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val childLayoutCenter: Boolean
    private val fillViewportH: Boolean
    private val fillViewportV: Boolean
    private val scrollOrientation: Int
    /**
     * Distance in pixels a move must exceed along a scrollable axis before the gesture is taken
     * from the child.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Anchor of the last handled touch, so each scrollBy applies only the step since the previous
     * event.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Set once the slop is passed. It is cleared by ACTION_UP or ACTION_CANCEL in onTouchEvent, or
     * by an intercepted ACTION_DOWN.
     */
    private var dragging = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HVScrollView)
        childLayoutCenter = typedArray.getBoolean(R.styleable.HVScrollView_childLayoutCenter, false)
        fillViewportH = typedArray.getBoolean(R.styleable.HVScrollView_fillViewportH, false)
        fillViewportV = typedArray.getBoolean(R.styleable.HVScrollView_fillViewportV, false)
        // The value is read as bit flags by canScrollH and canScrollV.
        scrollOrientation = typedArray.getInt(R.styleable.HVScrollView_scrollOrientation, SCROLL_BOTH)
        typedArray.recycle()
    }

    /**
     * For example, 3 sets both bits, while 2 allows only vertical scrolling.
     */
    private val canScrollH get() = scrollOrientation and SCROLL_HORIZONTAL != 0
    private val canScrollV get() = scrollOrientation and SCROLL_VERTICAL != 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no child, the size from super.onMeasure stands.
        val child = getChildAt(0) ?: return
        val w = measuredWidth - paddingLeft - paddingRight
        val h = measuredHeight - paddingTop - paddingBottom
        // Scrolling directions measure the child unbounded; the others keep the view's size.
        val childW = if (canScrollH) MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        else MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
        val childH = if (canScrollV) MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        else MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        child.measure(childW, childH)
        // Measures a second time only when a fill flag is set and the child came out smaller. For
        // example, with fillViewportH, w = 400 and a 250-wide child, the child is measured again
        // at exactly 400, while a 600-wide child keeps 600.
        if ((fillViewportH && child.measuredWidth < w) || (fillViewportV && child.measuredHeight < h)) {
            child.measure(
                MeasureSpec.makeMeasureSpec(if (fillViewportH) maxOf(w, child.measuredWidth) else child.measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(if (fillViewportV) maxOf(h, child.measuredHeight) else child.measuredHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val child = getChildAt(0) ?: return
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        // Centring is decided per axis and only for a smaller child. For example, w = 400 and a
        // child 300 wide gives x = paddingLeft + 50.
        val x = paddingLeft + if (childLayoutCenter && child.measuredWidth < w) (w - child.measuredWidth) / 2 else 0
        val y = paddingTop + if (childLayoutCenter && child.measuredHeight < h) (h - child.measuredHeight) / 2 else 0
        child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
        // Clamps the current offset again against the new sizes, so a shrunken child is not left
        // scrolled past its end.
        scrollTo(scrollX, scrollY)
    }

    /**
     * For example, a child 600 wide in a 400-wide content area gives 200. A smaller child gives 0.
     */
    private fun maxScrollX() = maxOf(0, (getChildAt(0)?.measuredWidth ?: 0) - (width - paddingLeft - paddingRight))
    private fun maxScrollY() = maxOf(0, (getChildAt(0)?.measuredHeight ?: 0) - (height - paddingTop - paddingBottom))

    /** Keeps the scroll inside the child and at 0 in a direction that does not scroll. */
    override fun scrollTo(x: Int, y: Int) {
        // A direction that does not scroll is forced to 0, whatever scrollBy asks.
        val nx = if (canScrollH) x.coerceIn(0, maxScrollX()) else 0
        val ny = if (canScrollV) y.coerceIn(0, maxScrollY()) else 0
        super.scrollTo(nx, ny)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - lastX)
                val dy = abs(ev.y - lastY)
                // Only a scrollable axis counts, so in a vertical-only view a sideways move never
                // starts a drag.
                if ((canScrollH && dx > touchSlop) || (canScrollV && dy > touchSlop)) {
                    dragging = true
                    // Resets the anchor at the slop point, so the slop distance itself is not
                    // scrolled.
                    lastX = ev.x
                    lastY = ev.y
                }
            }
        }
        // Once true, the rest of the gesture goes to onTouchEvent instead of the child.
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Scrolls opposite to the finger: moving right by 30 px scrolls left by 30. toInt
                // drops the fraction of each step.
                scrollBy((lastX - ev.x).toInt(), (lastY - ev.y).toInt())
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        // Returns true for every action, so the view keeps receiving the rest of a gesture that
        // began on it.
        return true
    }

    /**
     * Values of the scrollOrientation attribute. SCROLL_BOTH is SCROLL_HORIZONTAL or
     * SCROLL_VERTICAL.
     */
    companion object {
        const val SCROLL_HORIZONTAL = 1
        const val SCROLL_VERTICAL = 2
        const val SCROLL_BOTH = 3
    }
}
