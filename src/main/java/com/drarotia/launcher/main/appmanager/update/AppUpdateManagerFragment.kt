/*
 * Lists apps that have updates in a RecyclerView and starts their downloads, either one row at a
 * time or all at once. initViews binds the layout, sets padding and item spacing by orientation,
 * then wires two observers. Each emission of the local user-app list goes to
 * AppUpdateViewModel.launchUpdate, and the model's appListData output replaces the adapter's list
 * and redraws it. The adapter owns a public ArrayList that the fragment fills directly, and
 * AppUpdateViewHolder renders each entry. The batch button is nullable in the binding, so every
 * access to it is null-safe.
 */
package com.drarotia.launcher.main.appmanager.update

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.sf.base.sfgj.Sfgj.AppInfo
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppManagerUpdateBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppManagerUpdateItemBinding
import com.drarotia.launcher.main.widgets.download.ex.download
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcherv4.R
import click.ClickGuard
import app.util.ui.hideGone
import app.util.ui.loadImageWithDefaults
import app.util.ui.pxForView
import app.util.ui.showView

class AppUpdateManagerFragment : BaseFragment() {

    private lateinit var binding: LayoutFragmentAppManagerUpdateBinding

    private val updateAdapter = AppUpdateAdapter()
    private var isPortrait = false
    private val viewModelLazy by viewModels<AppUpdateViewModel>()

    override fun getLayoutId() = R.layout.layout_fragment_app_manager_update

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        binding = LayoutFragmentAppManagerUpdateBinding.bind(getRootView())
        val content = binding.content
        val updateBatch = binding.updateBatch
        content.adapter = updateAdapter

        // Orientation is read once here, and both the item decoration and the batch-button
        // visibility use this snapshot rather than querying again.
        isPortrait = App.instance.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        // Only left and right padding change, converted through pxForView: 16 in portrait and 10
        // in landscape, while top and bottom keep their layout values.
        val paddingSize = if (isPortrait) 16 else 10
        content.setPadding(pxForView(paddingSize, content), content.paddingTop, pxForView(paddingSize, content), content.paddingBottom)
        content.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                if (isPortrait) {
                    // Two columns in portrait: only even positions get a right gap
                    val layoutManager = parent.layoutManager ?: return
                    // For example, positions 0 and 2 get a right offset of 24 and positions 1 and
                    // 3 get 0, which leaves a gap between the two columns only.
                    if (layoutManager.getPosition(view) % 2 == 0) {
                        outRect.right = pxForView(24, parent)
                    } else {
                        outRect.right = 0
                    }
                } else {
                    // In landscape every item gets the same 36 on both sides, whatever its
                    // position.
                    outRect.left = pxForView(36, parent)
                    outRect.right = pxForView(36, parent)
                }
            }
        })
        // ClickGuard drops rapid repeat taps, so one burst of taps starts each download once;
        // afterwards every row is rebound so it shows its new state.
        updateBatch?.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            updateAdapter.apps.forEach {
                it.download(null)
            }
            updateAdapter.notifyDataSetChanged()
        }
        // Each emission replaces the whole list, and null is treated as empty; the batch button is
        // shown or hidden only in portrait, and in landscape it is left untouched.
        viewModelLazy.appListData.observe(viewLifecycleOwner) {
            updateAdapter.apps.clear()
            updateAdapter.apps.addAll(it ?: emptyList())
            updateAdapter.notifyDataSetChanged()
            if (isPortrait) {
                if (!it.isNullOrEmpty()) {
                    binding.updateBatch?.showView()
                } else {
                    binding.updateBatch?.hideGone()
                }
            }
        }
        // Every change to the user apps triggers a new update check; the results come back through
        // the appListData observer above.
        LocalAppService.getInstance().userAppsData.observe(viewLifecycleOwner) {
            viewModelLazy.launchUpdate(it)
        }
    }

    /**
     * There is a single view type; callers that change apps must notify the adapter themselves, as
     * the fragment does.
     */
    class AppUpdateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val apps = ArrayList<AppInfo>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = LayoutFragmentAppManagerUpdateItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_fragment_app_manager_update_item,
                    parent,
                    false
                )
            )
            return AppUpdateViewHolder(binding)
        }

        override fun getItemCount() = apps.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as AppUpdateViewHolder).bindAppInfo(apps[position])
        }

    }

    class AppUpdateViewHolder(val binding: LayoutFragmentAppManagerUpdateItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The size is formatted with one decimal place by byte2FitMemorySize, a null title shows
         * as empty text, and the download widget is bound to this app.
         */
        fun bindAppInfo(appInfo: AppInfo) {
            binding.apply {
                size.text =
                    ConvertUtils.byte2FitMemorySize(appInfo.fileSize, 1)
                version.text =
                    root.context.getString(R.string.appstore_version_tip, appInfo.versionName)
                icon.loadImageWithDefaults(appInfo.icon, 12)
                title.text = appInfo.title ?: ""
                download.bindApp(appInfo, true)
            }
        }

    }

}
