/*
 * Tracks an integer state starting at 1 and, on a change to 3 or 4, invokes callback under a lock,
 * passing true for 3 and false for 4.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric

class ReadyHelper {
    private var state = 1
    var callback: ((Boolean) -> Unit) = {}

    fun setState(newState: Int) {
        if (state == newState) return
        when (newState) {
            // 状态3和4会通知回调，状态4时回调false
            3, 4 -> {
                synchronized(callback) {
                    state = newState
                    callback(newState != 4)
                }
            }
            else -> {
                state = newState
            }
        }
    }
}
