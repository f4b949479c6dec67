/*
 * Binds a list of wallpaper records into grid rows. Each row loads a thumbnail (or, for a video,
 * the still image beside it), shows a use count, an optional topic button and an ID, and sends
 * taps to the preview or topic screen. updateWallpapers replaces the whole list and the hasMore
 * flag, and binding the last row while hasMore is true fires onLoadMore. Each holder's observer is
 * registered on the service's current-alias LiveData only while its row is attached, so labels
 * refresh when the applied wallpaper changes. Padding and item spacing follow the screen
 * orientation read when the adapter attaches.
 */
package com.drarotia.launcher.main.wallpaper.item

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.Wallpapger
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperItemItemBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import app.geo.GeoUtils
import click.ClickGuard
import app.util.ui.dpToPxView
import app.util.ui.hideInvisible
import app.util.ui.loadImage
import app.util.ui.pxForView
import app.util.ui.showView
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.random.Random

/**
 * 壁纸管理
 */
class WallpaperItemAdapter : RecyclerView.Adapter<WallpaperItemViewHolder>() {
    /**
     * Written by updateWallpapers and read when the last position is bound, to decide whether
     * onLoadMore fires.
     */
    var hasMore = false
    /**
     * Read on every bind to disable the topic button, so changing it only affects rows bound
     * afterwards.
     */
    var isLocked = false
    var onLoadMore: (() -> Unit)? = null
    /**
     * Holds the bound records; updateWallpapers is the only place that changes it.
     */
    private val wallpapers = ArrayList<Wallpapger.SFWallpaper>()

    override fun onBindViewHolder(holder: WallpaperItemViewHolder, position: Int) {
        holder.binding.topic.isEnabled = !isLocked
        val item = wallpapers[position]
        val binding = holder.binding
        holder.wallpaper = item
        // Random fallback colour from the holder's palette; if parsing throws, runCatching yields
        // 0, which is fully transparent.
        val color2 = kotlin.runCatching {
            Color.parseColor(holder.placeholderColors[Random.nextInt(holder.placeholderColors.size)])
        }.getOrNull() ?: 0
        var path = item.image.url
        // For a video URL such as "a/b.mp4", replaceAfterLast gives "a/b.jpg"; other items use the
        // separate thumbnail URL instead.
        if (GeoUtils.isVideoFile(path)) {
            // Use the still image that sits next to the video file
            path = path.replaceAfterLast(".", "jpg")
        } else {
            path = item.image.urlThumnail
        }
        binding.image.loadImage(path, 6) {
            // Turns a "0x"-prefixed hex such as "0xAABBCC" into "#AABBCC" for parseColor; a
            // missing or malformed value falls back to the random colour.
            val color_ = kotlin.runCatching {
                Color.parseColor(item.image.avgColor.replace("0x", "#"))
            }.getOrNull() ?: color2
            placeholder(ColorDrawable(color_))
        }
        holder.bindLabel(item)
        val num = item.useCount
        binding.num.apply {
            // A count of zero or less keeps this single space, and so does any exception thrown
            // while formatting.
            var numText = " "
            kotlin.runCatching {
                if (num > 0) {
                    numText = if (num <= 10000) {
                        context.getString(R.string.wallpaper_population_uses, num.toString())
                    } else {
                        // Counts above 10000 are scaled to units of ten thousand and rounded
                        // half-up to two places, e.g. 12345 becomes 1.2345, then 1.23, shown as
                        // "1.23W".
                        val b1 = BigDecimal(num / 10000.0).setScale(2, RoundingMode.HALF_UP).toDouble()
                        context.getString(R.string.wallpaper_population_uses, "${b1}W")
                    }
                }
            }
            text = numText
        }
        val topicTitle = item.topicTitle
        binding.topic.apply {
            // An empty title clears the text and hides the button with hideInvisible; the click
            // listener is attached only in the non-empty branch.
            if (topicTitle.isEmpty()) {
                text = null
                hideInvisible()
            } else {
                showView()
                text = item.topicTitle
                setOnClickListener {
                    // ClickGuard drops taps that come too quickly after the previous one.
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    Router.navigateToIdFromView(R.id.topicWallpaperFragment,
                        Bundle().apply {
                            putString("keyTopicTitle", item.topicTitle)
                            putString("keyTopicDesc", item.topicDescription)
                            putInt("keyTopicId", item.topicId)
                        },
                        it)
                }
            }

        }

        val title = "ID:${item.id}"
        binding.itemId.text = title
        binding.root.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            Router.navigateToIdFromView(R.id.wallpaperPreviewFragment,
                Bundle().apply {
                    // The whole record goes into the bundle, which is possible because
                    // putSerializable accepts only Serializable values.
                    putSerializable("key_wallpaper", item)
                },
                it)
        }
        // True only for the last position; every rebind of that row fires onLoadMore again while
        // hasMore stays true.
        if (hasMore && position >= wallpapers.size - 1) {
            onLoadMore?.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperItemViewHolder {
        return WallpaperItemViewHolder(LayoutFragmentWallpaperItemItemBinding.inflate(LayoutInflater.from(
            parent.context), parent, false))
    }

    /**
     * This method pairs with the detach below. observeForever has no lifecycle of its own, so the
     * removeObserver call there is the only thing that stops updates to a row.
     */
    override fun onViewAttachedToWindow(holder: WallpaperItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        WallpaperService.instance.currentWallpaperAlias.observeForever(holder.observer)
    }

    override fun onViewDetachedFromWindow(holder: WallpaperItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        WallpaperService.instance.currentWallpaperAlias.removeObserver(holder.observer)
    }

    /**
     * Replaces the list as a whole rather than appending. A null list empties the adapter, and
     * notifyDataSetChanged rebinds every visible row.
     */
    fun updateWallpapers(list: List<Wallpapger.SFWallpaper>?, hasMore: Boolean) {
        LogUtils.d("update___item__size___")
        this.hasMore = hasMore
        wallpapers.clear()
        list?.let {
            wallpapers.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return wallpapers.size
    }

    private fun forEachAttachedHolder(recyclerView: RecyclerView, action: (WallpaperItemViewHolder) -> Unit) {
        // Visits only the children currently laid out; the safe cast skips any child whose holder
        // is of another type.
        for (i in 0 until recyclerView.childCount) {
            (recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as? WallpaperItemViewHolder)?.let(action)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        LogUtils.d("WallpaperItemAdapter onAttachedToRecyclerView____${recyclerView}")
        // Rows still on screen get no per-holder detach when the list itself leaves the window.
        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                forEachAttachedHolder(recyclerView) {
                    WallpaperService.instance.currentWallpaperAlias.observeForever(it.observer)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                forEachAttachedHolder(recyclerView) {
                    WallpaperService.instance.currentWallpaperAlias.removeObserver(it.observer)
                }
            }
        })
        // Read once here and captured by the decoration below, so the offsets follow the
        // orientation seen at attach time.
        val landscape = ScreenUtils.isLandscape()
        if (!landscape) {
            recyclerView.setPadding(dpToPxView(13f, recyclerView), 0, dpToPxView(14f, recyclerView), 0)
        }
        // Adds the decoration only when the list has none, so attaching the adapter again does not
        // stack the spacing.
        if (recyclerView.itemDecorationCount <= 0) {
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Landscape uses no left gap and a pxForView right gap of 16. Portrait uses 5
                    // dp and 4 dp, on top of the 13 dp and 14 dp list padding set above.
                    if (landscape) {
                        //横屏
                        outRect.left = 0
                        outRect.right = pxForView(16, recyclerView)
                    } else {
                        //竖屏
                        outRect.left = dpToPxView(5f, recyclerView)
                        outRect.right = dpToPxView(4f, recyclerView)
                    }
                    outRect.bottom = pxForView(14, recyclerView)
                }
            })
        }
    }
}
