/*
 * Lists the user's installed apps and lets each be uninstalled, either one at a time or, in
 * portrait, several at once in a batch mode. The fragment observes LocalAppService's userAppsData,
 * replaces the adapter's list on every emission and redraws every row. Batch state lives in the
 * adapter's batchMode flag and in each LocalAppInfo's isSelected field: row checkboxes write it,
 * and the fragment's uninstall button reads it. Orientation is read once in initViews and decides
 * the padding, the item offsets and whether the batch controls are wired.
 */
package com.drarotia.launcher.main.appmanager.uninstall

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppManagerUninstallBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppManagerUninstallItemBinding
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcherv4.R
import app.util.ui.hideGone
import app.util.ui.loadDrawable
import app.util.ui.pxForView
import app.util.ui.showView
import click.ClickGuard

class AppUninstallManagerFragment : BaseFragment() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    private lateinit var binding: LayoutFragmentAppManagerUninstallBinding
    private val adapter = UninstallAdapter()
    /**
     * Set in initViews and read later by the item decoration whenever it lays out rows.
     */
    private var isPortrait = false

    override fun getLayoutId(): Int = R.layout.layout_fragment_app_manager_uninstall

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        binding = LayoutFragmentAppManagerUninstallBinding.bind(rootView)
        // Read only when views are created, so a rotation takes effect only when the views are
        // rebuilt.
        isPortrait = App.instance.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        if (isPortrait) {
            // 竖屏添加批量卸载按钮
            binding.uninstallBatch?.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                adapter.batchMode = !adapter.batchMode
                // Every bound row must swap between its checkbox and its own uninstall button, so
                // all rows are rebound.
                adapter.notifyDataSetChanged()
                if (adapter.batchMode) binding.uninstallButton?.showView() else binding.uninstallButton?.hideGone()
            }
            binding.uninstallButton?.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Starts one uninstall request per selected app, in list order. If nothing is
                // selected, it does nothing, and selections are not cleared afterwards.
                adapter.apps.filter { it.isSelected }.forEach { AppUtils.uninstallApp(it.pkg) }
            }
        }

        binding.content.adapter = adapter
        val spacing = if (isPortrait) 16 else 10
        // Only the horizontal padding changes; the layout's top and bottom padding are kept.
        binding.content.setPadding(
            spacing.pxForView(binding.content),
            binding.content.paddingTop,
            spacing.pxForView(binding.content),
            binding.content.paddingBottom
        )
        binding.content.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                if (isPortrait) {
                    // With no layout manager, the method returns and keeps the offsets the
                    // superclass set.
                    val pos = parent.layoutManager?.getPosition(view) ?: return
                    // Even positions get a right gap and odd ones none. For example, rows 0 and 2
                    // get 24 and rows 1 and 3 get 0.
                    outRect.right = if (pos % 2 == 0) 24.pxForView(parent) else 0
                } else {
                    outRect.left = 36.pxForView(parent)
                    outRect.right = 36.pxForView(parent)
                }
            }
        })

        // Tied to the view lifecycle, so updates stop when the view is destroyed. A null emission
        // leaves the list empty.
        LocalAppService.getInstance().userAppsData.observe(viewLifecycleOwner) {
            adapter.apps.clear()
            it?.let { adapter.apps.addAll(it) }
            adapter.notifyDataSetChanged()
        }
    }

    class UninstallAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val apps = ArrayList<LocalAppInfo>()
        var batchMode = false

        @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder returns only UninstallViewHolder.
            val vh = holder as UninstallViewHolder
            val app = apps[position]
            // Rows reflect the mode in force when they are bound, which is why toggling the mode
            // needs a full rebind.
            val batchMode = batchMode
            vh.binding.run {
                icon.loadDrawable(app.icon, 12)

                title.text = app.name
                version.text = root.context.getString(
                    R.string.appstore_version_tip,
                    app.versionName,
                )
                // Holders are reused, so the listener is reset on every bind to capture this
                // position's app.
                uninstall.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    AppUtils.uninstallApp(app.pkg)
                }
                if (batchMode) {
                    batch?.showView()
                    // Restored from the model because a recycled view may still show the previous
                    // row's selection.
                    batch?.isSelected = app.isSelected
                    batch?.setOnClickListener {
                        if (ClickGuard.isFastClick()) return@setOnClickListener
                        it.isSelected = !it.isSelected
                        // Copied to the model so the fragment's batch uninstall sees the choice.
                        app.isSelected = it.isSelected
                    }
                    uninstall.hideGone()
                } else {
                    batch?.hideGone()
                    uninstall.showView()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding =
                LayoutFragmentAppManagerUninstallItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return UninstallViewHolder(binding)
        }

        override fun getItemCount(): Int = apps.size
    }

    class UninstallViewHolder(val binding: LayoutFragmentAppManagerUninstallItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
