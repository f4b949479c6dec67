/*
 * Plays a video wallpaper inside a parent ViewGroup, using either a texture-view decoder or a
 * WallpaperVideoView player, chosen by the hardDecoder flag. Pool.obtain creates or reuses the
 * manager and sets that flag, and createView then builds a FrameLayout holding the chosen player
 * plus an overlay preview View. onWallpaperChanged turns the current wallpaper into a video path
 * and an optional cover, then hands them to setMediaResource. That method hides the image
 * wallpaper, stops any playback, checks storage permission and that the file exists, and then
 * either starts the player or paints a default background on the preview View.
 */
package com.drarotia.launcher.service.wallpaper

import com.drarotia.launcher.service.home.HomeThemeService
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.net.toUri
import app.bytes.isHttpUrl
import app.util.ui.hideGone
import app.util.ui.showView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarotia.launcher.main.widgets.WallpagerContainerView
import com.drarotia.launcher.main.widgets.WallpaperVideoView
import com.drarotia.launcher.main.widgets.video.WallpaperVideoTextureView
import com.drarotia.launcher.service.system.log.logVideo
import com.drarotia.launcherv4.R
import java.io.File
import java.lang.ref.SoftReference
import app.common.PermissionCallback

class WallpaperVideoManager(val parent: ViewGroup) : WallpagerContainerView.WallpaperHost {
    /**硬解码*/
    private var hardDecoder = false

    private var videoView: WallpaperVideoView? = null
    private var textureView: WallpaperVideoTextureView? = null
    private var preView: View? = null

    //是否全屏式
    var fullScreen = true

    init {
        LogUtils.d("parent view___$parent")
    }

    private var container: FrameLayout? = null
    /**
     * For a local url with a non-empty cacheVideoPath, the cover path is the url with its
     * extension replaced by "jpg", e.g. "/w/a.mp4" gives "/w/a.jpg". If the url has no dot,
     * lastIndexOf returns -1, so the whole url counts as the extension and the cover becomes just
     * "jpg". Otherwise the url is played with no cover.
     */
    override fun onWallpaperChanged(current: WallpaperService.WallpaperCurrent) {
        LogUtils.d("WallpaperVideoManager  load current ${current.item.image.url}")
        val url = current.item.image.url
        if (!url.isHttpUrl()) {
            val cacheVideoPath = current.item.image.cacheVideoPath
            LogUtils.d("WallpaperVideoManager  load cacheVideoPath $cacheVideoPath")
            cacheVideoPath.let {
                if (!StringUtils.isEmpty(it)) {
                    val endFileName = url.substring(url.lastIndexOf(".") + 1)
                    val cacheThumbnailPath = url.substring(0, url.length - endFileName.length) + "jpg"
                    setMediaResource(it, cacheThumbnailPath)
                    return
                }
            }
        }

        setMediaResource(url)
    }

    /**
     * Both branches add the player at MATCH_PARENT (-1), centred, then add the preview View after
     * it so that it draws on top. The preview starts with no background.
     */
    override fun createView(context: Context): FrameLayout {
        LogUtils.d("createView___isHardDecoder__$hardDecoder")
        return if (hardDecoder) {
            container = FrameLayout(context)

            //textureView
            textureView = WallpaperVideoTextureView(context)
            val fl = FrameLayout.LayoutParams(-1, -1)
            fl.gravity = Gravity.CENTER
            container!!.addView(textureView, fl)

            //预览 View
            preView = View(context)

            // The background property setter needs API 16; setBackgroundDrawable(null) covers
            // older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                preView!!.background = null
            } else {
                preView!!.setBackgroundDrawable(null)
            }
            container!!.addView(preView, FrameLayout.LayoutParams(-1, -1))
            textureView?.preView = preView
            container!!
        } else {
            container = FrameLayout(context)
            videoView = WallpaperVideoView(context)
            videoView?.fullScreen = fullScreen
            val fl2 = FrameLayout.LayoutParams(-1, -1)
            fl2.gravity = Gravity.CENTER
            container!!.addView(videoView, fl2)
            if (fullScreen) {
                //预览 View
                preView = View(context)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    preView!!.background = null
                } else {
                    preView!!.setBackgroundDrawable(null)
                }
                container!!.addView(preView, FrameLayout.LayoutParams(-1, -1))
                videoView?.setPreView(preView)
            }
            container!!
        }
    }

    /**
     * Null until createView has run.
     */
    override fun getView(): FrameLayout? {
        return container
    }

    /**
     * @param videoPath 视频路径
     * @param coverUrl 封面图片路径
     */
    fun setMediaResource(videoPath: String?, coverUrl: String? = null) {
        // Hides the image wallpaper for the same parent, and release2 stops current playback, so
        // only the video container is shown afterwards.
        WallpaperImageManager.ImageManagerFactory.obtain(parent).container
            ?.hideGone()
        release2()

        container?.showView()

        // Runs when storage permission is missing or denied, showing the themed default background
        // instead of video.
        val failureTask: () -> Unit = {
            applyDefaultBackground()
        }

        val successTask: () -> Unit = {
            var exists = true
            try {
                // Only local paths are checked; a "file:" URI is reduced to its path, falling back
                // to the raw string when the path is null. Any exception is only logged and leaves
                // exists true, so playback is still tried.
                if (videoPath != null && !videoPath.isHttpUrl()) {
                    val fileUrl = if (videoPath.startsWith("file:")) videoPath.toUri().path ?: videoPath else videoPath
                    val file = File(fileUrl)
                    if (!file.exists()) {//缓存的视频文件不存在
                        logVideo("本地缓存视频源不存在！！")
                        logVideo("父级文件夹-/-${file.parentFile?.exists()}")
                        exists = false
                    } else {
                        logVideo("本地缓存视频源存在-fileName-${file.name}")
                    }
                }
            }catch (e:Exception){
                logVideo("日志收集错误--${e}")
            }
            if (exists) {
                if (hardDecoder) {
                    //textureView
                    LogUtils.d("TextureView MediaCodec....")
                    logVideo("TextureView MediaCodec....")
                    textureView?.apply {
                        val task: () -> Unit = {
                            LogUtils.d("mWallTextureView___${textureView}")
                            if (hardDecoder) {
                                LogUtils.d("setVideoPath___$videoPath")
                                textureView?.setVideoPath(videoPath, coverUrl)
                            }
                        }
                        //重置播放：没有解码线程时直接回调，否则请求退出并等待线程结束
                        LogUtils.d("resetPLay")
                        // The new source is loaded by task. It runs right here only when there is
                        // no player. Otherwise it stays in onReleaseListener, while this call asks
                        // the decoder thread to stop and blocks the calling thread on thread.lock
                        // until exited is true. Interrupts are swallowed and the loop keeps
                        // waiting.
                        onReleaseListener = task
                        this.videoPath = null
                        stopPlayback()
                        val current = player
                        if (current == null) {
                            onReleaseListener?.invoke()
                            onReleaseListener = null
                        } else {
                            current.player.stopRequested = true
                            player?.let { thread ->
                                synchronized(thread.lock) {
                                    while (!thread.exited) {
                                        try {
                                            (thread.lock as Object).wait()
                                        } catch (e: InterruptedException) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    //surfaceView
                    LogUtils.d("SurfaceView MediaPlayer...")
                    logVideo("SurfaceView MediaPlayer...")
                    videoView?.apply {
                        LogUtils.d("path__$videoPath")
                        this.coverUrl = coverUrl
                        // Loops unless key_loop_type is 1; the default of 0 means looping.
                        loopEnabled = SPUtils.getInstance().getInt("key_loop_type", 0) != 1
                        setVideoURI(Uri.parse(videoPath))
                    }
                }
            } else {
                applyDefaultBackground()
            }
        }

        // When permission is missing, the default background is shown first, then the STORAGE
        // group is requested; a grant runs successTask and a denial runs failureTask again.
        if (PermissionUtils.isGranted("STORAGE")) {
            successTask.invoke()
        } else {
            failureTask.invoke()
            PermissionUtils.permissionGroup("STORAGE")
                .callback(PermissionCallback(successTask, failureTask))
                .request()
        }
    }

    /**
     * Only the software player is resumed; the texture view is left unchanged.
     */
    override fun onFocusGained() {
        if (hardDecoder) {
            return
        }
        videoView?.resumePlayback()
    }

    /**
     * Stops playback without hiding the container, unlike release2.
     */
    override fun release() {
        if (hardDecoder) {
            textureView?.stopPlayback()
        } else {
            videoView?.releasePlayer()
        }
    }

    /**
     * Used by setMediaResource before each new source, so the container stays hidden if the
     * following step fails.
     */
    fun release2() {
        if (hardDecoder) {
            textureView?.stopPlayback()
        } else {
            videoView?.releasePlayer()
        }
        container?.hideGone()
    }

    /**
     * Does nothing visible when preView was never created, for example in the software branch with
     * fullScreen false.
     */
    private fun applyDefaultBackground() {
        if (HomeThemeService.instance.getThemeName() == "theme_1") {
            preView?.setBackgroundResource(R.drawable.theme1_wallpaper_default_bg)
        } else {
            preView?.setBackgroundResource(R.drawable.wallpaper_default_bg)
        }
        preView?.showView()
    }

    companion object {
        /**
         * Holds at most one shared instance, for the wallpaper_wrap parent; the garbage collector
         * may clear it.
         */
        private var instanceCache: SoftReference<WallpaperVideoManager>? = null
    }

    object Pool {
        /**
         * 复用同一父布局的 WallpaperVideoManager
         */
        fun obtain(parent: ViewGroup): WallpaperVideoManager {
            if (parent.id == R.id.wallpaper_wrap) {//仅壁纸容器使用缓存对象池
                val cache = instanceCache ?: kotlin.run {
                    LogUtils.d("video  对象池空，创建对象，缓存对象池--")
                    return WallpaperVideoManager(parent).apply {
                        instanceCache = SoftReference(this)
                        hardDecoder = SPUtils.getInstance().getBoolean("key_wallpaper_hard_decoder")
                        LogUtils.d("video 1 isHardDecoder ${this.hardDecoder}")
                    }
                }

                cache.get().let {
                    if (null == it || it.parent != parent) {
                        instanceCache = null
                        return obtain(parent)
                    } else {
                        LogUtils.d("video 缓存对象池--")
                        return it.apply {
                            hardDecoder = SPUtils.getInstance().getBoolean("key_wallpaper_hard_decoder")
                            LogUtils.d("video 2 isHardDecoder ${this.hardDecoder}")
                        }
                    }
                }
            } else {
                LogUtils.d("video 创建对象---")
                return WallpaperVideoManager(parent)
            }
        }
    }
}
