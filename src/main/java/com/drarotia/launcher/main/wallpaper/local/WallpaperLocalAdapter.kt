/*
 * Feeds a RecyclerView of local wallpapers and loads each thumbnail with Glide. updateWallpapers
 * rebuilds the rows as a default entry first, then the service's loop list, then the given
 * wallpapers. Binding picks the image source by row: the default entry uses the current skin's
 * background file or a built-in drawable chosen by theme name, and other rows use their URL or
 * thumbnail with an average-colour placeholder. Holders observe the current wallpaper alias only
 * while attached to the window. Binding the last row while load-more is enabled asks the listener
 * for more data.
 */
package com.drarotia.launcher.main.wallpaper.local

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.sf.base.Wallpapger.SFWallpaper
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperLocalItemBinding
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import media.ImageUtils
import app.bytes.UrlUtils

class WallpaperLocalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * After any update, position 0 holds the default-wallpaper entry.
   */
  val wallpapers = ArrayList<SFWallpaper>()

  private var loadMoreEnabled = false

  var loadMoreListener: (() -> Unit)? = null
  /**
   * Here this listener is reached only through the long-press handler; plain taps go to
   * WallpaperItemClickListener.
   */
  var itemClickListener: ((SFWallpaper) -> Unit)? = null

  /**
   * With 2 loop wallpapers and 3 new ones the list ends up with 6 rows: the default entry, the 2
   * loop items, then the 3 new items.
   */
  fun updateWallpapers(newWallpapers: List<SFWallpaper>?, enabled: Boolean) {
    loadMoreEnabled = enabled
    val newData = mutableListOf<SFWallpaper>()
    SFWallpaper.newBuilder().apply {
      setId(WallpaperService.defaultWallpaperId)
    }.build().let {
      newData.add(it)
    }
    // 把列表数据放在静态的后面
    WallpaperService.instance.loopWallpaperList.size
    newData.addAll(WallpaperService.instance.loopWallpaperList)
    newWallpapers?.let {
      newData.addAll(it)
    }
    // The old rows are cleared and notified before the new ones are added, so the view never mixes
    // old and new data.
    wallpapers.run {
      if (isNotEmpty()) {
        clear()
        notifyDataSetChanged()
      }
      addAll(newData)
      notifyDataSetChanged()
      LogUtils.d("updateLocaWallpaperItems___${wallpapers.size}")
    }
  }

  override fun getItemCount(): Int = wallpapers.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = LayoutFragmentWallpaperLocalItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
    return WallpaperLocalViewHolder(binding)
  }

  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    super.onViewAttachedToWindow(holder)
    // This registration is paired with the removal on detach, so only on-screen holders react to
    // alias changes; both casts assume every holder is a WallpaperLocalViewHolder.
    WallpaperService.instance.currentWallpaperAlias.observeForever((holder as WallpaperLocalViewHolder).aliasObserver)
  }

  override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    super.onViewDetachedFromWindow(holder)
    WallpaperService.instance.currentWallpaperAlias.removeObserver((holder as WallpaperLocalViewHolder).aliasObserver)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    LogUtils.d("bindViewHolder___position$position")
    if (itemCount <= 0) return
    val item = wallpapers[position]
    (holder as WallpaperLocalViewHolder).apply {
      val deleteClick: (SFWallpaper) -> Unit = { itemClickListener?.invoke(it) }
      wallpaper = item
      binding.image.apply {
        setOnClickListener(WallpaperItemClickListener(item))
        setOnLongClickListener(WallpaperItemLongClickListener(binding, deleteClick, item))
      }

      val image = binding.image
      var imageUrl: String? = null
      var placeholder: ColorDrawable? = null
      if (item.id == WallpaperService.defaultWallpaperId) {
        // 默认壁纸：优先使用当前皮肤的背景图，不存在时按主题显示内置背景
        val theme = SkinService.instance.currentThemeBean
        // Any other skin bean type yields "", which fails the file check below and falls back to a
        // built-in drawable.
        val bg = when (theme) {
          is Theme1Bean -> if (ScreenUtils.isLandscape()) theme.landBean?.bg else theme.portBean?.bg
          is Theme2Bean -> if (ScreenUtils.isLandscape()) theme.landBean?.bg else theme.portBean?.bg
          else -> ""
        }
        val themeId = HomeThemeService.instance.getThemeName()
        if (!FileUtils.isFile(bg)) {
          // A theme name outside these three gives null, and then no image is loaded for the
          // default entry.
          val defaultBg = when (themeId) {
            "theme_1" -> R.drawable.theme1_wallpaper_default_bg
            "theme_0" -> R.drawable.wallpaper_default_bg
            "theme_we_tap" -> R.drawable.theme_wetap_wallpaper_default_bg
            else -> null
          }
          if (defaultBg != null) {
            val context = image.context
            // Loading is skipped when the host Activity is finishing or destroyed, because
            // Glide.with rejects a destroyed Activity.
            if (context != null &&
                !(context is Activity && (Build.VERSION.SDK_INT >= 17 && context.isDestroyed || context.isFinishing))
            ) {
              Glide.with(context).load(defaultBg)
                  .transform(CenterCrop(), RoundedCorners(cornerRadius))
                  .override(imageWidth, imageHeight)
                  .into(image)
            }
          }
        } else {
          imageUrl = bg
          // A fully transparent placeholder is used while the skin file loads.
          placeholder = ColorDrawable(0)
        }
      } else {
        val url = item.image.url
        // If the URL is valid but not an image URL, the extension text is swapped for jpg, so
        // "…/a.bmp" becomes "…/a.jpg". Only the text after the last dot of the final path segment
        // is replaced.
        imageUrl = if (UrlUtils.isUrl(url)) {
          if (ImageUtils.isImageUrl(url)) {
            url
          } else {
            // 把扩展名替换为jpg
            val dot = url.lastIndexOf(".")
            // A dot before the last slash, as in "…/v1.2/file", leaves the URL unchanged.
            if (dot > url.lastIndexOf("/")) url.substring(0, dot + 1) + "jpg" else url
          }
        } else {
          // Anything that is not a URL falls back to the thumbnail field.
          item.image.urlThumnail
        }
        val avgColor = runCatching {
          // "0xFF3366" becomes "#FF3366"; any text that fails to parse gives 0, a transparent
          // placeholder.
          Color.parseColor(item.image.avgColor.replace("0x", "#"))
        }.getOrNull() ?: 0
        placeholder = ColorDrawable(avgColor)
      }
      // placeholder stays null only when the default entry fell back to a built-in drawable, which
      // was already loaded above.
      if (placeholder != null) {
        val context = image.context
        if (context != null &&
            !(context is Activity && (Build.VERSION.SDK_INT >= 17 && context.isDestroyed || context.isFinishing))
        ) {
          Glide.with(context).load(imageUrl)
              .transform(CenterCrop(), RoundedCorners(cornerRadius))
              .override(imageWidth, imageHeight)
              .placeholder(placeholder)
              .into(image)
        }
      }

      // The label follows this row's wallpaper.
      holder.updateLabel(item)
      // With 10 rows, binding position 9 triggers the listener, and it can fire again each time
      // that last row is rebound.
      if (loadMoreEnabled && position >= wallpapers.size - 1) {
        loadMoreListener?.invoke()
      }
    }
  }
}
