/*
 * Keeps one shared playback state for the launcher's music UI and sends play, pause, previous and
 * next requests to whichever package MusicManager reports as the current source. Broadcasts from
 * the QQ Music car app and the audiobook app are parsed into QQMusicUpdateState and play-mode
 * values, which are exposed through LiveData. Kuwo is driven through its SDK service, and other
 * sources through BusUtils events. Each outbound control starts a delayed coroutine job for that
 * source; an incoming QQ or audiobook broadcast cancels the pending job, and if none arrives in
 * time the target app is opened instead.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.plugin.builtin.music.impl.kuwo.KuwoMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMMusicReceive
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicPlayMode
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicRecPlayMode
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicSinger
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateAlbum
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateFav
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateLyric
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateSong
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.system.log.AppLogService
import com.drarotia.launcher.service.system.log.logWithType as recordActionLog
import com.drarotia.launcher.service.update.SystemAppManager
import observers.ObserverUtils
import app.music.QQMusicPoller
import app.geo.MusicStateUtils
import app.util.PackageUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the receivers, the state LiveData and the fallback jobs; the receivers and
 * sendMediaControl read MusicManager.instance.source to decide which package is active.
 */
class QQMusicCarController {
    //qq音乐消息广播监听
    val qqActions = arrayListOf(
        "com.tencent.qqmusiccar.ACTION_PLAYSONG_CHANGEDQQMusicCar",
        "com.tencent.qqmusiccar.action.PLAY_COMMAND_SEND_FOR_THIRD"
    )

    //听书app广播监听
    val listenerActions = arrayListOf(
        "com.buding.listener.action.PLAYER_STATUS"
    )
    /**
     * Handles QQ Music broadcasts whose extra carries a JSON envelope; the command's method
     * decides how the payload is merged into stateLiveData or playModeLiveData.
     */
    val qqReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (!qqActions.contains(intent?.action)) return

            val data = intent?.getStringExtra("com.tencent.qqmusiccar.EXTRA_COMMAND_DATA") ?: return
            // Any broadcast with command data cancels the pending fallback from sendMediaControl,
            // even before the source check below, so a reply within one second keeps the app from
            // being opened.
            qqJob?.cancel()

            LogUtils.i("QQMusic onReceive: $data")

            //仅当前音乐源为QQ音乐时处理
            if (MusicManager.instance.source != "com.tencent.qqmusiccar") return
            // Each stage returns early on null, so unparsable JSON, a missing command or missing
            // data leave both LiveData values untouched. The data object is turned back into a
            // string so it can be parsed again into the type the method names.
            val receiveBean = GsonUtils.fromJson(data, QQMMusicReceive::class.java) ?: return
            val command = receiveBean.command ?: return
            val dataJson = command.data?.toString() ?: return
            when(command.method) {
                "update_song" -> {
                    val newSong = GsonUtils.fromJson(dataJson, QQMusicUpdateSong::class.java) ?: return
                    val oldState = stateData.value ?: return
                    // update_song and update_album only refresh the track already held; a payload
                    // whose title differs from the current state is dropped, so these two methods
                    // never switch songs.
                    if (oldState.title == newSong.title) {
                        stateLiveData.value = oldState.copy(title = newSong.title, artist = newSong.artist, album = newSong.album, isFav = newSong.isFav)
                    }
                }
                "update_album" -> {
                    val newAlbum = GsonUtils.fromJson(dataJson, QQMusicUpdateAlbum::class.java) ?: return
                    val oldState = stateData.value ?: return
                    if (oldState.title == newAlbum.title) {
                        stateLiveData.value = oldState.copy(title = newAlbum.title, artist = newAlbum.artist, album = newAlbum.album, albumImgUrl = newAlbum.albumImgUrl, isFav = newAlbum.isFav)
                    }
                }
                "update_state" -> {
                    val newState = GsonUtils.fromJson(dataJson, QQMusicUpdateState::class.java) ?: return
                    val oldState = stateData.value

                    //同一首歌曲时，为空的歌词、专辑、进度等字段沿用旧值
                    val isTheSameSong = newState.title == oldState?.title

                    // Only update_state may replace the track. For the same title, empty strings
                    // and unset numbers fall back to the old state: with an old totalTime of
                    // 240000 and curTime of 5000, a payload with totalTime 0, curTime -1 and lyric
                    // "" keeps 240000, 5000 and the old lyric, while a curTime of 0 is taken as
                    // given. For a new title the parsed payload is stored as it is.
                    stateLiveData.value = if (isTheSameSong) {
                        val newLyric = newState.lyric.ifEmpty { oldState!!.lyric }
                        val newAlbumImg = newState.albumImgUrl.ifEmpty { oldState!!.albumImgUrl }
                        val newAlbum = newState.album.ifEmpty { oldState!!.album }
                        val newArtist = newState.artist.ifEmpty { oldState!!.artist }
                        val newTotalTime = if (newState.totalTime > 0) newState.totalTime else oldState!!.totalTime
                        val newCurrentTime = if (newState.curTime >= 0) newState.curTime else oldState!!.curTime
                        newState.copy(lyric = newLyric, albumImgUrl = newAlbumImg, album = newAlbum, artist = newArtist, totalTime = newTotalTime, curTime = newCurrentTime)
                    } else GsonUtils.fromJson(dataJson, QQMusicUpdateState::class.java)
                }
                "update_lyric" -> {
                    val newLyric = GsonUtils.fromJson(dataJson, QQMusicUpdateLyric::class.java) ?: return
                    val oldState = stateData.value
                    // Lyric updates apply only to the song already held; a null state or another
                    // title ends handling. The copy keeps the old duration or position when the
                    // payload's value is not positive.
                    if (oldState == null || oldState.title != newLyric.title) return
                    stateLiveData.value = newLyric.run {
                        val nestState = stateLiveData.value ?: return@run null
                        nestState.copy(
                            title = title,
                            lyric = lyric,
                            artist = artist,
                            album = album,
                            totalTime = if (totalTime > 0) totalTime else nestState.totalTime,
                            curTime = if (curTime > 0) curTime else nestState.curTime,
                            isFav = isFav
                        )
                    }
                }
                "update_fav" -> {
                    val newFav = GsonUtils.fromJson(dataJson, QQMusicUpdateFav::class.java) ?: return
                    val oldState = stateData.value
                    if (oldState == null || oldState.title != newFav.title) return
                    // Only title, artist, album and isFav are replaced here; lyric, times and
                    // album art stay as they were.
                    stateLiveData.value = newFav.run {
                        val nestState = stateLiveData.value ?: return@run null
                        nestState.copy(
                            title = title,
                            artist = artist,
                            album = album,
                            isFav = isFav
                        )
                    }
                }
                "update_play_mode" -> {
                    val playMode = GsonUtils.fromJson(dataJson, QQMusicRecPlayMode::class.java) ?: return
                    // The raw play-mode value is matched against the QQMusicPlayMode entries; an
                    // unknown value posts null rather than keeping the previous mode.
                    val mode = QQMusicPlayMode.values().firstOrNull { it.value == playMode.playMode }
                    playModeLiveData.value = mode
                }
            }
        }
    }

    //听书app音乐广播接收
    val listenerReceiver = object : BroadcastReceiver() {
        // Audiobook status arrives as plain extras rather than JSON and is applied only while the
        // audiobook app is the current source.
        override fun onReceive(context: Context?, intent: Intent?) {
            LogUtils.d("Book onReceive action----" + intent?.action)
            if (!listenerActions.contains(intent?.action)) return

            if (ObserverUtils.sameString(MusicManager.instance.source, "com.buding.listener")) {
                // As with QQ Music, a status broadcast counts as a reply and cancels the pending
                // fallback launch.
                listenerJob?.cancel()
                val playState = intent?.getIntExtra("PLAYERSTATUS", -1)
                val singerName = intent?.getStringExtra("play_music_name")
                val songArtist = intent?.getStringExtra("play_music_artist")
                val useScene = intent?.getStringExtra("play_music_album")
                val albumImgUrl = intent?.getStringExtra("play_music_album_url")
                // An update needs the play_music_name extra. The fields are written onto the
                // object already held, or onto a fresh state when none exists, and the object is
                // then set again so observers are notified; a missing status becomes -1 and
                // missing strings become empty.
                if (singerName != null) {
                    val nestState = stateLiveData.value ?: QQMusicUpdateState()
                    nestState.title = singerName
                    nestState.artist = arrayListOf(QQMusicSinger(songArtist ?: ""))
                    nestState.album = useScene ?: ""
                    nestState.albumImgUrl = albumImgUrl ?: ""
                    nestState.state = playState ?: -1
                    stateLiveData.value = nestState
                }
            }
        }
    }

    /**
     * Requests QQ Music state whenever an activity of this app comes to the foreground, whatever
     * the current source is, so the display can catch up with changes made meanwhile.
     */
    val appStatusListener = object: Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            //app回到前台时，通过广播请求qq音乐刷新信息
            requestQQMusicState()
        }
        override fun onBackground(activity: Activity?) = Unit
    }

    //向当前音乐app发送播放控制指令
    fun sendMediaControl(action: Int) {
        // Action codes are 0 play, 1 pause, 2 previous and 3 next, as used by playOrPause,
        // playPre, playNext and the Kuwo mapping below; the branch is chosen from the current
        // source on every call.
        val source = MusicManager.instance.source
        AppLogService.instance.actionInfo.log("type_music","pkgName:$source,action=$action")
        when {
            source == "com.tencent.qqmusiccar" -> {
                try {
                    val context = App.instance

                    //以下代码兼容qq音乐车机版
                    val carIntent = Intent("com.tencent.qqmusiccar.action")
                    carIntent.setClassName("com.tencent.qqmusiccar", "com.tencent.qqmusiccar.app.reciver.BroadcastReceiverCenterForThird")
                    // The action code travels in the m0 query parameter of an explicit broadcast
                    // to the QQ Music receiver class; failures to send are only printed.
                    carIntent.data = Uri.parse("qqmusiccar://asdasd?action=20&m0=$action")
                    context.sendBroadcast(carIntent)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }

                // Replacing the job leaves one pending fallback: tapping twice within a second
                // restarts the one-second wait instead of launching twice. Unless qqReceiver
                // cancels it first, tryActivateApp starts an activity for the action string.
                qqJob?.cancel()
                qqJob = CommonScope.scope().launch {
                    delay(1000L)

                    //如果1s后，没有响应指令，开始打开对应App
                    tryActivateApp("com.tencent.qqmusiccar.action")
                    AppLogService.instance.actionInfo.log("type_music","pkgName:$source,action=$action,等待1s后，没有响应指令，开始打开对应App")
                }
            }
            // The audiobook app gets the same explicit-broadcast scheme, with a 1.5 second window
            // before its fallback.
            ObserverUtils.sameString(source, "com.buding.listener") -> {
                try {
                    val context = App.instance
                    val qingtingIntent = Intent("com.buding.listener.action")
                    qingtingIntent.setClassName("com.buding.listener", "com.common.reviver.MyReceiver")
                    qingtingIntent.data = Uri.parse("listenbook://asdasd?action=$action")
                    context.sendBroadcast(qingtingIntent)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
                listenerJob?.cancel()
                listenerJob = CommonScope.scope().launch {
                    delay(1500L)

                    //如果1.5s后，没有响应指令，开始打开对应App
                    tryActivateApp("com.buding.listener.action")
                    recordActionLog("pkgName:$source,action=$action,等待1s后，没有响应指令，开始打开对应App", "type_music")
                }
            }
            // Kuwo packages are controlled through the SDK service; if it is null, or the call
            // throws, nothing is sent, and codes outside 0 to 3 are ignored.
            KuwoMusicCarController.instance.packageNames.contains(source) -> {
                val kuwoController = KuwoMusicCarController.instance
                try {
                    val iService = kuwoController.autoSdkService
                    if (null != iService) {
                        when (action) {
                            0 -> {
                                iService.play("play")
                            }
                            1 -> {
                                iService.pause("pause")
                            }
                            2 -> {
                                iService.prev("prev")
                            }
                            3 -> {
                                iService.next("next")
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    //控制失败时忽略
                }
                // kuwoJob is public; unless it is cancelled before the delay ends, the Kuwo app is
                // opened after one second, and one second later the SDK connection is set up again
                // for whatever source is current by then.
                kuwoJob?.cancel()
                kuwoJob = CommonScope.scope().launch {
                    delay(1000L)
                    openCurrentApp()
                    AppLogService.instance.actionInfo.log("type_music","pkgName:$source,action=$action,等待1s后，没有响应指令，开始打开对应App")
                    delay(1000L)
                    KuwoMusicCarController.instance.initConnection(MusicManager.instance.source)
                }
            }
            // Bluetooth control is handed off through BusUtils; a pending mediaJob is cancelled
            // and no fallback is scheduled for this source.
            source == "com.android.bluetooth" -> {
                //通过BusUtils告知蓝牙模块
                BusUtils.post("BluetoothMediaControlPlayEvent", action)
                mediaJob?.cancel()
            }
            else -> {
                //通过BusUtils发送通知，然后控制对应音乐播放
                BusUtils.post("MediaControlPlayEvent", action)
                mediaJob?.cancel()
                // Any other source gets a one-second fallback that opens its app; mediaJob is
                // public, and the launch happens only if the job is not cancelled within the
                // delay.
                mediaJob = CommonScope.scope().launch {
                    delay(1000L)

                    //如果1s后，没有响应指令，开始打开对应App
                    openCurrentApp()
                    AppLogService.instance.actionInfo.log("type_music","pkgName:$source,action=$action,等待1s后，没有响应指令，开始打开对应App")
                }
            }
        }
    }

    /** Previous track on the current source. */
    fun playPre() = sendMediaControl(2)

    /** Next track on the current source. */
    fun playNext() = sendMediaControl(3)

    /** Pauses while the current source is playing, otherwise starts it. */
    fun playOrPause() = sendMediaControl(if (MusicStateUtils.isPlaying(stateData.value)) 1 else 0)

    /**
     * One fallback job per kind of source; each is cancelled before a new one is launched, so only
     * the newest of each is left to run.
     */
    private var listenerJob: Job? = null
    var kuwoJob: Job? = null
    private var qqJob: Job? = null
    var mediaJob: Job? = null

    //音乐播放状态
    val stateLiveData = MutableLiveData<QQMusicUpdateState?>()
    /**
     * Read-only view of the same LiveData for observers; the receivers write through
     * stateLiveData.
     */
    val stateData = stateLiveData as LiveData<QQMusicUpdateState>

    //音乐播放模式
    val playModeLiveData = MutableLiveData<QQMusicPlayMode?>()
    val playModeData = playModeLiveData as LiveData<QQMusicPlayMode?>

    //轮询器
    val poller = QQMusicPoller(this)

    /**
     * When the source package is not installed, the app page inside the launcher is opened with
     * the package as package_name. Otherwise QQ Music is sent play code 0, which also opens the
     * app after one second if no reply arrives, and any other source is opened directly.
     */
    fun onIconClicked(context: Context) {
        val source = MusicManager.instance.source
        AppLogService.instance.actionInfo.log("type_music","pkgName=$source,点击icon直接打开对应音乐app")
        if (!PackageUtils.isPackageInstalled(source)) {
            Router.openOrPopBack(context, Uri.parse("drarotia://launcher/app").buildUpon().appendQueryParameter("package_name", source).toString())
            return
        }
        when (source) {
            "com.tencent.qqmusiccar" -> sendMediaControl(0) //QQ音乐直接发送播放指令

            else -> openCurrentApp()
        }
    }

    /**
     * The controller is created lazily on first access; every caller reaches it through instance.
     */
    companion object {
        val instance by lazy { QQMusicCarController() }

        @JvmStatic
        fun openCurrentApp() {
            // The audiobook and Bluetooth sources have their own screens; every other package is
            // started through its launch intent. Any exception is printed and otherwise ignored.
            LogUtils.d("打开app")
            try {
                when (val source = MusicManager.instance.source) {
                    "com.buding.listener" -> {
                        SystemAppManager.launchAudiobookApp()
                    }
                    "com.android.bluetooth" -> {
                        SystemService.instance.bluetoothService.openMusicPage()
                    }
                    else -> {
                        App.instance.startActivity(IntentUtils.getLaunchAppIntent(source))
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        @JvmStatic
        fun launchMusicApp(context: Context) {
            // Same install check as onIconClicked, but it always opens the app and never sends a
            // play command.
            val source = MusicManager.instance.source
            AppLogService.instance.actionInfo.log("type_music","pkgName=$source,点击icon直接打开对应音乐app")
            if (!PackageUtils.isPackageInstalled(source)) {
                Router.openOrPopBack(context, Uri.parse("drarotia://launcher/app").buildUpon().appendQueryParameter("package_name", source).toString())
                return
            }
            openCurrentApp()
        }

        //向QQ音乐请求当前音乐信息
        @JvmStatic
        fun requestQQMusicState(){
            try {
                val context = App.instance
                val carIntent = Intent("com.tencent.qqmusiccar.action")
                carIntent.setClassName("com.tencent.qqmusiccar", "com.tencent.qqmusiccar.app.reciver.BroadcastReceiverCenterForThird")
                // Uses the same explicit receiver as sendMediaControl, with action 100 and no m0
                // parameter; send failures are only printed.
                carIntent.data = Uri.parse("qqmusiccar://asdasd?action=100")
                context.sendBroadcast(carIntent)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        //通过action激活对应的App，失败时直接打开当前音乐App
        private fun tryActivateApp(str: String) = try {
            LogUtils.d("tryActiveApp---")
            // The action string is started as an implicit activity intent; NEW_TASK is needed
            // because App.instance is not an activity context. If no activity matches,
            // startActivity throws and the current app is opened instead.
            val intent = Intent(str).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            App.instance.startActivity(intent)
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            openCurrentApp()
        }
    }
}
