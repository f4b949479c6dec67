/*
 * A Banner that pages through WallpaperMineEntity images full screen. It advances every 30
 * seconds, and touch paging is turned off. The inner adapter builds center-cropped ImageViews,
 * loads each wallpaper at screen size and preloads the entry after it. Each page selection stores
 * the index in SPUtils, pushes the entry's dark-mode flag and a blurred one-eighth-size copy into
 * WallpaperService live data, and starts fetching the next entry at the same small size. The
 * auto-loop only starts through start() after imageLoopStarted has been set to true.
 */
package com.drarotia.launcher.main.widgets

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import app.image2.DrawableCallbackTarget
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.launch

/**
 * 内置的 ImageView 轮播控件
 * 30秒自动轮播
 *
 */
class WallpaperImageLoopView(context: Context?) :
    Banner<WallpaperMineEntity, WallpaperImageLoopView.BannerImageAdapter>(context),
    OnPageChangeListener {

    /**
     * Gate checked by start(); while false, start() returns without starting the Banner loop.
     */
    var imageLoopStarted = false

    var screenWidth = -1
    var screenHeight = -1

    init {
        if (context is LifecycleOwner) {
            addBannerLifecycleObserver(context)
        }
        val time = 30 * 1000L
        setLoopTime(time) //如果是图片，则设置自动轮播时长,30秒
        setUserInputEnabled(false) // 设置无法手动触摸
        addOnPageChangeListener(this)

        // Screen size in pixels is read here; it is the target size for full images and, divided
        // by 8, for blurred backgrounds.
        if (screenWidth == -1 || screenHeight == -1) {
            screenWidth = ScreenUtils.getScreenWidth()
            screenHeight = ScreenUtils.getScreenHeight()
        }
    }

    inner class BannerImageAdapter(list: ArrayList<WallpaperMineEntity>) :
        BannerAdapter<WallpaperMineEntity, BannerViewHolder>(
            list
        ) {
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
            val context = parent!!.context
            val imageView = ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP //设置图片缩放方式 ImageView.ScaleType.CENTER_CROP(充满)
            }
            return BannerViewHolder(imageView)
        }

        override fun onBindView(
            holder: BannerViewHolder?, data: WallpaperMineEntity?, position: Int, size: Int
        ) {
            val bannerHolder: BannerViewHolder? = holder
            val entity: WallpaperMineEntity? = data
            bannerHolder?.imageView?.run {
                val context = context
                // Decoding at screen size keeps the bitmap near display size; the callback target
                // hands the drawable straight to this ImageView.
                Glide.with(context).asDrawable().override(screenWidth, screenHeight)
                    .load(entity?.url).into(DrawableCallbackTarget { setImageDrawable(it) })

                //请求缓存下一张图片
                if (!mDatas.isNullOrEmpty()) {
                    val nextIndex: Int = position + 1
                    // Only the following list entry is preloaded, and the last position does not
                    // wrap: with 3 entries, position 2 gives nextIndex 3, and 3 > 3 fails, so
                    // nothing is preloaded.
                    if (mDatas.size > nextIndex) {
                        val wallpaperMineEntity = mDatas[nextIndex]
                        Glide.with(context).load(wallpaperMineEntity.url)
                            .preload(screenWidth, screenHeight)
                    }
                }
            }
        }
    }

    /**
     * The one ImageView is both the item view and the Glide target.
     */
    class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        LogUtils.d("onPageSelected------")
        if (context == null) {
            return
        }


        // Glide.with throws for a destroyed Activity, so page changes after the host is finishing
        // or destroyed stop here; isDestroyed exists only from API 17, so older versions check
        // isFinishing alone.
        context.takeIf { it is Activity }?.run {
            val act = this as Activity
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (act.isDestroyed || act.isFinishing) {
                    return
                }
            } else {
                if (act.isFinishing) {
                    return
                }
            }
        }

        //保存位置变动
        SPUtils.getInstance().put("key_loop_index", position)
        // The index has already been saved at this point; this check only protects getData from a
        // missing adapter or a position at or past the real item count.
        if (adapter == null || adapter.realCount <= position) {
            return
        }
        val wallpaperMineEntitiy = adapter.getData(position) as WallpaperMineEntity

        //更新深色模式状态
        WallpaperService.instance.loopStateLiveData.value =
            wallpaperMineEntitiy.darMode
        val url = wallpaperMineEntitiy.url
        // The blur source is decoded at one eighth of the screen size, for example 1080x2400
        // becomes 135x300, so the blur works on a small bitmap.
        val screenWidth = screenWidth / 8
        val screenHeight = screenHeight / 8
        //高斯模糊获取背景
        Glide.with(context).asDrawable().override(screenWidth, screenHeight).load(url)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(5, 1)))
            .into(DrawableCallbackTarget {
                //更新背面
                WallpaperService.instance.shadowDrawableLiveData.value =
                    it
            })


        // Fetches the next entry at the same one-eighth size in CommonScope's coroutine; submit()
        // starts the load without a view target, and its result is not awaited. The last page has
        // no next entry, so nothing is fetched there.
        val nextIndex = position + 1
        if (adapter.realCount > nextIndex) {
            CommonScope.scope().launch {
                val nextWallpaperMineEntity = adapter.getData(nextIndex) as WallpaperMineEntity
                Glide.with(context).load(nextWallpaperMineEntity.url)
                    .override(this@WallpaperImageLoopView.screenWidth / 8, this@WallpaperImageLoopView.screenHeight / 8)
                    .submit()
            }
        }
    }


    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Until imageLoopStarted is true, this returns the Banner unchanged, so callers can still
     * chain calls but no auto-loop runs.
     */
    override fun start(): Banner<*, *> {
        LogUtils.d("start()------$imageLoopStarted")
        if (imageLoopStarted) {
            return super.start()
        }
        return this
    }
}
