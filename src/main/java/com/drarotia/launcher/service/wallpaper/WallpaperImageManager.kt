/*
 * Provides the still-image wallpaper layer for a WallpagerContainerView host. createView must run
 * first: it builds the frame, its ImageView and, only under the wallpaper_wrap root, a
 * WallpaperImageLoopView carousel stacked above it. onWallpaperChanged shows one drawable and
 * hides the carousel. startImageLoop paints a theme default onto the carousel, then loads saved
 * wallpapers off the main thread and starts the carousel over them. Both paths first release the
 * video manager for the same root, and ImageManagerFactory reuses one softly cached manager for
 * the wallpaper_wrap root.
 */
package com.drarotia.launcher.service.wallpaper

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.widgets.WallpagerContainerView
import com.drarotia.launcher.main.widgets.WallpaperImageLoopView
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.system.log.logWallpaper
import com.drarotia.launcherv4.R
import java.io.File
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import looptask.StartLoopRunnable
import app.bytes.UrlUtils
import app.util.ui.DrawableViewTarget
import app.util.ui.hideGone
import app.util.ui.showView

/**
 * container, imageView and loopView stay null until createView runs, so the other methods do
 * nothing to them before that. The factory matches a cached manager by the identity of rootView.
 */
class WallpaperImageManager(private val rootView: ViewGroup) :
    WallpagerContainerView.WallpaperHost {

    init {
        LogUtils.d("parent view___$rootView")
    }

    var container: FrameLayout? = null
    var loopView: WallpaperImageLoopView? = null
    var imageView: ImageView? = null

    companion object {
        /**
         * A soft reference lets the cached manager be reclaimed under memory pressure; the factory
         * treats a cleared reference as a cache miss.
         */
        private var instanceCache: SoftReference<WallpaperImageManager>? = null
    }

    override fun createView(context: Context): FrameLayout {
        return FrameLayout(context).apply {
            val imgV = ImageView(context).apply {
                // Kept so onWallpaperChanged can later set this view's background.
                imageView =  this
            }
            addView(
                imgV,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )

            // Other roots keep loopView null, so startImageLoop returns early for them. The
            // manager's root is meant: inside apply, a bare rootView is the new layout's own root.
            if (this@WallpaperImageManager.rootView.id == R.id.wallpaper_wrap) {//首页才会显示轮播图
                // the layout made above holds the carousel (inside the carousel's own apply, addView would add it to itself)
                loopView = WallpaperImageLoopView(context).also { loop ->
                addView(
                    loop,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
                }
            }
            // Stored for getView and for the show and hide calls in the other methods.
            container = this
        }
    }

    /**
     * The drawable is set as the background, not the image source, and the carousel is hidden so
     * this single image is what shows.
     */
    override fun onWallpaperChanged(current: WallpaperService.WallpaperCurrent) {
        // 静态轮播切换取消动态播放
        WallpaperVideoManager.Pool.obtain(rootView).release2()


        container?.showView()

        imageView?.background = current.wallpaper

        imageView?.showView()
        loopView?.hideGone()
    }

    override fun onFocusGained() {

    }

    /**
     * Only the carousel is stopped; the views and the cached instance are left in place.
     */
    override fun release() {
        loopView?.stop()
    }

    override fun getView(): FrameLayout? {
        return container
    }

    object ImageManagerFactory {
        fun obtain(parent: ViewGroup): WallpaperImageManager {
            // For example, the first call with the wallpaper_wrap view creates and caches a
            // manager, and a second call with the same view returns it. A different wallpaper_wrap
            // view, or a cleared reference, drops the cache and recurses once into the creating
            // branch.
            if (parent.id == R.id.wallpaper_wrap) {
                if (instanceCache == null) {
                    LogUtils.d("image 对象池空，创建对象，缓存对象池--")
                    val manager = WallpaperImageManager(parent)
                    instanceCache = SoftReference(manager)
                    return manager
                } else {
                    val manager = instanceCache!!.get()

                    if (manager == null || manager.rootView != parent) {
                        instanceCache = null
                        return obtain(parent)
                    } else {
                        LogUtils.d("image 缓存对象池--")
                        return manager
                    }
                }
            } else {
                LogUtils.d("image 创建对象---")
                return WallpaperImageManager(parent)
            }


        }
    }

    fun startImageLoop() {
        LogUtils.d("----startImageLoop----")

        /**
         * 先设置默认壁纸
         */
        val imageLoopView = loopView ?: return

        // The default image is painted only when called on the main thread; from any other thread
        // this step is skipped, but the database query below still runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                var path: String? = ""
                // Picks the landscape or portrait bg path of the current theme bean, depending on
                // screen orientation.
                when (val bean = SkinService.instance.currentThemeBean) {
                    null -> path = ""
                    is Theme1Bean -> {
                        path =
                            if (ScreenUtils.isLandscape()) bean.landBean?.bg else bean.portBean?.bg
                    }
                    is Theme2Bean -> {
                        path =
                            if (ScreenUtils.isLandscape()) bean.landBean?.bg else bean.portBean?.bg
                    }
                    else -> path = ""
                }
                val name = HomeThemeService.instance.getThemeName()
                val builder = Glide.with(imageLoopView.context)
                    .asDrawable()
                // The target is sized from the carousel's own screenWidth and screenHeight.
                val target = DrawableViewTarget(
                    imageLoopView.screenWidth, imageLoopView,
                    imageLoopView.screenHeight
                )
                // A theme file on disk wins; otherwise theme_0 and theme_1 get their bundled
                // defaults, and any other theme clears the background.
                if (FileUtils.isFile(path)) {
                    builder.load(path)
                        .into(target)
                } else if (name == "theme_0") {
                    builder.load(R.drawable.wallpaper_default_bg)
                        .into(target)
                } else if (name == "theme_1") {
                    builder.load(R.drawable.theme1_wallpaper_default_bg)
                        .into(target)
                } else {
                    imageLoopView.background = null
                }

            } catch (t: Throwable) {
                // Any failure while resolving the theme leaves the carousel with no background
                // instead of propagating.
                imageLoopView.background = null
            }
        }

        LogUtils.d("----查询数据库----")
        // The query runs on the IO dispatcher; if it throws, result is null and nothing more
        // happens.
        CommonScope.scope().launch {
            val result = try {
                withContext(Dispatchers.IO) {
                    WallpaperService.instance.mineDao.getAll()
                }
            } catch (t: Throwable) {
                null
            }

            // Keeps rows that have a non-empty id and match the current orientation. Entries
            // UrlUtils.isUrl rejects are kept unchecked, while URL entries need an existing file
            // at the URI's path, and any exception drops the row.
            result?.filterNotNull()?.filter {
                try {
                    if (it.id.isEmpty()) {
                        return@filter false
                    }
                    if (ScreenUtils.isLandscape() != it.isScreenLand) {
                        return@filter false
                    }

                    if (!UrlUtils.isUrl(it.url)) {
                        return@filter true
                    }
                    File(Uri.parse(it.url).path.toString()).exists()
                } catch (t: Throwable) {
                    false
                }
            }?.let { list ->

                if (list.isNotEmpty()) {
                    // 显示静态壁纸
                    // 静态轮播切换取消动态播放
                    WallpaperVideoManager.Pool.obtain(rootView).release2()
                    container?.hideGone()
                    container?.showView()

                    // For example, a saved index of 5 starts at position 6 and selects page 5,
                    // while 29 or more starts at position 1 and selects page 0.
                    val index: Int = SPUtils.getInstance().getInt("key_loop_index", 0)
                    loopView!!.apply {
                        // 轮播初始化
                        imageLoopStarted = true
                        setStartPosition((if (index >= 29) 0 else index) + 1)
                        // The filtered list is copied into a new ArrayList before the adapter
                        // takes it.
                        setAdapter(BannerImageAdapter(ArrayList(list)))
                        onPageSelected(if (index >= 29) 0 else index)
                        // 启动承载壁纸
                        start()
                    }

                    container?.let {
                        // Posted to the container's message queue, so the runnable gets this
                        // manager only after the carousel setup above has finished.
                        container?.post(StartLoopRunnable(this@WallpaperImageManager))
                    }
                    logWallpaper("DBCheck No Empty-静态轮播开始")
                    try {
                        // Wrapped so that a failure while logging cannot break the start; the list
                        // is known to be non-empty here.
                        logWallpaper("检测第一条静态壁纸资源路径 ${list.get(0).url}")
                    } catch (t: Throwable) {

                    }
                }
            }
        }
    }

}
