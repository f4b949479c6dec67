/*
 * Plays a video on this TextureView's surface through a MoviePlayer running on its own thread.
 * Until the first frame arrives, preView shows a cover image or a video thumbnail. setVideoPath
 * stores the path, then returns until the surface exists; onSurfaceTextureAvailable calls it again
 * to start playback. A context that is a LifecycleOwner gets an observer: resume retries playback,
 * pause requests a stop and destroy releases the texture. Surface destruction stops playback.
 * releasePlayer drops the player reference, which setVideoPath must see cleared before it starts a
 * new player.
 */
package com.drarotia.launcher.main.widgets.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.drarotia.launcher.service.system.log.logVideo
import com.drarotia.launcher.service.system.log.logWallpaper
import home.listeners.DeferredViewAction
import app.util.ui.showView
import url.isWebP
import videoloop.VideoLoopStore
import wallpaper.video.WallpaperVideoBackgroundTarget
import wallpaper.video.WallpaperVideoSurfaceListener

class WallpaperVideoTextureView : TextureView, TextureView.SurfaceTextureListener {

    /**
     * The path is kept while the surface is missing so later calls can retry. stopPlayback clears
     * it, so a later retry returns at once.
     */
    var videoPath: String? = null

    /**
     * This view shows the cover or thumbnail as its background. After the first frame, a
     * DeferredViewAction for this view is posted to it.
     */
    var preView: View? = null

    companion object {
        @JvmStatic
        fun releasePlayer(textureView: WallpaperVideoTextureView) {
            clearPlayer(textureView)
        }

        private fun clearPlayer(textureView: WallpaperVideoTextureView) {
            // The reference is cleared before the listener runs, so a setVideoPath made from the
            // listener is not blocked by the early return for an existing player.
            textureView.player = null
            textureView.onReleaseListener?.invoke()
            // Cleared so that each registered listener fires at most once.
            textureView.onReleaseListener = null
        }
    }

    /**
     * While this is non-null, setVideoPath returns early. stopPlayback does not clear it; only
     * releasePlayer does.
     */
    var player: MoviePlayer.PlayerThread? = null
    private var adEnabled = false //播放广告

    private var surfaceAvailable = false

    /**
     * Set on each start attempt with a surface, and cleared by the first rendered frame, so the
     * preview action is posted once per attempt.
     */
    private var awaitingFirstFrame = false

    var coverPath: String? = null

    /**
     * Recorded after a player is created. If the same path comes back and preView still has a
     * background, that background is reused.
     */
    private var lastVideoPath: String? = null

    var onReleaseListener: (() -> Unit)? = null

    private var audioEnabled = true //播放音频
    private var lifecycleObserved = false
    private val lifecycleObserver = LifecycleObserver(this)

    constructor(context: Context) : super(context, null)

    init {
        surfaceTextureListener = this
    }

    /**
     * Enabling mutes audio and sets adPlaying, which makes the lifecycle observer skip resume and
     * pause. Disabling restores neither flag.
     */
    fun setADPlayer(adEnabled: Boolean) {
        this.adEnabled = adEnabled
        if (adEnabled) {
            audioEnabled = false
            adPlaying = true
        }
    }

    var adPlaying = false

    fun setVideoPath(path: String?, coverPath: String?) {
        // A null path returns at once and leaves coverPath unchanged.
        videoPath = path ?: return
        this.coverPath = coverPath

        // The path is saved; onSurfaceTextureAvailable repeats this call once the surface exists.
        if (!surfaceAvailable) return
        awaitingFirstFrame = true
        preView?.also { view ->
            if (lastVideoPath == path && view.background != null) {
                view.showView()
            } else {
                try {
                    val imgUrl: String?
                    val localPath: String?
                    when {
                        path.isWebP -> {
                            if (StringUtils.isEmpty(coverPath)) {
                                localPath = Uri.parse(path).path
                                imgUrl = null
                            } else {
                                localPath = null
                                imgUrl = coverPath
                            }
                        }

                        path.startsWith("http") -> {
                            localPath = null
                            imgUrl =
                                path.substring(0, path.lastIndexOf(".") + 1) + "jpg"
                        }

                        else -> {
                            localPath = path
                            imgUrl = null
                        }
                    }
                    if (imgUrl != null) {
                        Glide.with(context).asDrawable().load(imgUrl)
                            .into(WallpaperVideoBackgroundTarget(this))
                    } else if (localPath != null) {
                        // Runs on the calling thread and may return null, in which case preView is
                        // left as it is.
                        val img =
                            ThumbnailUtils.createVideoThumbnail(
                                localPath,
                                MediaStore.Video.Thumbnails.MINI_KIND
                            )
                        img?.let {
                            val drawable = ImageUtils.bitmap2Drawable(img)
                            // setBackground exists only from API 16; older devices use
                            // setBackgroundDrawable.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                preView?.background = drawable
                            } else {
                                preView?.setBackgroundDrawable(drawable)
                            }
                            preView?.showView()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }

        // Playback is already running, so no second surface or thread is created.
        player?.let {
            logVideo("MediaCodec video already playing")
            return
        }

        logVideo("开启硬件加速__${isHardwareAccelerated}")
        logVideo("MediaCodec start play $path")
        LogUtils.d("播放路径__${videoPath}")
        // A new Surface is made for each start. It is handed to MoviePlayer on success and
        // released below only on failure.
        val s = Surface(surfaceTexture)
        // Any exception from the MoviePlayer constructor becomes null and falls into the failure
        // branch.
        val mp = runCatching {
            MoviePlayer(context, path, s, object : PlaybackListener {

                /**是否播放完成*/
                var isComPlay = false

                // Frames after the first find the flag cleared, so only one action is posted per
                // start.
                override fun onFirstFrameRendered() {
                    if (awaitingFirstFrame) {
                        logVideo("TextTureView 渲染第一帧结束--")
                        awaitingFirstFrame = false
                        preView?.post(DeferredViewAction(this@WallpaperVideoTextureView, 2))
                    }
                }

                override fun onPlaybackCompleted() {
                    isComPlay = true
                }
            })
        }.getOrNull()
        mp?.let {
            logVideo("player created success start execute")

            // The ad flag reaches MoviePlayer before its thread starts.
            it.adEnabled = adEnabled

            player = MoviePlayer.PlayerThread(it, WallpaperVideoSurfaceListener(this))
            // The audio flag goes from the view to the thread, then from the thread to
            // MoviePlayer.
            player!!.apply {
                this.audioEnabled = this@WallpaperVideoTextureView.audioEnabled
                this.player.audioEnabled = this.audioEnabled
                // PlayerThread is the Runnable; the thread is named "Movie Player".
                this.thread = Thread(this, "Movie Player")
                thread.start()
            }
            // The path is recorded only after a player exists, so a failed start never enables
            // cover reuse.
            lastVideoPath = videoPath

            // The flag lets unregisterLifecycleObserver remove the observer only when it was
            // added.
            if (context is LifecycleOwner) {
                lifecycleObserved = true
                (context as LifecycleOwner).lifecycle.addObserver(lifecycleObserver)
            }
        } ?: run {
            logVideo("player created fail, will release surface")
            // With loop type 1, a failure also posts a sticky loop-switch event and counts it
            // after releasing the surface.
            s.release()
            if(SPUtils.getInstance().getInt("key_loop_type", 0) == 1){
                BusUtils.postSticky("key_switch_video_loop")
                VideoLoopStore.index++
            }
        }
    }

    /**
     * Requests a stop, clears videoPath so resume will not restart and removes the observer. The
     * player reference stays set, and any exception is only logged.
     */
    fun stopPlayback() {
        try {
            player?.player?.stopRequested = true
            videoPath = null
            unregisterLifecycleObserver()
        } catch (e: Exception) {
            logWallpaper("stopPlayback error $e")
        }
    }

    private fun unregisterLifecycleObserver() {
        val owner = context
        // Both checks are needed: the context must own a lifecycle, and the observer must have
        // been added.
        if (owner is LifecycleOwner && lifecycleObserved) {
            lifecycleObserved = false
            owner.lifecycle.removeObserver(lifecycleObserver)
        }
    }

    /**
     * Replays the path stored while the surface was missing.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        surfaceAvailable = true
        setVideoPath(videoPath, coverPath)
    }

    /**
     * Returning true lets TextureView release the SurfaceTexture itself, and nothing is rendered
     * into it afterwards.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        LogUtils.d("texture destroyed-----")
        surfaceAvailable = false
        stopPlayback()
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        LogUtils.d("texture size change-----")
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    /**
     * Holds the view strongly and reacts only to resume, pause and destroy.
     */
    private class LifecycleObserver(private val textureView: WallpaperVideoTextureView) :
        LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    LogUtils.d("onResume__")
                    // While an ad is playing, lifecycle resume and pause are ignored.
                    if (textureView.adPlaying) return
                    // This restarts playback only if videoPath is still set and the player
                    // reference has been cleared.
                    textureView.setVideoPath(textureView.videoPath, textureView.coverPath)
                }

                Lifecycle.Event.ON_PAUSE -> {
                    LogUtils.d("onPause---")
                    if (textureView.adPlaying) return
                    // Only the stop flag is set. videoPath and the observer stay, so a later
                    // resume can retry once releasePlayer has cleared the player.
                    textureView.player?.player?.stopRequested = true
                }

                Lifecycle.Event.ON_DESTROY -> {
                    LogUtils.d("onDestroy__")
                    // Releases the texture directly; the observer is not removed here.
                    textureView.surfaceTexture?.release()
                }

                else -> {}
            }
        }
    }

}
