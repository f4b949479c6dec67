/*
 * Adapts a Kotlin lambda to a LiveData Observer, passing every value through whatever the type is.
 */
package app.observer4

import androidx.lifecycle.Observer

class ForwardingObserver<T>(val type: Int, val observer: (T) -> Unit) : Observer<T> {
    override fun onChanged(it: T) {
        when (type) {
            0 -> observer(it)
            else -> observer(it)
        }
    }
}
