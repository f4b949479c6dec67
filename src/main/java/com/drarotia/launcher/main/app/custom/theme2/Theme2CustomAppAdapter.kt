/*
 * Binds each installed app to a grid tile showing a background, an icon, a title and a badge that
 * tells whether a tap will add the app to AppCustomService's custom list or remove it. The caller
 * owns and refills the items list and must notify the adapter afterward. The background comes
 * either from a resource id on the app or from a rounded rectangle tinted with a colour sampled
 * from the icon. The add/delete choice is read once per bind, so taps act on the current state
 * only because the fragment rebinds all tiles when the custom list changes.
 */
package com.drarotia.launcher.main.app.custom.theme2

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drarotia.launcher.App
import com.drarotia.launcher.databinding.LayoutTheme2CustomAppItemBinding
import com.drarotia.launcher.main.app.AppListItem
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcherv4.R
import click.ClickGuard
import app.util.ui.dpToPx
import app.util.ui.findActivity
import app.util.ui.loadDrawable
import app.util.ui.loadResourceId

class Theme2CustomAppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class AppViewHolder(val binding: LayoutTheme2CustomAppItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The list is public and mutable, and edits to it are not shown until the caller calls a
     * notify method.
     */
    val items = ArrayList<AppListItem.AppItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return AppViewHolder(
            LayoutTheme2CustomAppItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates AppViewHolder, so this cast holds for every bind.
        holder as AppViewHolder
        val item = items[position]
        val binding = holder.binding
        val appInfo = item.app
        // A positive bgIconResId supplies the whole tile image, so the icon view shows only a
        // transparent colour on top of it.
        if (appInfo.bgIconResId > 0) {
            binding.bg.loadResourceId(appInfo.bgIconResId, 12)
            binding.icon.loadResourceId(R.color.Transparent)
        } else {
            val drawable = appInfo.icon
            // The icon is rasterised to a fixed 72x72 so the sample point below is the same for
            // every icon; a null drawable skips the tinted background.
            val icon = drawable?.toBitmap(72, 72, Bitmap.Config.ARGB_8888)
            if (icon != null) {
                // Background colour is sampled from the icon's left edge; a transparent pixel falls back to white.
                val x = 6
                // With the 72x72 bitmap this reads pixel (6, 36), just inside the left edge at mid
                // height.
                val y = icon.height / 2
                val pixel = icon.getPixel(x, y)
                var alpha = Color.alpha(pixel)
                var red = Color.red(pixel)
                var green = Color.green(pixel)
                var blue = Color.blue(pixel)
                // Only a fully transparent sample is replaced; a partly transparent pixel keeps
                // its own alpha.
                if (alpha == 0) {
                    alpha = 0xFF
                    red = 0xFF
                    green = 0xFF
                    blue = 0xFF
                }
                val backgroundColor = Color.argb(alpha, red, green, blue)
                // For example, a sampled opaque red pixel gives a red rounded rectangle with 12 dp
                // corners.
                val drawableNew = GradientDrawable().apply {
                    setColor(backgroundColor)
                    cornerRadius = 12.dpToPx(App.instance).toFloat()
                }
                // Using the same drawable as the placeholder lets the tile show its colour while
                // Glide loads.
                Glide.with(holder.binding.root.context)
                    .load(drawableNew)
                    .placeholder(drawableNew)
                    .into(binding.bg)
            } else {
                // Clearing Glide's request and the image keeps a recycled tile from showing the
                // previous app's background.
                Glide.with(holder.binding.root.context).clear(binding.bg)
                binding.bg.setImageDrawable(null)
            }
            binding.icon.loadDrawable(drawable)
        }
        binding.title.text = appInfo.name
        // The list is read at bind time and captured by the click listener below; a null list
        // counts as having no custom apps.
        val appCustomList = AppCustomService.getInstance().customAppsLiveData.value
        val customApp = appCustomList?.find { it.pkgName == appInfo.pkg }
        if (customApp == null) {
            binding.bageIcon.setBackgroundResource(R.drawable.icon_theme2_custom_app_add)
        } else {
            binding.bageIcon.setBackgroundResource(R.drawable.icon_theme2_custom_app_delete)
        }
        holder.itemView.setOnClickListener {
            if (ClickGuard.isBlocked()) {
                return@setOnClickListener
            }
            val pkg = appInfo.pkg
            // If the package name is empty, the tap does nothing.
            if (pkg.isNotEmpty()) {
                if (customApp == null) {
                    AppCustomService.getInstance().addCustomApp(pkg)
                } else {
                    AppCustomService.getInstance().deleteCustomAppByPkgName(pkg)
                }
            }
        }
        holder.itemView.setOnLongClickListener {
            if (ClickGuard.isBlocked()) {
                // The long press is consumed even when blocked, so it never falls through to the
                // normal click.
                return@setOnLongClickListener true
            }
            // A long press on any tile triggers back on the hosting activity; if no activity is
            // found, nothing happens.
            holder.itemView.context?.findActivity()?.onBackPressed()
            true
        }
    }
}
