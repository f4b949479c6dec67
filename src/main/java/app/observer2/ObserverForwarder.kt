/*
 * Adapts a Kotlin lambda into a LiveData Observer that forwards each value.
 */
package app.observer2

import androidx.lifecycle.Observer

class ObserverForwarder<T>(private val callback: (T?) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) = callback(value)
}
