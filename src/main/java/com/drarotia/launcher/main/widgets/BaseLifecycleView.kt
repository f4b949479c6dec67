/*
 * A ConstraintLayout that acts as its own LifecycleOwner. Attaching moves it to CREATED and calls
 * onLifecycleCreated, window visibility drives start/resume and pause/stop, and detaching marks it
 * DESTROYED.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class BaseLifecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), LifecycleOwner {

    /**
     * The registry is created on first use, whether getLifecycle or one of the callbacks below
     * reaches it first.
     */
    private val lazyRegistry = lazy { LifecycleRegistry(this) }

    private val registry by lazyRegistry

    override fun getLifecycle(): Lifecycle = registry

    abstract fun onLifecycleCreated()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The state is set before onLifecycleCreated runs, so observers registered there start
        // from CREATED.
        registry.currentState = Lifecycle.State.CREATED
        onLifecycleCreated()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        registry.currentState = Lifecycle.State.DESTROYED
    }

    final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Events are sent in pairs in lifecycle order, ending at RESUMED when the window is
        // visible and at CREATED when it is hidden; the method is final, so subclasses cannot
        // change this mapping.
        when (visibility) {
            View.VISIBLE -> {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            View.GONE, View.INVISIBLE -> {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }
}
