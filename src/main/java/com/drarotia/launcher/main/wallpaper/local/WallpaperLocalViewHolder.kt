/*
 * Binds one row of the local wallpaper grid. It fixes the thumbnail size for the screen
 * orientation and draws a corner label saying whether the wallpaper is applied, the default or a
 * video. The wallpaper field holds the bound item, and aliasObserver rereads it on each change of
 * the current wallpaper, so that field must be set before changes arrive. updateLabel chooses the
 * text and background, and applyLabel styles or hides the label view.
 */
package com.drarotia.launcher.main.wallpaper.local

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.geo.GeoUtils
import app.util.ui.dpToPxView
import app.util.ui.hideGone
import app.util.ui.pxForView
import app.util.ui.showView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.sf.base.Wallpapger
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperLocalItemBinding
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomTextView
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import home.listeners.AppsUpdateObserver

class WallpaperLocalViewHolder(val binding: LayoutFragmentWallpaperLocalItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val spacing = 6F.dpToPxView(itemView)
    val width: Int
    val height: Int

    /**
     * Runs once per holder, so a holder keeps the size for the orientation it had when created:
     * 240x135dp in landscape and 162x288dp in portrait.
     */
    init {
        val landscape = ScreenUtils.isLandscape()
        width = (if (landscape) 240F else 162F).dpToPxView(itemView)
        height = (if (landscape) 135F else 288F).dpToPxView(itemView)
    }

    /** Corner radius of the thumbnail, 6dp. */
    val cornerRadius: Int
        get() = spacing

    /** Thumbnail size for this orientation, see [width] and [height]. */
    val imageWidth: Int
        get() = width

    val imageHeight: Int
        get() = height

    val delegate = AppsUpdateObserver(this, 2)

    var wallpaper: Wallpapger.SFWallpaper? = null

    /**
     * Redraws this row's label whenever the applied wallpaper changes. The adapter observes with
     * it only while the row is attached.
     */
    val aliasObserver = Observer<WallpaperService.WallpaperCurrent> { updateLabel(wallpaper) }

    // Shows the "applied", "default" or "dynamic" label, or hides it when none applies.
    fun updateLabel(wallpaper: Wallpapger.SFWallpaper?) {
        when {
            // Order settles overlaps: the applied check comes first, so the default wallpaper
            // shows the applied label while it is applied. An empty id never counts as applied.
            wallpaper != null && wallpaper.id.isNotEmpty() && WallpaperService.instance.currentWallpaperAlias.value?.item?.id == wallpaper.id -> {
                binding.label.apply {
                    applyLabel(this, binding.label.resources.getString(R.string.apply_ing), R.drawable.bg_theme_apply)
                }
            }
            wallpaper?.id == WallpaperService.defaultWallpaperId -> {
                binding.label.apply {
                    applyLabel(this, binding.label.resources.getString(R.string.default_wallpaper), R.drawable.label_wallpaper_item_default)
                }
            }
            // Reached only for items that are neither applied nor the default.
            GeoUtils.isVideoFile(wallpaper?.image?.url.orEmpty()) -> {
                binding.label.apply {
                    applyLabel(this, binding.label.resources.getString(R.string.dynamic_wallpaper), R.drawable.label_wallpaper_item_dynamic)
                }
            }
            else -> {
                binding.label.apply {
                    // A null text makes applyLabel hide the view, so the -1 resource is never
                    // used.
                    applyLabel(this, null, -1)
                }
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun applyLabel(labelView: GraphicZoomTextView, text: String?, res: Int) {
        // Null or empty text hides the label with hideGone, and any other text shows it.
        if (StringUtils.isEmpty(text)) {
            labelView.hideGone()
        } else {
            labelView.text = text
            // The applied style differs from the others in its padding (11 and 2 versus 9 and 3,
            // converted by pxForView) and in its text colour.
            if (res == R.drawable.bg_theme_apply) {
                labelView.setPadding(11.pxForView(labelView), 2.pxForView(labelView), 0, 0)
                labelView.setTextColor(ContextCompat.getColor(labelView.context, R.color.Title06))
            } else {
                labelView.setPadding(9.pxForView(labelView), 3.pxForView(labelView), 0, 0)
                labelView.setTextColor(ContextCompat.getColor(labelView.context, R.color.White01))
            }
            labelView.setBackgroundCompatResource(res)
            labelView.showView()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
