/*
 * Moves the shown playback position forward between polls. Each tick cancels the previous tick's
 * job and, when the poller holds an update state, launches a coroutine that publishes that state's
 * position plus the poll interval to the controller.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core

import com.drarotia.launcher.base.tools.CommonScope
import kotlinx.coroutines.launch
import app.music.QQMusicPoller
import java.util.TimerTask

class ProgressTimerTask(private val process: QQMusicPoller) : TimerTask() {

    override fun run() {
        process.job?.cancel()
        val state = process.updateState ?: return
        process.job = CommonScope.scope().launch {
            val controller = process.controller
            val title = state.title
            val time = (state.curTime + process.intervalMs).toInt()
            // Advance the position of the current track, capped at its length
            val current = controller.stateData.value
            // Skipped for another title or a zero length; e.g. 9000 + 1000 against 9500 total
            // publishes 9500.
            if (current != null && current.title == title && current.totalTime > 0) {
                val curTime = if(time > current.totalTime) current.totalTime else time
                controller.stateLiveData.value = current.copy(curTime = curTime)
            }
        }
    }
}
