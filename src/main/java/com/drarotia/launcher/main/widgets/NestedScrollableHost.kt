package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 * Wraps a scrollable child inside a ViewPager2 and keeps the pager from intercepting touches
 * while the child can scroll in the pager's direction.
 */
class NestedScrollableHost : ConstraintLayout {

    /**
     * Set once from ViewConfiguration in init, already scaled for screen density.
     */
    private var touchSlop = 0
    private var touchStartX = 0f
    private var touchStartY = 0f

    /**
     * Delegates to the two-argument constructor so init runs on both paths.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }


    private fun init(context: Context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Get parent
        val parentViewPager = getParentViewPager() ?: return super.onInterceptTouchEvent(ev)


        // Can child scroll in the same direction as parentViewPager?
        val orientation = parentViewPager.orientation

        // The child counts as scrollable if it can move either way along the pager's axis.
        // Otherwise events pass through untouched and the pager behaves normally.
        val canChildScroll = canScrollInDirection(-1f, orientation) || canScrollInDirection(
            1f,
            orientation
        )
        if (canChildScroll) {
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            when (ev.action) {
                // The gesture is claimed on down, before its direction is known, so the pager
                // cannot take it first.
                MotionEvent.ACTION_DOWN -> {
                    // Save the ACTION_DOWN coordinates
                    touchStartX = ev.x
                    touchStartY = ev.y
                    // Forbid parents of this view to intercept touch events
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = ev.x - touchStartX
                    val dy = ev.y - touchStartY

                    // Movement along the pager's own direction counts only half.
                    val scaledDx = abs(dx) * (if (isVpHorizontal) .5f else 1f)
                    // Example with a horizontal pager and touchSlop 8: dx 20 and dy 15 give
                    // scaledDx 10 and scaledDy 15. That counts as vertical, so the parent may
                    // intercept again.
                    val scaledDy = abs(dy) * (if (isVpHorizontal) 1f else .5f)
                    val successfullyCheckedDirection = scaledDx > touchSlop || scaledDy > touchSlop

                    // Only decide once the movement exceeds the touch slop.
                    if (successfullyCheckedDirection) {
                        // Gesture runs across the pager's direction: let the parent intercept again.
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Can we scroll child in the desired direction?
                            val canScroll = canScrollInDirection(
                                (if (isVpHorizontal) dx else dy), orientation
                            )
                            // Keep the parent from intercepting only while the child can scroll.
                            parent.requestDisallowInterceptTouchEvent(canScroll)
                        }
                    }
                }
            }
        }
        // This view never intercepts itself. It only toggles whether its parents may intercept.
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Only the first child is checked for scrollability.
     */
    private fun getChild(): View? = if (childCount > 0) getChildAt(0) else null
    private fun getParentViewPager(): ViewPager2? {
        // Walks up to the nearest ViewPager2 ancestor. It returns null when none exists, and then
        // no special handling occurs.
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    fun canScrollInDirection(direction: Float, orientation: Int): Boolean {
        // The sign is negated because dragging the finger in the positive direction scrolls
        // content toward the start.
        val reverseDirection = -sign(direction).toInt()

        // Orientation must be horizontal or vertical. Any other value throws
        // IllegalArgumentException, and no child yields false.
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(reverseDirection)
                ?: false

            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(reverseDirection)
                ?: false

            else -> throw IllegalArgumentException()
        }
    }
}
