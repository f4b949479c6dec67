/*
 * Shows a list of InfoNewsBean items in a RecyclerView, using one of three row layouts chosen from
 * each item's type. setItems replaces the backing list and triggers a full rebind. getItemViewType
 * maps each item's type to a layout code, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it in. Every row reads the shared InfoPlayState to decide whether its
 * speaking animation runs, so a row shows a change in that state only after it is rebound. Taps on
 * the play controls, and on the cover in the default layout, pass the row's item to the
 * constructor's listener.
 */
package com.drarotia.launcher.service.plugin.builtin.info.adapter

import com.drarotia.launcher.service.home.HomeThemeService
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.drarotia.launcher.databinding.LayoutCustomInfoItemBinding
import com.drarotia.launcher.databinding.LayoutCustomInfoItemLocalRecognizeBinding
import com.drarotia.launcher.databinding.LayoutCustomInfoItemLocalSpeechBinding
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import com.drarotia.launcherv4.R
import com.drarotia.launcher.service.plugin.builtin.info.InfoPlayState
import time.formatMinutes
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import app.util.ui.pxForView
import app.util.ui.showView

class CustomInfoAdapter(
    private val listener: (InfoNewsBean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setItems copies elements into this list, so later changes to the caller's list do not reach
     * the rows until setItems is called again.
     */
    private val apps = mutableListOf<InfoNewsBean>()
    /**
     * These codes double as item type values: an item whose type is 2 or 3 gets that layout, and
     * every other type value falls back to code 1.
     */
    private val appViewType = 1
    private val localRecognizeViewType = 2
    private val localSpeechViewType = 3

    /**
     * Clearing before adding means an empty list leaves no rows, and notifyDataSetChanged rebinds
     * every visible row, including its play-state display.
     */
    fun setItems(items: List<InfoNewsBean>) {
        apps.clear()
        apps.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * For example, type 2 returns 2 and type 3 returns 3, while types 0, 1 or 7 all return 1, the
     * default layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = apps[position]
        return when {
            item.type == localRecognizeViewType -> localRecognizeViewType
            item.type == localSpeechViewType -> localSpeechViewType
            else -> appViewType
        }
    }

    /**
     * Any code other than 1 or 2 gets the speech layout, and since getItemViewType only returns 1,
     * 2 or 3, that branch handles code 3.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == appViewType -> {
                val binding = LayoutCustomInfoItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CustomAppViewHolder(binding)
            }

            viewType == localRecognizeViewType -> {
                val binding = LayoutCustomInfoItemLocalRecognizeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CustomAppLocalRecognizeViewHolder(binding)
            }

            else -> {
                val binding = LayoutCustomInfoItemLocalSpeechBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CustomAppLocalSpeechViewHolder(binding)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CustomAppViewHolder) {
            val item = apps[position]
            val root = holder.binding.root
            // Gray text is set only when the theme name equals theme_1, and no text color is set
            // here for any other theme.
            if (HomeThemeService.getInstance().getThemeName() == "theme_1") {
                holder.binding.run {
                    duration.setTextColor(root.resources.getColor(R.color.Gray05))
                    content.setTextColor(root.resources.getColor(R.color.Gray05))
                }
            }
            holder.binding.run {
                icon.loadResourceId(R.drawable.icon_head_ai, 13.pxForView(icon))
                duration.text = item.seconds.formatMinutes()
                // With an empty cover the text gets up to five lines and the image is removed from
                // the layout. With a cover URL the text is cut to two lines and Glide loads the
                // image into the cover view.
                if (item.cover.isEmpty()) {
                    content.maxLines = 5
                    cover.hideGone()
                } else {
                    content.maxLines = 2
                    Glide.with(holder.binding.root.context)
                        .load(item.cover)
                        .into(holder.binding.cover)
                    cover.showView()
                }
                cover.setOnClickListener { listener.invoke(item) }
                content.text = item.content
                speedAnim.setAnimation(R.raw.ai_speed)
                // The animation replaces the static icon while this item is being spoken
                val isGuarded = InfoPlayState.isPlaying && InfoPlayState.playingId == item.id
                // A row animates only when playback is on and the playing id matches this item's
                // id. Both branches set visibility and animation state explicitly because holders
                // are reused, and a recycled row could otherwise keep the animation of the item it
                // showed before.
                if (isGuarded) {
                    speedAnim.showView()
                    speedDefaultIcon.hideInvisible()
                    speedAnim.playAnimation()
                } else {
                    speedAnim.cancelAnimation()
                    speedAnim.hideInvisible()
                    speedDefaultIcon.showView()
                }
                speedAnim.setOnClickListener { listener.invoke(item) }
                // The static icon forwards its tap to speedAnim, so either control ends in the
                // same listener call with this row's item.
                speedDefaultIcon.setOnClickListener { speedAnim.performClick() }
                icon.setOnClickListener { }
            }
        } else if (holder is CustomAppLocalRecognizeViewHolder) {
            val item = apps[position]
            val root = holder.binding.root
            if (HomeThemeService.getInstance().getThemeName() == "theme_1") {
                holder.binding.run {
                    duration.setTextColor(root.resources.getColor(R.color.Gray05))
                    content.setTextColor(root.resources.getColor(R.color.Gray05))
                }
            }
            holder.binding.run {
                // Logged-in users see the avatar from the current userInfo value, which is null
                // when that value is absent. Otherwise the default head drawable is loaded.
                if (AccountService.getInstance().isLoggedIn()) {
                    icon.loadImageWithDefaults(
                        AccountService.getInstance().userInfo.value?.avatar,
                        13.pxForView(icon)
                    )
                } else {
                    icon.loadResourceId(
                        R.drawable.icon_default_head_home,
                        13.pxForView(icon)
                    )
                }
                content.text = item.content
                duration.text = item.seconds.formatMinutes()
                speedAnim.setAnimation(R.raw.ai_speed)
                val isGuarded = InfoPlayState.isPlaying && InfoPlayState.playingId == item.id
                if (isGuarded) {
                    speedAnim.showView()
                    speedDefaultIcon.hideInvisible()
                    speedAnim.playAnimation()
                } else {
                    speedAnim.cancelAnimation()
                    speedAnim.hideInvisible()
                    speedDefaultIcon.showView()
                }
                speedAnim.setOnClickListener { listener.invoke(item) }
                speedDefaultIcon.setOnClickListener { speedAnim.performClick() }
                icon.setOnClickListener { }
            }
        } else if (holder is CustomAppLocalSpeechViewHolder) {
            // Speech rows have no cover and always load icon_head_ai, but otherwise bind text,
            // duration and play state the same way as the other two layouts.
            val item = apps[position]
            val root = holder.binding.root
            if (HomeThemeService.getInstance().getThemeName() == "theme_1") {
                holder.binding.run {
                    duration.setTextColor(root.resources.getColor(R.color.Gray05))
                    content.setTextColor(root.resources.getColor(R.color.Gray05))
                }
            }
            holder.binding.run {
                icon.loadResourceId(R.drawable.icon_head_ai, 13.pxForView(icon))
                content.text = item.content
                duration.text = item.seconds.formatMinutes()
                speedAnim.setAnimation(R.raw.ai_speed)
                val isGuarded = InfoPlayState.isPlaying && InfoPlayState.playingId == item.id
                if (isGuarded) {
                    speedAnim.showView()
                    speedDefaultIcon.hideInvisible()
                    speedAnim.playAnimation()
                } else {
                    speedAnim.cancelAnimation()
                    speedAnim.hideInvisible()
                    speedDefaultIcon.showView()
                }
                speedAnim.setOnClickListener { listener.invoke(item) }
                speedDefaultIcon.setOnClickListener { speedAnim.performClick() }
                icon.setOnClickListener { }
            }
        }
    }

    /**
     * This counts the list last passed to setItems, so it is zero before the first call.
     */
    override fun getItemCount() = apps.size

}
