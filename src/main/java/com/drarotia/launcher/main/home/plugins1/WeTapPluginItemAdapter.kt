/*
 * Binds UserThemePlugin items into cells that show a cover image, a name and an add button. Each
 * view holder reads itemWidth and itemHeight once, when it is created. So the size must be set
 * before the list creates holders, and later changes reach only new holders. Taps on the image or
 * the add button pass the item to itemClickListener unless ClickGuard reports a fast click.
 */
package com.drarotia.launcher.main.home.plugins1

import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.LogUtils
import com.sf.base.Theme.UserThemePlugin
import com.drarotia.launcher.base.widget.BaseRecyclerViewAdapter
import com.drarotia.launcher.base.widget.BaseRecyclerViewHolder
import com.drarotia.launcher.databinding.LayoutItemPluginCenterWetapBinding
import com.drarotia.launcherv4.R

import click.ClickGuard

import app.grid.GridDimens

import app.util.ui.loadImageWithDefaults

class WeTapPluginItemAdapter : BaseRecyclerViewAdapter<UserThemePlugin>() {
    var itemWidth = 0
    var itemHeight = 0
    /**
     * While this is null, taps that pass the fast-click check do nothing.
     */
    var itemClickListener: ((UserThemePlugin) -> Unit)? = null

    override fun createViewHolder(itemView: View): BaseRecyclerViewHolder<UserThemePlugin> {
        LogUtils.d("itemViewWidth__" + "$itemWidth" + "_____" + "$itemHeight")
        return object : BaseRecyclerViewHolder<UserThemePlugin>(itemView) {
            private val binding = LayoutItemPluginCenterWetapBinding.bind(itemView)

            init {
                // Margins apply only when the params support them: left, top and right get twice
                // GridDimens.spacing, and bottom gets none.
                binding.image.layoutParams.apply {
                    width = itemWidth
                    height = itemHeight
                    if (this is ViewGroup.MarginLayoutParams) {
                        setMargins(2 * GridDimens.spacing, 2 * GridDimens.spacing, 2 * GridDimens.spacing, 0)
                    }
                }

                binding.title.layoutParams.apply {
                    // The title is one spacing wider than the image and two spacings tall; for
                    // example, itemWidth 100 and spacing 8 give a width of 108 and a height of 16.
                    width = itemWidth + GridDimens.spacing
                    height = 2 * GridDimens.spacing
                }
            }

            override fun bindData(item: UserThemePlugin, position: Int) {
                LogUtils.d("item view update___" + position)
                binding.image.loadImageWithDefaults(item.cover)
                binding.title.text = item.name
                // Listeners are set again on every bind, so a recycled holder reports its current
                // item and not an earlier one.
                binding.add.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    itemClickListener?.invoke(item)
                }
                binding.image.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    itemClickListener?.invoke(item)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_item_plugin_center_wetap
    }

    /**
     * The JvmName keeps these functions from clashing with the JVM setters generated for the
     * public var properties of the same names.
     */
    @JvmName("applyItemWidth")
    fun setItemWidth(width: Int) {
        itemWidth = width
    }

    @JvmName("applyItemHeight")
    fun setItemHeight(height: Int) {
        itemHeight = height
    }

    @JvmName("applyItemClickListener")
    fun setItemClickListener(listener: (UserThemePlugin) -> Unit) {
        itemClickListener = listener
    }

}
