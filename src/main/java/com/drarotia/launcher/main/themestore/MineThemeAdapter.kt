/*
 * Shows the user's own themes as a list of rows, each with a cover icon, an in-use marker, a title
 * and a validity badge. The owner fills items, sets selectedPosition and assigns the listener
 * fields. Binding a row attaches a ThemeClickListener for opening or applying the theme, and a
 * ThemeLongClickListener whose confirmed dialog ends in deleteListener. Reaching the last row
 * while loadMoreEnabled is true asks the owner for more through loadMoreListener.
 */
package com.drarotia.launcher.main.themestore

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.Theme
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabMineThemeItemBinding
import com.drarotia.launcherv4.R
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import app.util.ui.scaleForView
import app.util.ui.showView

/**
 * Mine Theme Adapter
 */
class MineThemeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list read directly by binding and by the item count; after changing it the owner
     * must issue the matching notify call itself.
     */
    val items = arrayListOf<Theme.MineTheme>()
    var loadMoreListener: (() -> Unit)? = null
    var deleteListener: ((Theme.MineTheme) -> Unit)? = null
    var loadMoreEnabled = true
    /**
     * Index of the row shown as in use; -1 marks none. Each long-click listener gets a copy at
     * bind time, so a change takes effect only after the affected rows are rebound.
     */
    var selectedPosition = -1

    /**
     * Create View Holder
     * @param parent ViewGroup
     * @param viewType Int
     * @return RecyclerView.ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = MineThemeItemViewHolder(
            LayoutFragmentThemeTabMineThemeItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
        holder.binding.root.run {
            // Inflating without a parent leaves the root with no layout params, so full width and
            // content height are set here.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return holder
    }

    /**
     * Bind View Holder
     * @param holder RecyclerView.ViewHolder
     * @param position Int
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder ignores viewType and always builds this holder, so the cast holds for
        // every row.
        holder as MineThemeItemViewHolder
        val theme = items[position]
        // Reads deleteListener when a delete is confirmed, not at bind time, so a listener
        // assigned after binding is still used.
        val deleteClick: (Theme.MineTheme) -> Unit = { theme -> deleteListener?.invoke(theme) }

        holder.binding.let {
            // 预置主题使用本地图标
            when (theme.id) {
                -7 -> {
                    it.icon.loadResourceId(R.drawable.icon_laboratory_theme_default, 6)
                }
                -6 -> {
                    it.icon.loadResourceId(R.drawable.icon_laboratory_theme1, 6)
                }
                else -> {
                    it.icon.loadImageWithDefaults(theme.cover, 6)
                }
            }
            if (position == selectedPosition) {
                it.use.showView()
            } else {
                // Invisible rather than gone keeps the marker's space reserved in the row.
                it.use.hideInvisible()
            }

            it.title.text = theme.title

            if (UISwitch.switchDpiScale) {
                if (it.dayValid.compoundDrawables.isNotEmpty()) {
                    it.dayValid.compoundDrawables[0]?.let { drawable ->
                        drawable.setBounds(0, 0, scaleForView(14, it.dayValid), scaleForView(14, it.dayValid))
                        it.dayValid.setCompoundDrawables(drawable, null, null, null)
                    }
                    it.dayValid.compoundDrawablePadding = scaleForView(4, it.dayValid)
                }
            }

            // -1 shows a fixed text with no count, 0 shows the invalid mark and hides the badge,
            // and any other value, such as 30, shows 30 followed by the day suffix.
            when (theme.validDays) {
                -1 -> {
                    it.invalid.hideGone()
                    it.dayValid.text = "永久"
                    it.dayValid.showView()
                }
                0 -> {
                    it.invalid.showView()
                    it.dayValid.hideGone()
                }
                else -> {
                    it.invalid.hideGone()
                    it.dayValid.text = "${theme.validDays}天"
                    it.dayValid.showView()
                }
            }

            // 点击监听
            it.root.setOnClickListener(ThemeClickListener(it, theme))

            it.root.setOnLongClickListener(ThemeLongClickListener(theme, position, selectedPosition, it, deleteClick))
        }

        // 加载更多
        if (loadMoreEnabled && position >= items.size - 1) {
            loadMoreListener?.invoke()
        }
    }

    override fun getItemCount(): Int = items.size
}
