/*
 * Adapts a plain lambda to an androidx.lifecycle Observer, so whatever value the observed source
 * emits, null included, is handed straight to the action; the integer kind is used only to pick a
 * branch in onChanged.
 */
package app.listeners

import androidx.lifecycle.Observer

class SwitchObserver(private val kind: Int, private val action: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Each kind from 0 to 28 and every other value, negative ones included, reaches the same
        // action.invoke(value) call, so the action runs once per change whatever kind was given.
        when (kind) {
            0 -> action.invoke(value)
            1 -> action.invoke(value)
            2 -> action.invoke(value)
            3 -> action.invoke(value)
            4 -> action.invoke(value)
            5 -> action.invoke(value)
            6 -> action.invoke(value)
            7 -> action.invoke(value)
            8 -> action.invoke(value)
            9 -> action.invoke(value)
            10 -> action.invoke(value)
            11 -> action.invoke(value)
            12 -> action.invoke(value)
            13 -> action.invoke(value)
            14 -> action.invoke(value)
            15 -> action.invoke(value)
            16 -> action.invoke(value)
            17 -> action.invoke(value)
            18 -> action.invoke(value)
            19 -> action.invoke(value)
            20 -> action.invoke(value)
            21 -> action.invoke(value)
            22 -> action.invoke(value)
            23 -> action.invoke(value)
            24 -> action.invoke(value)
            25 -> action.invoke(value)
            26 -> action.invoke(value)
            27 -> action.invoke(value)
            28 -> action.invoke(value)
            else -> action.invoke(value)
        }
    }
}
