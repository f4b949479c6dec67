/*
 * Plays one video through a MediaPlayer on this view's surface, and can be rebuilt as often as
 * needed. setVideoURI and surfaceCreated both call openVideo, which starts only once it has both
 * the uri and a live surface. Each open first releases the old player, and surfaceDestroyed
 * releases it too, so at most one player owns the surface. The five handler objects get this view
 * to receive the player's callbacks.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import app.widget.handlers.VideoBackgroundTarget
import app.widget.handlers.VideoCompletionListener
import app.widget.handlers.VideoErrorListener
import app.widget.handlers.VideoInfoListener
import app.widget.handlers.VideoPreparedListener
import app.widget.handlers.VideoSizeChangedListener
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.drarotia.launcher.service.system.log.logVideo
import videoloop.VideoLoopStore

/**
 * The software video wallpaper (WallpaperVideoManager without the hard decoder): a MediaPlayer
 * drawing on this surface, muted. previewView shows coverUrl until the first frame is rendered
 * (VideoInfoListener hides it). Full screen fills the parent; otherwise the video keeps its aspect.
 */
class WallpaperVideoView(context: Context) : SurfaceView(context), SurfaceHolder.Callback {

    var fullScreen = true
    var previewView: View? = null
    var coverUrl: String? = null
    var loopEnabled = true
    var wasPlaying = false
    var videoWidth = 0
    var videoHeight = 0
    var surfaceWidth = 0
    var surfaceHeight = 0

    private var videoUri: Uri? = null
    private var mediaPlayer: MediaPlayer? = null
    private var surfaceReady = false

    init {
        // Registering here lets surfaceReady follow the surface's lifetime; openVideo waits on it.
        holder.addCallback(this)
    }

    fun setPreView(view: View?) {
        previewView = view
    }

    fun setVideoURI(uri: Uri) {
        videoUri = uri
        val cover = coverUrl
        // The cover is loaded only when there is a preview view and a non-empty cover url.
        if (previewView != null && !cover.isNullOrEmpty()) {
            Glide.with(context).asDrawable().load(cover).into(VideoBackgroundTarget(this))
        }
        openVideo()
    }

    /** Plays only once both the uri and the surface are there; surfaceCreated calls it again. */
    private fun openVideo() {
        val uri = videoUri ?: return
        if (!surfaceReady) return
        // Replaces any earlier player, so a second call never leaves two players on one surface.
        releasePlayer()
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.apply {
                setOnPreparedListener(VideoPreparedListener(this@WallpaperVideoView))
                setOnVideoSizeChangedListener(VideoSizeChangedListener(this@WallpaperVideoView))
                setOnCompletionListener(VideoCompletionListener(this@WallpaperVideoView))
                setOnErrorListener(VideoErrorListener(this@WallpaperVideoView))
                setOnInfoListener(VideoInfoListener(this@WallpaperVideoView))
                setDataSource(context, uri)
                setDisplay(holder)
                prepareAsync()
            }
        } catch (e: Exception) {
            logVideo("open video error $e")
            // A failed open leaves mediaPlayer null, so a later resumePlayback tries openVideo
            // again.
            releasePlayer()
        }
    }

    fun resumePlayback() {
        val player = mediaPlayer
        if (player == null) {
            // With no player (released or never opened), this reopens from videoUri if the surface
            // is ready.
            openVideo()
        } else if (!player.isPlaying) {
            player.start()
        }
    }

    fun releasePlayer() {
        mediaPlayer?.let {
            it.reset()
            it.release()
        }
        mediaPlayer = null
        // Cleared because the player it referred to is gone.
        wasPlaying = false
    }

    /**
     * The end of (or an error in) one video of the video loop (key_loop_type 1) moves on to the
     * next one, as the hard-decoder view does.
     */
    fun switchLoopVideo() {
        // Only loop mode 1 advances; the sticky post comes before the shared index is stepped.
        if (SPUtils.getInstance().getInt("key_loop_type", 0) == 1) {
            BusUtils.postSticky("key_switch_video_loop")
            VideoLoopStore.index++
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (fullScreen || videoWidth == 0 || videoHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        var width = getDefaultSize(videoWidth, widthMeasureSpec)
        var height = getDefaultSize(videoHeight, heightMeasureSpec)
        // Keeps the aspect inside the spec: for a 1920x1080 video in 1080x1920, 1920*1920 >
        // 1080*1080, so height = 1080*1080/1920 = 607.
        if (videoWidth * height > width * videoHeight) {
            height = width * videoHeight / videoWidth
        } else {
            width = height * videoWidth / videoHeight
        }
        setMeasuredDimension(width, height)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        openVideo()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height
        // Resumes only when playback was on and the new surface size matches the video size.
        if (wasPlaying && width == videoWidth && height == videoHeight) {
            resumePlayback()
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        releasePlayer()
    }
}
