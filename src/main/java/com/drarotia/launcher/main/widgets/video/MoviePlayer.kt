package com.drarotia.launcher.main.widgets.video

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.os.SystemClock
import android.view.Surface
import com.drarotia.launcher.service.system.log.logVideo
import java.io.IOException

/** What WallpaperVideoTextureView is told by the "Movie Player" thread. */
interface PlaybackListener {
    fun onFirstFrameRendered()
    fun onPlaybackCompleted()
}

/**
 * The hard-decoder wallpaper player: MediaCodec decodes the video track of path straight onto
 * surface, each frame shown at its presentation time, looping from the start at the end until
 * stopRequested. The constructor throws when the file cannot be opened or has no video track.
 * Only the picture is decoded; audioEnabled and adEnabled are kept for the view's ad mode.
 */
class MoviePlayer(
    context: Context,
    path: String,
    private val surface: Surface,
    private val listener: PlaybackListener,
) {
    @Volatile
    var stopRequested = false
    var adEnabled = false
    var audioEnabled = true

    private val extractor = MediaExtractor().apply {
        try {
            setDataSource(context, Uri.parse(path), null)
        } catch (e: Exception) {
            release()
            throw e
        }
    }

    private val trackIndex: Int = (0 until extractor.trackCount).firstOrNull {
        extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("video/") == true
    } ?: run {
        extractor.release()
        throw IOException("no video track in $path")
    }

    /** Runs on the player thread until stopRequested; releases the decoder, file and surface. */
    fun play() {
        val format = extractor.getTrackFormat(trackIndex)
        extractor.selectTrack(trackIndex)
        val decoder = try {
            MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
        } catch (e: Exception) {
            extractor.release()
            surface.release()
            throw e
        }
        try {
            decoder.configure(format, surface, null, 0)
            decoder.start()
            decodeFrames(decoder)
            decoder.stop()
        } finally {
            decoder.release()
            extractor.release()
            surface.release()
        }
    }

    private fun decodeFrames(decoder: MediaCodec) {
        val info = MediaCodec.BufferInfo()
        var inputDone = false
        var firstFrame = true
        // uptime at which presentation time 0 of the current pass is shown; -1 until the first frame
        var startMs = -1L
        while (!stopRequested) {
            if (!inputDone) {
                val inIndex = decoder.dequeueInputBuffer(TIMEOUT_US)
                if (inIndex >= 0) {
                    val size = extractor.readSampleData(decoder.getInputBuffer(inIndex)!!, 0)
                    if (size < 0) {
                        decoder.queueInputBuffer(inIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        inputDone = true
                    } else {
                        decoder.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                        extractor.advance()
                    }
                }
            }
            val outIndex = decoder.dequeueOutputBuffer(info, TIMEOUT_US)
            if (outIndex < 0) continue
            val render = info.size != 0
            if (render) {
                val ptsMs = info.presentationTimeUs / 1000
                if (startMs < 0) startMs = SystemClock.uptimeMillis() - ptsMs
                val waitMs = startMs + ptsMs - SystemClock.uptimeMillis()
                if (waitMs > 0) SystemClock.sleep(waitMs)
            }
            decoder.releaseOutputBuffer(outIndex, render)
            if (render && firstFrame) {
                firstFrame = false
                listener.onFirstFrameRendered()
            }
            if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                listener.onPlaybackCompleted()
                extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
                decoder.flush()
                inputDone = false
                startMs = -1L
            }
        }
    }

    /** Told when the player thread has ended and its surface is gone. */
    interface VideoSurfaceCallback {
        fun onSurfaceDestroyed()
    }

    /**
     * Runs player on thread; exited turns true (lock is notified) when playback has ended, before
     * callback is told.
     */
    class PlayerThread(val player: MoviePlayer, private val callback: VideoSurfaceCallback) : Runnable {
        var audioEnabled = true
        lateinit var thread: Thread
        val lock = Any()

        @Volatile
        var exited = false

        override fun run() {
            try {
                player.play()
            } catch (e: Exception) {
                logVideo("MediaCodec play error $e")
            } finally {
                synchronized(lock) {
                    exited = true
                    (lock as Object).notifyAll()
                }
                callback.onSurfaceDestroyed()
            }
        }
    }

    companion object {
        private const val TIMEOUT_US = 10_000L
    }
}
