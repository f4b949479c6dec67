/*
 * Shows the launcher's settings screen as a list of icon-and-title tiles, each with its own click
 * action. The adapter picks one of two tile lists by screen orientation. In landscape the tiles
 * sit in a two-row horizontal grid; in portrait they form a vertical list. The upgrade tile shows
 * a badge driven by UpgradeService's update LiveData: each view holder's observer is added when
 * its view attaches and removed when it detaches. The fragment also marks closeFragment as the
 * receiver for the BusUtils tag "ACTION_CLOSE_SETTING".
 */
package com.drarotia.launcher.main.settings

import app.network.ApiHost
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentSettingBinding
import com.drarotia.launcher.databinding.LayoutFragmentSettingItemBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcherv4.R
import com.xuexiang.xupdate.entity.UpdateEntity
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.pxForView
import app.util.ui.showView

class SettingFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.layout_fragment_setting

    override fun initViews() {
        LayoutFragmentSettingBinding.bind(rootView).run {
            // two rows across in landscape (the decoration's columns), one column in portrait
            container.layoutManager = if (ScreenUtils.isLandscape()) GridLayoutManager(container.context, 2, RecyclerView.HORIZONTAL, false) else LinearLayoutManager(container.context)
            container.adapter = SettingAdapter(
                container.context
            )
            // Spacing is decided per child from its adapter position, so it matches the grid or
            // list chosen just above.
            container.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)

                    // Orientation is read again on each call rather than captured when the
                    // decoration is created.
                    if (ScreenUtils.isLandscape()) {
                        // First column of the two-row landscape grid gets a leading margin
                        if (parent.getChildAdapterPosition(view) / 2 == 0) {
                            // With a horizontal grid of span 2, positions fill column by column,
                            // so only positions 0 and 1 pass the check (1 / 2 == 0); position 3
                            // gives 3 / 2 == 1 and gets no leading margin.
                            outRect.left = pxForView(32, container)
                        }
                        outRect.right = pxForView(16, container)
                    } else {
                        // Portrait tiles are stacked vertically, so only a gap below each one is
                        // needed.
                        outRect.bottom = pxForView(12, container)
                    }
                }
            })
        }
    }

    override fun isEventBusEnabled() = true

    @BusUtils.Bus(tag = "ACTION_CLOSE_SETTING")
    override fun closeFragment() {
        super.closeFragment()
    }

    /**
     * Each item is a Triple of icon drawable, title string and click action. The icon resource
     * also serves as the item's identity: the view holder compares it with icon_setting_upgrade
     * and icon_setting_laboratory to choose badge and visibility.
     */
    class SettingAdapter(val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The list is chosen once, when the adapter is built. Landscape has 9 tiles, including a
         * laboratory tile that bind hides but that keeps its grid slot. Portrait has 8 tiles in a
         * different order. The mobile tile has an empty action in both lists, and so does the
         * hotpoint tile in landscape.
         */
        val items = if (ScreenUtils.isLandscape()) {
            arrayListOf<Triple<Int, Int, () -> Any>>(
                Triple(
                    R.drawable.icon_setting_mobile,
                    R.string.sf_setting_mobile,
                    {}
                ),
                Triple(
                    R.drawable.icon_setting_launcher,
                    R.string.sf_setting_launcher_title,
                    { Router.openRouter(context, "drarotia://launcher/setting/desk") }),
                Triple(R.drawable.icon_setting_wifi, R.string.sf_setting_wifi, {
                    // Any exception from opening the wireless settings is printed instead of
                    // escaping the click handler.
                    runCatching {
                        NetworkUtils.openWirelessSettings()
                    }.onFailure { it.printStackTrace() }
                }),
                Triple(R.drawable.icon_setting_privacy, R.string.sf_setting_privacy,
                    {
                        // Builds a router URI that carries the privacy page address and
                        // fullscreen=1 as query parameters.
                        val url = Uri.parse("drarotia://launcher/url").buildUpon()
                            .appendQueryParameter("url", Uri.encode("${ApiHost.baseUrl}privacy/"))
                            .appendQueryParameter("fullscreen", "1")
                        Router.openRouter(context, url.toString())
                    }),
                Triple(R.drawable.icon_setting_bluetooth,
                    R.string.sf_setting_bluetooth,
                    { SystemService.instance.bluetoothToggle.toggle() }),
                Triple(
                    R.drawable.icon_setting_upgrade,
                    R.string.sf_setting_upgrade,
                    { Router.openRouter(context, "drarotia://launcher/upgrade") }),
                Triple(
                    R.drawable.icon_setting_hotpoint, R.string.sf_setting_hotpoint,
                    {}),
                Triple(
                    R.drawable.icon_setting_laboratory,
                    R.string.sf_setting_laboratory,
                    {}),
                Triple(
                    R.drawable.icon_setting_about, R.string.sf_setting_about,
                    { Router.openRouter(context, "drarotia://launcher/about") }),
            )
        } else {
            arrayListOf<Triple<Int, Int, () -> Any>>(
                Triple(R.drawable.icon_setting_mobile, R.string.sf_setting_mobile,
                    {}),
                Triple(R.drawable.icon_setting_wifi, R.string.sf_setting_wifi, {
                    runCatching {
                        NetworkUtils.openWirelessSettings()
                    }.onFailure { it.printStackTrace() }
                }),
                Triple(R.drawable.icon_setting_bluetooth,
                    R.string.sf_setting_bluetooth,
                    { SystemService.instance.bluetoothToggle.toggle() }),
                Triple(
                    R.drawable.icon_setting_hotpoint,
                    R.string.sf_setting_hotpoint,
                    {
                        // Opens the system tethering settings screen through an explicit
                        // component. Any failure, such as that activity being absent, is caught
                        // and ignored without logging.
                        runCatching {
                            context.startActivity(
                                IntentUtils.getComponentIntent(
                                    "com.android.settings",
                                    "com.android.settings.Settings\$TetherSettingsActivity"
                                )
                            )
                        }
                    },
                ),
                Triple(
                    R.drawable.icon_setting_launcher, R.string.sf_setting_launcher_title,
                    { Router.openRouter(context, "drarotia://launcher/setting/desk") }),
                Triple(
                    R.drawable.icon_setting_upgrade,
                    R.string.sf_setting_upgrade,
                    { Router.openRouter(context, "drarotia://launcher/upgrade") }),
                Triple(
                    R.drawable.icon_setting_privacy, R.string.sf_setting_privacy,
                    {
                        val url = Uri.parse("drarotia://launcher/url").buildUpon()
                            .appendQueryParameter("url", Uri.encode("${ApiHost.baseUrl}privacy/"))
                            .appendQueryParameter("fullscreen", "1")
                        Router.openRouter(context, url.toString())
                    }),
                Triple(
                    R.drawable.icon_setting_about, R.string.sf_setting_about,
                    { Router.openRouter(context, "drarotia://launcher/about") }),
            )
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return SettingViewHolder(
                LayoutFragmentSettingItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            (holder as SettingViewHolder)
            // observeForever is not bound to a lifecycle, so this registration lasts until the
            // matching removeObserver on detach. If the LiveData already holds a value, the
            // observer runs at once and refreshes the badge.
            UpgradeService.instance.updateLiveDataAlias.observeForever(holder.clickListener)
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            super.onViewDetachedFromWindow(holder)
            (holder as SettingViewHolder)
            // Without this removal, detached or recycled holders would stay registered with the
            // service and keep receiving updates.
            UpgradeService.instance.updateLiveDataAlias.removeObserver(holder.clickListener)
        }

        /**
         * 9 in landscape and 8 in portrait, fixed for the adapter's lifetime.
         */
        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as SettingViewHolder).bind(items[position])
        }
    }

    class SettingViewHolder(val binding: LayoutFragmentSettingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first bind, so an update that arrives earlier is ignored by the observer.
         */
        var item: Triple<Int, Int, () -> Any>? = null

        /**
         * The emitted value itself is not used; the observer reads the LiveData's current value
         * and applies the same badge rule as bind. Only the upgrade tile can show the badge; every
         * other tile has it hidden.
         */
        val clickListener = Observer<UpdateEntity?> {
            if (null == item) return@Observer
            if (item!!.first == R.drawable.icon_setting_upgrade) {
                binding.run {
                    if (UpgradeService.instance.updateLiveDataAlias.value?.isHasUpdate == true) unread.showView() else unread.hideGone()
                }
            } else {
                binding.unread.hideGone()
            }
        }

        fun bind(item: Triple<Int, Int, () -> Any>) {
            this.item = item
            // The laboratory tile becomes invisible rather than gone, so it still takes up its
            // slot in the landscape grid.
            if (item.first == R.drawable.icon_setting_laboratory) {
                binding.root.hideInvisible()
                // Returns before the icon, title, badge and click listener are set up.
                return
            }
            binding.run {
                // Needed because holders are recycled, and one last used for the laboratory tile
                // would otherwise stay invisible.
                root.showView()
                title.also { tv ->
                    icon.setImageResource(item.first)
                    tv.text = tv.context.getString(item.second)
                }

                if (item.first == R.drawable.icon_setting_upgrade) {
                    // Sets the badge from the current value at bind time; later changes reach it
                    // through clickListener while the view is attached.
                    if (UpgradeService.instance.updateLiveDataAlias.value?.isHasUpdate == true) unread.showView() else unread.hideGone()
                } else {
                    unread.hideGone()
                }

                root.setOnClickListener {
                    // Ignore rapid repeated taps
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    // Runs the tile's action; whatever it returns is discarded.
                    item.third.invoke()
                }
            }
        }
    }
}
