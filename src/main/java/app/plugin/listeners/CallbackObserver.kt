/*
 * Adapts an Observer to a plain callback: each emitted value goes to the callback unchanged,
 * whatever the type.
 */
package app.plugin.listeners

import androidx.lifecycle.Observer

class CallbackObserver(private val type:Int,private val callback: (content: Any?)->Unit):Observer<Any?> {
    override fun onChanged(recommendNewsBean: Any?) {
        when(type){
            0 -> callback(recommendNewsBean)
            1 -> callback(recommendNewsBean)
            else -> callback(recommendNewsBean)
        }
    }
}
