/*
 * Runs as a foreground notification-listener service that follows the device's active media
 * sessions. It mirrors the playback state and track metadata of the session whose package equals
 * MusicManager.instance.source into QQMusicCarController.instance.stateLiveData. Once notification
 * access is granted, onStartCommand calls initSessionManager, which fills activeSessions and gives
 * each controller a MediaController.Callback. Each callback is kept in sessionCallbacks so it can
 * be detached when the session list changes. Play, pause and skip commands arrive over BusUtils
 * and go to the matching controller's transport controls.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.common

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Build
import android.service.notification.NotificationListenerService

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicSinger
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcherv4.R

/**
 * 媒体监听管理
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
@SuppressLint("OverrideAbstract")
class MediaControllerService : NotificationListenerService() {

    /**
     * Set before initSessionManager runs, so later onStartCommand calls add no second sessions
     * listener; it stays true even if that setup throws, so setup is not retried in this instance.
     */
    private var registered = false
    /** The callback registered on each controller of activeSessions. */
    val sessionCallbacks = HashMap<MediaController, MediaController.Callback>()
    /**
     * Null until initSessionManager runs; each session change replaces the whole list, and
     * doOperation and the callbacks read whatever list is current.
     */
    var activeSessions: List<MediaController>? = null
    /**
     * Puts the service in the foreground with a notification that opens MainActivity, then
     * subscribes to bus events.
     */
    override fun onCreate() {
        super.onCreate()
        val contentTitle = getString(R.string.app_name)
        val drawable = resources.getDrawable(com.drarotia.launcherv4.R.mipmap.ic_launcher)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        //点击通知后的动作，这里是打开Activity
        val intent = Intent(this, MainActivity::class.java)
        // FLAG_IMMUTABLE sets the intent's mutability, which Android 12 and later require for
        // every PendingIntent.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        // The channel id "1000" must match the channel created below, or the notification cannot
        // be posted on Android 8 and later.
        var builder = NotificationCompat.Builder(applicationContext, "1000")
            .setContentIntent(pendingIntent)
            .setSmallIcon(com.drarotia.launcherv4.R.mipmap.ic_launcher)
            .setContentTitle(contentTitle)
            .setContentText("音乐服务正在运行中")
            .setWhen(System.currentTimeMillis())
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        // Notification channels exist only from API 26; below that, the builder's priority and
        // visibility decide how the notification shows.
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and later the channel's IMPORTANCE_MIN decides how prominent the
            // notification is, not the builder's PRIORITY_HIGH.
            val notificationChannel = NotificationChannel("1000", "app_service_notify", NotificationManager.IMPORTANCE_MIN)
            //LED灯
            notificationChannel.enableLights(false)
            notificationChannel.setShowBadge(false)
            //震动
            notificationChannel.enableVibration(false)
            //设置显示模式
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(notificationChannel)
            builder.setChannelId("1000")
        }
        val notification: Notification = builder.build()
        // Assigning rather than or-ing replaces any default flags already on the built
        // notification.
        notification.defaults = Notification.DEFAULT_SOUND
        //将此服务置于前台状态
        startForeground(1, notification)
        // Lets doOperation receive "MediaControlPlayEvent" posts; onDestroy undoes this.
        BusUtils.register(this)
    }

    /**
     * Maps args 0 to play, 1 to pause, 2 to previous and 3 to next. Any other value, or a non-Int
     * argument, matches no branch and does nothing. Only the first controller whose package equals
     * the current source is commanded, and if none matches the call has no effect.
     */
    @BusUtils.Bus(tag = "MediaControlPlayEvent")
    public fun doOperation(args: Any){
        // MediaController only exists from Lollipop, so older devices ignore the command.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        } else {
            // Before initSessionManager has read the sessions there is none to command.
            activeSessions?.forEach { mediaController ->
                if (mediaController.packageName == MusicManager.instance.source) {
                    mediaController.transportControls.apply {
                        run {
                            when (args) {
                                0 -> play()
                                1 -> pause()
                                2 -> skipToPrevious()
                                3 -> skipToNext()
                            }
                        }
                    }
                    // Stops after the first matching controller, so a package with several
                    // sessions gets the command once.
                    return
                }
            }
        }
    }

    /**
     * Sessions can be read only after the user grants notification access to this package, so
     * setup waits until the package is in the enabled listener list. Calls made before that change
     * nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val enabledListenerPackages = NotificationManagerCompat.getEnabledListenerPackages(this)
        if (enabledListenerPackages.contains(this.packageName) && !registered) {
            registered = true
            // Any failure during setup is swallowed, and activeSessions may stay null.
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                } else {
                    initSessionManager()
                }
            } catch (t: Throwable) {
            }
        }
        // Returns the base class's restart mode unchanged.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Reads the current sessions and keeps the callbacks in step with later changes.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initSessionManager() {
        val mMediaSessionManager = getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        // Names this listener component, whose granted notification access is what lets it see
        // other apps' sessions.
        val controllerComponentName = ComponentName(this, MediaControllerService::class.java)
        mMediaSessionManager.addOnActiveSessionsChangedListener(object : MediaSessionManager.OnActiveSessionsChangedListener {
            // A null controllers list makes registerSessionCallbacks throw on its !!; the catch
            // below logs it and leaves activeSessions null.
            override fun onActiveSessionsChanged(controllers: MutableList<MediaController>?) {
                LogUtils.d("onActiveSessionsChanged___${controllers}")
                try {
                    // Inside the anonymous listener, this is the listener object, not the service,
                    // so this lock is a different monitor from the one in the block below.
                    synchronized(this) {
                        // Old callbacks must be removed while activeSessions still holds the old
                        // controllers, because unregisterSessionCallbacks finds them only through
                        // that list.
                        unregisterSessionCallbacks()
                        activeSessions = controllers
                        registerSessionCallbacks()
                    }
                } catch (e: Exception) {
                    LogUtils.e("initMediaSessionManager: -> onActiveSessionsChanged: ----  ${e.message}")
                }
            }
        }, controllerComponentName)
        // The listener reports only later changes, so the sessions present now are read and hooked
        // up here.
        synchronized(this) {
            activeSessions = mMediaSessionManager.getActiveSessions(controllerComponentName)
            registerSessionCallbacks()
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun unregisterSessionCallbacks() {
        // Only controllers in the current list are detached; remove returns null for a controller
        // that has no stored callback, and then nothing is unregistered.
        activeSessions?.forEach { mediaController ->
            sessionCallbacks.remove(mediaController)?.let { mediaController.unregisterCallback(it) }
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun registerSessionCallbacks() {
        // Throws if activeSessions is null, so callers must set it first. Each controller gets its
        // own callback, which captures that controller.
        activeSessions!!.forEach { mediaController ->
            val sessionCallback =
                object : MediaController.Callback() {
                    // Updates position, play state and track fields only for the session whose
                    // package is the current source.
                    override fun onPlaybackStateChanged(state: PlaybackState?) {
                        if (state != null) {
                            // For these two sources, neither callback writes to stateLiveData.
                            if (MusicManager.instance.source == "com.tencent.qqmusiccar") return
                            if (MusicManager.instance.source == "com.android.bluetooth") return
                            if (mediaController.packageName == MusicManager.instance.source) {

                                // Any running mediaJob is cancelled before this session's data is
                                // written.
                                QQMusicCarController.instance.mediaJob?.cancel()
                                state.state

                                QQMusicCarController.instance.apply {
                                    val positionMs = state.position
                                    // Example: STATE_PLAYING gives 2 and STATE_PAUSED gives 3;
                                    // buffering, stopped and every other state give -1.
                                    val playState = when (state.state) {
                                        PlaybackState.STATE_PLAYING -> {
                                            2
                                        }
                                        PlaybackState.STATE_PAUSED -> {
                                            3
                                        }
                                        else -> {
                                            -1
                                        }
                                    }

                                    // The state callback carries no track data, so it is read from
                                    // the controller; if there is no metadata, the text fields
                                    // become empty strings.
                                    val metadata = mediaController.metadata
                                    val title = metadata?.getString(MediaMetadata.METADATA_KEY_TITLE)
                                    val artistName =
                                        mediaController.metadata?.getString(MediaMetadata.METADATA_KEY_ARTIST)
                                    mediaController.metadata?.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST)

                                    val albumName =
                                        mediaController.metadata?.getString(MediaMetadata.METADATA_KEY_ALBUM)
                                    val imgUrl =
                                        mediaController.metadata?.getString(MediaMetadata.METADATA_KEY_ALBUM_ART_URI)
                                    val duration = mediaController.metadata?.getLong(MediaMetadata.METADATA_KEY_DURATION)
                                    val displayTitle = mediaController.metadata?.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE)
                                    // For this source the display title is used in place of the
                                    // plain title.
                                    val t = if (MusicManager.instance.source == "com.tencent.wecarflow") displayTitle else title
                                    val singer = QQMusicSinger(artistName ?: "")
                                    // The existing state object is changed in place and then
                                    // assigned back, so observers are notified; a new object is
                                    // made only when no value exists yet.
                                    val songState = stateLiveData.value ?: QQMusicUpdateState()
                                    songState.title = t ?: ""
                                    songState.artist = arrayListOf(singer)
                                    // Without metadata the previous totalTime is kept.
                                    if (duration != null) {
                                        songState.totalTime = duration.toInt()
                                    }
                                    songState.album = albumName ?: ""
                                    songState.albumImgUrl = imgUrl ?: ""
                                    // The position is the one in this state report, in
                                    // milliseconds, and is not advanced by elapsed time.
                                    songState.curTime = positionMs.toInt()
                                    songState.state = playState
                                    stateLiveData.value = songState
                                }


                            }
                        }

                    }

                    // Refreshes only the track fields; curTime and state keep the values from the
                    // last playback-state change.
                    override fun onMetadataChanged(metadata: MediaMetadata?) {
                        if (metadata != null) {
                            if (MusicManager.instance.source == "com.tencent.qqmusiccar") return
                            if (MusicManager.instance.source == "com.android.bluetooth") return
                            if (mediaController.packageName == MusicManager.instance.source) {
                                QQMusicCarController.instance.mediaJob?.cancel()
                                QQMusicCarController.instance.apply {
                                    val title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE)
                                    val artistName = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST)
                                    metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST)
                                    val albumName = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM)
                                    val imgUrl = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ART_URI)
                                    // getLong returns 0 for a missing duration, so totalTime
                                    // becomes 0 here, while the playback path leaves it unchanged.
                                    val duration = metadata.getLong(MediaMetadata.METADATA_KEY_DURATION)
                                    val displayTitle = metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE)
                                    val t = if (MusicManager.instance.source == "com.tencent.wecarflow") displayTitle else title
                                    LogUtils.d("onMetadataChanged $title $duration")
                                    val singer = QQMusicSinger(artistName ?: "")
                                    val songState = stateLiveData.value ?: QQMusicUpdateState()
                                    songState.title = t ?: ""
                                    songState.artist = arrayListOf(singer)
                                    songState.totalTime = duration.toInt()
                                    songState.album = albumName ?: ""
                                    songState.albumImgUrl = imgUrl ?: ""
                                    stateLiveData.value = songState
                                }
                            }
                        }
                    }
                }
            // Stored under its controller so unregisterSessionCallbacks can detach it when the
            // list changes.
            sessionCallbacks[mediaController] = sessionCallback
            mediaController.registerCallback(sessionCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops bus delivery to doOperation once the service is destroyed.
        BusUtils.unregister(this)
    }
}
