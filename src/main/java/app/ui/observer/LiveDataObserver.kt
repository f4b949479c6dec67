/*
 * Adapts a lambda to LiveData's Observer, passing each emitted value straight to onChanged.
 */
package app.ui.observer

import androidx.lifecycle.Observer

/**
 * 将 LiveData 的每次变化转发给 [onChanged]
 */
class LiveDataObserver(
    @JvmField val kind: Int,
    @JvmField val onChanged: (Any?) -> Unit,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        onChanged.invoke(value)
    }

}
