/*
 * Links the launcher to the system Bluetooth media browser service and turns its playback updates
 * into QQMusicUpdateState values on QQMusicCarController's shared stateLiveData. The lateinit
 * context and mMediaBrowser must be set before mConnectionCallbacks.onConnected runs; that method
 * builds mediaController from the browser's session token and registers mMediaControllerCallback.
 * That callback acts only while MusicManager's source is the Bluetooth package, and it parses
 * metadata and position into a new or reused state object. doOperation is reached through its
 * BusUtils tag and sends play, pause, previous or next commands to the same controller.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.bluetooth

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicSinger
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.system.log.AppLogService

class BluetoothMediaControl {

    /**
     * Service class in the com.android.bluetooth package that isServiceAvailable looks up on
     * Android 10 (Q) and later.
     */
    val browserServiceName =
        "com.android.bluetooth.avrcpcontroller.BluetoothMediaBrowserService"


    //Android 10 以下使用旧的服务名
    val a2dpServiceName = "com.android.bluetooth.a2dpsink.mbs.A2dpMediaBrowserService"

    /**
     * Must be assigned before onConnected fires, because the MediaControllerCompat is built from
     * it.
     */
    lateinit var context: Context

    /**
     * Null until onConnected succeeds; every other use goes through ?.let, so calls made earlier
     * do nothing.
     */
    private var mediaController: MediaControllerCompat? = null

    /**
     * Reading this in onConnected before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMediaBrowser: MediaBrowserCompat

    // 伴生对象，用于管理单例实例
    companion object {
        /**
         * One shared instance, created lazily on first access; its fields are the state every
         * caller shares.
         */
        val instance by lazy { BluetoothMediaControl() }
    }


    /**
     * 检查蓝牙主服务是否可用
     */
    fun isServiceAvailable(context: Context): Boolean {
        // Picks the service class by SDK level and asks PackageManager for its info;
        // getServiceInfo throws NameNotFoundException when the service is not installed, and the
        // catch turns that into false.
        return try {
            val component = ComponentName(
                "com.android.bluetooth", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    browserServiceName
                } else {
                    a2dpServiceName
                }
            )

            val packageManager = context.packageManager ?: return false
            packageManager.getServiceInfo(component, PackageManager.GET_META_DATA) != null

        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    /**
     * 蓝牙音乐进程回调
     */
    val mConnectionCallbacks = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            //连接到蓝牙的MediaBrowser成功
            LogUtils.d("MediaBrowserCompat.ConnectionCallback onConnected")
            AppLogService.instance.actionInfo.log(
                "type_setting", "MediaBrowserCompat.ConnectionCallback onConnected"
            )

            // Checked again before reading sessionToken, since the token is only available while
            // the browser is connected.
            if (mMediaBrowser.isConnected) {
                AppLogService.instance.actionInfo.log(
                    "type_setting",
                    "MediaBrowser isConnect_MediaControllerCompat__ssionToken__${mMediaBrowser.sessionToken}"
                )
                try {
                    // If construction throws, mediaController keeps its previous value and the
                    // error is only logged.
                    mediaController =
                        MediaControllerCompat(context, mMediaBrowser.sessionToken)
                    AppLogService.instance.actionInfo.log(
                        "type_setting",
                        "MediaBrowser isConnect_MediaControllerCompat_mController__$mediaController"
                    )

                    // From here on, playback changes from the Bluetooth session arrive through
                    // mMediaControllerCallback.
                    mediaController?.registerCallback(mMediaControllerCallback)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogService.instance.actionInfo.log(
                        "type_setting",
                        "Media CallBack RemoteException__$e"
                    )
                }
            }
        }

        // Only logged; mediaController is left as it was.
        override fun onConnectionFailed() {
            LogUtils.d("MediaBrowserCompat.ConnectionCallback onConnectionFailed")

            AppLogService.instance.actionInfo.log(
                "type_setting",
                "MediaBrowserCompat.ConnectionCallback onConnectionFailed"
            )
        }

        // Only logged; the controller and its registered callback are left in place.
        override fun onConnectionSuspended() {
            LogUtils.d("MediaBrowserCompat.ConnectionCallback onConnectionSuspended")

            AppLogService.instance.actionInfo.log(
                "type_setting",
                "MediaBrowserCompat.ConnectionCallback onConnectionSuspended"
            )
        }

    }


    /**
     * 播放控制的回调监听
     */
    private val mMediaControllerCallback: MediaControllerCompat.Callback =
        object : MediaControllerCompat.Callback() {
            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                LogUtils.d("Control onPlaybackStateChanged  $state")


                // Updates are ignored unless Bluetooth is the current music source, so another
                // player's published state is not overwritten.
                if (MusicManager.instance.source != "com.android.bluetooth") return

                // A null state is published as a fresh object with state 3, the same value used
                // below for paused.
                if (state == null) {
                    QQMusicCarController.instance.stateLiveData.value =
                        QQMusicUpdateState().apply {
                            this.state = 3
                        }
                } else {
                    // runCatching swallows any exception from metadata parsing or the LiveData
                    // update, so a failing update is dropped silently.
                    mediaController?.let { controller ->
                        runCatching {
                            //更新播放状态
                            LogUtils.d("playState_____$state")
                            // Only PLAYING and PAUSED map to 2 and 3; buffering, stopped and every
                            // other state become -1.
                            var playState = -1
                            when (state.state) {
                                PlaybackStateCompat.STATE_PLAYING -> {
                                    //播放中
                                    playState = 2

                                }

                                PlaybackStateCompat.STATE_PAUSED -> {
                                    //暂停中
                                    playState = 3
                                }

                                else -> {

                                    playState = -1
                                }
                            }

                            var titleName = ""; var artistName = ""; var lyricText = ""
                            val artistNameStr = controller.metadata?.getString(
                                MediaMetadataCompat.METADATA_KEY_ARTIST
                            )

                            // When the artist field holds a separator, the part before it becomes
                            // the title and the part after it the artist; e.g. "Song—Singer" gives
                            // title "Song" and artist "Singer". Text after a second separator is
                            // dropped.
                            if (artistNameStr != null) {
                                artistName = artistNameStr
                                LogUtils.d("METADATA_KEY_ARTIST  $artistNameStr")

                                when {
                                    artistNameStr.contains("—") -> {
                                        val split = artistNameStr.split("—")
                                        titleName = split[0]
                                        artistName = split[1]
                                    }

                                    // A plain hyphen is tried only when no em dash is present.
                                    artistNameStr.contains("-") -> {
                                        val split = artistNameStr.split("-")
                                        titleName = split[0]
                                        artistName = split[1]
                                    }
                                }
                            }
                            LogUtils.d("titleName1 $titleName artistName $artistName")


                            val titleNameStr = controller.metadata?.getString(
                                MediaMetadataCompat.METADATA_KEY_TITLE
                            )
                            if (titleNameStr != null) {
                                LogUtils.d("METADATA_KEY_TITLE___$titleNameStr")
                                // If the artist field already supplied a title, the title field is
                                // kept as lyric text instead; e.g. artist "Song-Singer" with title
                                // "la la" gives title "Song" and lyric "la la".
                                if (titleName.isEmpty()) {
                                    titleName = titleNameStr
                                } else {
                                    lyricText = titleNameStr
                                }
                            }

                            LogUtils.d("titleName2 $titleName artistName $artistName  lyricText $lyricText")
                            val album = controller.metadata?.getString(
                                MediaMetadataCompat.METADATA_KEY_ALBUM
                            )
                            val artRef = controller.metadata?.getString(
                                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI
                            )

                            // Duration in milliseconds; 0 when there is no metadata.
                            val totalTime = controller.metadata?.getLong(
                                MediaMetadataCompat.METADATA_KEY_DURATION
                            ) ?: 0L

                            var curTime = 0L

                            // Position is reduced to whole seconds, rounding up only when the
                            // remainder exceeds 799 ms; e.g. 12850 ms becomes 13000 and 12700 ms
                            // becomes 12000.
                            val position = state.position
                            val position1 = position % 1000
                            curTime = position / 1000
                            if (position1 > 799) {
                                curTime++
                            }
                            // 当前进度不超过总时长
                            if (totalTime > 0 && curTime >= totalTime / 1000) {
                                curTime = totalTime / 1000
                            }
                            curTime *= 1000

                            // Final clamp to the exact duration; when totalTime is 0, any positive
                            // position becomes 0.
                            if (curTime <= totalTime) {
                            } else {
                                curTime = totalTime
                            }
                            // The artist list always holds exactly one entry, which may be an
                            // empty name.
                            val list = arrayListOf<QQMusicSinger>()

                            val musicSinger = QQMusicSinger(
                                artistName
                            )
                            list.add(musicSinger)
                            val reference =
                                QQMusicCarController.instance.stateLiveData.value
                            // With no prior state, a new object is published with every field
                            // filled.
                            if (reference == null) {
                                LogUtils.d("total newBean__")

                                val newBean2 = QQMusicUpdateState()
                                newBean2.title = titleName
                                newBean2.artist = list
                                newBean2.state = playState
                                newBean2.totalTime = totalTime.toInt()
                                newBean2.curTime = curTime.toInt()
                                newBean2.album = album ?: ""
                                newBean2.albumImgUrl = artRef ?: ""
                                newBean2.blueLyric = lyricText

                                QQMusicCarController.instance.stateLiveData.value =
                                    newBean2

                            } else {

                                // A zero duration updates only the play state and keeps the
                                // previous title, times and art on the existing object.
                                if (totalTime == 0L) {
                                    LogUtils.d("total time__")
                                    reference.state = playState
                                    QQMusicCarController.instance.stateLiveData.value =
                                        reference
                                    return@runCatching

                                } else {
                                    reference.title = titleName
                                    reference.artist = list
                                    reference.state = playState
                                    reference.totalTime = totalTime.toInt()
                                    reference.curTime = curTime.toInt()
                                    reference.album = album ?: ""
                                    reference.albumImgUrl = artRef ?: ""
                                    // Lyric text is overwritten only while playing, so a paused
                                    // update keeps the last lyric.
                                    if (playState == 2) {
                                        reference.blueLyric = lyricText
                                    }
                                    // Assigning the same mutated object again still makes LiveData
                                    // dispatch to its observers.
                                    QQMusicCarController.instance.stateLiveData.value =
                                        reference
                                }
                            }

                        }
                    }
                }
            }
        }

    /**
     * 播放、暂停等操作
     */
    @BusUtils.Bus(tag = "BluetoothMediaControlPlayEvent")
    fun doOperation(args: Any) {
        // Does nothing until onConnected has created the controller. Commands are sent only when
        // the controller's package equals MusicManager's source, so Bluetooth playback is not
        // driven while another source is active.
        mediaController?.let { controller ->
            runCatching {
                val source = MusicManager.instance.source
                if (controller.packageName == source) {
                    val transportControls = controller.transportControls
                    // Args 0 to 3 map to play, pause, previous and next; any other value,
                    // including a non-Int argument, is ignored.
                    when (args) {
                        0 -> transportControls.play()
                        1 -> transportControls.pause()
                        2 -> transportControls.skipToPrevious()
                        3 -> transportControls.skipToNext()
                        else -> {}
                    }
                }
            }
        }
    }

}
