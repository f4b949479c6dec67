/*
 * Holds the handles that a one-second poll of a music car controller uses, so that stop() can tear
 * them all down in one call.
 */
package app.music

import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import home.listeners.AppsUpdateObserver
import kotlinx.coroutines.Job
import java.util.Timer

class QQMusicPoller(
    val controller: QQMusicCarController
) {

    var job: Job? = null
    var timer: Timer? = null
    var updateState: QQMusicUpdateState? = null
    val timerTask = AppsUpdateObserver(this, 6)
    val intervalMs = 1000L

    var packageNames =
        arrayListOf("com.blueocean.musicplayer", "com.tencent.wecarflow", "com.listen1.app")

    /**
     * A cancelled Timer cannot be scheduled again, so it is nulled here; the job is cancelled but
     * its reference is kept.
     */
    fun stop() {
        job?.cancel()
        timer?.cancel()
        timer = null

        updateState = null
    }

}
