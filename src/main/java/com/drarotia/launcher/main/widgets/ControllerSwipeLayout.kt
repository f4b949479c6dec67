/*
 * A layout that keeps a controller state and publishes it. updateState stores the state, posts it
 * on the "controller_state" bus tag only when needed, and then passes it to the slideBack
 * callback. postState posts the current state with no condition.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.BusUtils
import app.util.ui.findAppCompatActivity

class ControllerSwipeLayout @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null
) : ConstraintLayout(context, set) {

    sealed class ControllerState {
        /**
         * 非隐藏的状态
         * @param isActive 是否需要做其他显示的联动
         */
        class IdleState(val isActive: Boolean = false) : ControllerState()

        class HiddenState : ControllerState()
    }

    /**
     * Resolved once, on first access, and null when the context leads to no AppCompatActivity.
     */
    private val fm: FragmentManager? by lazy {
        context.findAppCompatActivity()?.supportFragmentManager
    }

    @Suppress("unused")
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    var slideBack: ((ControllerState) -> Unit)? = null

    /**
     * Starts as an IdleState whose isActive is false.
     */
    private var state: ControllerState = ControllerState.IdleState()

    /**
     * Only IdleState can be passed here, so posting depends on isActive: IdleState(false) reaches
     * only slideBack, while IdleState(true) also goes to the bus.
     */
    fun updateState(newState: ControllerState.IdleState) {
        state = newState
        if (state is ControllerState.HiddenState || (state as ControllerState.IdleState).isActive) {
            BusUtils.post("controller_state", state)
        }
        slideBack?.invoke(state)
    }

    /**
     * Posts even an inactive IdleState, so subscribers can ask for the current state at any time.
     */
    fun postState() {
        BusUtils.post("controller_state", state)
    }

}
