/*
 * Binds each lock-screen entry to a row of the lock-screen item layout. The view holder loads the
 * entry's rounded preview, title and optional use count, and marks the entry saved as the current
 * lock screen. A click opens the preview screen with the entry's id, type and use count.
 */
package com.drarotia.launcher.main.themestore.adapter

import android.os.Bundle
import android.view.View
import click.ClickGuard
import app.clock.LockScreenItem
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.widget.BaseRecyclerViewAdapter
import com.drarotia.launcher.base.widget.BaseRecyclerViewHolder
import com.drarotia.launcher.databinding.LayoutItemLockScreenBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import app.image.RoundedImageLoader
import app.wallpaper.text.setPopulationText
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.showView

class LockScreenAdapter : BaseRecyclerViewAdapter<LockScreenItem> {

    /**
     * Read inside bindData, so a change shows only on rows bound afterwards; while false the
     * use-count view is made invisible and keeps its space.
     */
    var showUseCount = false

    constructor() : super(null)
    constructor(data: ArrayList<LockScreenItem>) : super(data)

    override fun getLayoutId(): Int = R.layout.layout_item_lock_screen

    override fun createViewHolder(itemView: View): BaseRecyclerViewHolder<LockScreenItem> =
        object : BaseRecyclerViewHolder<LockScreenItem>(itemView) {

            private val binding = LayoutItemLockScreenBinding.bind(itemView)

            override fun bindData(t: LockScreenItem, pos: Int) {
                RoundedImageLoader.loadRoundedImage(
                    binding.root.context, binding.image, t.imageRes, 6
                )
                binding.title.text = t.name
                if (showUseCount) {
                    binding.useNum.setPopulationText(t.useCount)
                } else {
                    binding.useNum.hideInvisible()
                }
                // The type saved under keyCurrentLockScreen is compared, with themeLockScreen1
                // used when nothing is saved; only rows whose type matches show the in-use mark,
                // and the others collapse it with gone.
                if (t.type == SPUtils.getInstance().getString("keyCurrentLockScreen", "themeLockScreen1")) {
                    binding.use.showView()
                } else {
                    binding.use.hideGone()
                }
                binding.root.setOnClickListener { view ->
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    val bundle = Bundle().apply {
                        putInt("type_id", t.id)
                        putString("type_lock_screen", t.type)
                        putInt("type_use_count", t.useCount)
                    }
                    Router.navigateToIdFromView(R.id.lockScreenPreviewFragment, bundle, view)
                }
            }

        }


}
