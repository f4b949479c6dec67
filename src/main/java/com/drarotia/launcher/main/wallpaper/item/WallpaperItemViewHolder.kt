/*
 * Holds one wallpaper row's binding and the record last bound to it, and draws the row's corner
 * label. bindLabel picks the first matching case: "applying" when the record's id matches the
 * service's current wallpaper alias, then "default" for the default id, then "dynamic" for a video
 * URL, and otherwise no label. showLabel applies the text, padding, colour and background. The
 * observer calls bindLabel with the stored record, so the adapter can refresh the label by
 * registering that observer with the alias LiveData.
 */
package com.drarotia.launcher.main.wallpaper.item

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.sf.base.Wallpapger
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperItemItemBinding
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomTextView
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import app.geo.GeoUtils
import app.util.ui.hideGone
import app.util.ui.pxForView
import app.util.ui.showView

class WallpaperItemViewHolder(val binding: LayoutFragmentWallpaperItemItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Set by the adapter on each bind; the observer relabels whatever record is stored here.
     */
    var wallpaper: Wallpapger.SFWallpaper? = null
    /**
     * Colours the adapter picks from at random for the image placeholder.
     */
    val placeholderColors = arrayOf("#FFFCF0",
        "#BAC0C1",
        "#BCAE93",
        "#C3B678",
        "#CAD3CB",
        "#6F7F77",
        "#6C717B")

    // Refreshes the label whenever the applied wallpaper changes
    val observer = Observer<Any?> { bindLabel(wallpaper) }

    fun bindLabel(item: Wallpapger.SFWallpaper?) {
        val nameText = binding.label
        // A record with an empty id skips the applied check, so it can only show the default or
        // dynamic label.
        if (item != null && item.id.isNotEmpty()) {
            val instance = WallpaperService.instance.currentWallpaperAlias.value
            if (instance?.item?.id == item.id) {
                showLabel(nameText, nameText.resources.getString(R.string.apply_ing), R.drawable.bg_theme_apply)
                return
            }
        }
        if (item?.id == WallpaperService.defaultWallpaperId) {
            showLabel(nameText, nameText.resources.getString(R.string.default_wallpaper), R.drawable.label_wallpaper_item_default)
        } else {
            val path = item?.image?.url
            // A null record or URL becomes "" through orEmpty before the video check.
            if (GeoUtils.isVideoFile(path.orEmpty())) {
                showLabel(nameText, nameText.resources.getString(R.string.dynamic_wallpaper), R.drawable.label_wallpaper_item_dynamic)
            } else {
                // A null text takes the hide path in showLabel, so the -1 background is never
                // applied.
                showLabel(nameText, null, -1)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun showLabel(labelView: GraphicZoomTextView, text: String?, bgRes: Int) {
        // Returns before any background is set, so only real resource ids reach
        // setBackgroundCompatResource.
        if (StringUtils.isEmpty(text)) {
            labelView.hideGone()
            return
        }
        labelView.text = text
        // The applying style is chosen by its background resource and uses padding 11 and 2 with
        // Title06 text; every other label uses padding 9 and 3 with White01 text.
        if (bgRes == R.drawable.bg_theme_apply) {
            labelView.setPadding(pxForView(11, labelView),
                pxForView(2, labelView), 0, 0)
            labelView.setTextColor(ContextCompat.getColor(labelView.context, R.color.Title06))
        } else {
            labelView.setPadding(pxForView(9, labelView), pxForView(3, labelView), 0, 0)
            labelView.setTextColor(ContextCompat.getColor(labelView.context, R.color.White01))
        }
        labelView.setBackgroundCompatResource(bgRes)
        labelView.showView()
    }

}
