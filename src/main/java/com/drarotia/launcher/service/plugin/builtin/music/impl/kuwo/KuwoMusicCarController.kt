/*
 * Binds to a Kuwo car music app's AutoSdkService, polls it about once a second and copies its
 * track, position and play state into the QQ music controller's shared state LiveData.
 * initConnection first tears down any earlier binding, binds to the given package, then starts a
 * Timer whose task hops to the main thread to call updateMusicInfo. The service connection fills
 * or clears autoSdkService, so polls made before connecting or after disconnecting do nothing.
 * destroyConnection does not stop the timer; cancelTimer must be called for that.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.kuwo

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import callbacks.OwnerCallback
import cn.kuwo.autosdk.IAutoSdkAidlInterface
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicSinger
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KuwoMusicCarController {

    /**
     * Set only by serviceConnection and cleared on disconnect or by destroyConnection; while null,
     * updateMusicInfo skips all its work.
     */
    var autoSdkService: IAutoSdkAidlInterface? = null
    var timer: Timer? = null
    /**
     * True between bindService and the matching unbindService, so destroyConnection unbinds at
     * most once per bind.
     */
    private var isBound = false
    val packageNames = arrayListOf(
        "cn.kuwo.kwmusiccar",
        "cn.kuwo.kwmusiccarsnp",
        "cn.kuwo.kwmusiccarclone",
        "cn.kuwo.kwmusiccas"
    )
    val updateInterval = 1000L
    val callback = OwnerCallback(this, 5)

    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            LogUtils.i("Service Connected")
            // Use the local binder implementation if present, otherwise wrap the remote binder
            val local = service.queryLocalInterface("cn.kuwo.autosdk.IAutoSdkAidlInterface")
            autoSdkService = if (local != null && local is IAutoSdkAidlInterface) {
                local
            } else {
                IAutoSdkAidlInterface.Stub.Proxy(service)
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            LogUtils.i("Service Disconnected")
            autoSdkService = null
        }
    }

    fun initConnection(pkgName: String) {
        // Drops any previous binding first, so switching packages leaves only one connection held.
        destroyConnection()
        try {
            LogUtils.i("initConnection-->kuwoAutoSdkService=$autoSdkService")
            val intent = Intent()
            intent.action = "cn.kuwo.service.AutoSdkService"
            intent.component = ComponentName(pkgName, "cn.kuwo.autosdk.AutoSdkService")
            App.instance.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            // Set right after bindService so a later destroyConnection knows it must unbind.
            isBound = true
            // Cancelling the old timer keeps a single poller; the new one first runs after 100 ms,
            // then every updateInterval, 1000 ms.
            cancelTimer()
            LogUtils.i("startTimer")
            timer = Timer()
            timer?.schedule(StartTimerTask(), 100, updateInterval)
        } catch (e: Throwable) {
            LogUtils.i("initConnection-->e=${e.message}")
        }
    }

    fun destroyConnection() {
        try {
            LogUtils.i("destroyConnection kuwoAutoSdkService=$autoSdkService")
            // Unbinding happens whenever bindService was called, even if the service has disconnected.
            autoSdkService = null
            if (isBound) {
                isBound = false
                App.instance.unbindService(serviceConnection)
            }
        } catch (e: Throwable) {
            LogUtils.i("destroyConnection-->e=${e.message}")
        }
    }

    fun cancelTimer() {
        try {
            timer?.cancel()
            timer = null
        } catch (e: Throwable) {
            LogUtils.i("cancelTimer-->e=${e.message}")
        }
    }

    fun updateMusicInfo() {
        try {
            autoSdkService?.let {
                // Once Kuwo reports a current track, the QQ controller's kuwoJob is cancelled.
                if (it.currentMusic != null) {
                    QQMusicCarController.instance.kuwoJob?.cancel()
                }
                // Map the Kuwo play state to the shared music state
                var state = -1
                // For example, playState 1 becomes state 2 and 3 stays 3; any other value leaves
                // -1.
                when (it.playState) {
                    1 -> {
                        state = 2
                    }

                    3 -> {
                        state = 3
                    }
                }

                val artist = it.currentMusic?.artist ?: ""
                val album = it.currentMusic?.album ?: ""
                val duration = it.duration
                val totalDura = it.totalDuration
                val musicName = it.currentMusic?.name ?: ""
                val singer = QQMusicSinger(artist)
                // Reuses the existing state object when present, mutating it and setting it back
                // so observers are notified again; setValue needs the main thread, which
                // StartTimerTask provides.
                val musicState =
                    QQMusicCarController.instance.stateLiveData.value ?: QQMusicUpdateState()
                musicState.title = musicName
                musicState.artist = arrayListOf(singer)
                musicState.totalTime = totalDura
                musicState.album = album
                // The service's duration is stored as the current position, while totalDuration
                // becomes the total time.
                musicState.curTime = duration
                musicState.state = state
                QQMusicCarController.instance.stateLiveData.value = musicState
            }
        } catch (e: Throwable) {
            LogUtils.i("getMusicInfo-->e=${e.message}")
        }
    }

    inner class StartTimerTask : TimerTask() {
        override fun run() {
            // TimerTask runs on the Timer's own background thread, so the update is launched on
            // Dispatchers.Main to reach LiveData safely.
            CoroutineScope(Dispatchers.Main).launch {
                updateMusicInfo()
            }
        }
    }

    companion object {
        /**
         * Created lazily on first access and shared by all callers.
         */
        val instance by lazy { KuwoMusicCarController() }
    }
}
