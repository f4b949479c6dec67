/*
 * Shows the download tasks in a list, where each row can pause, resume, install or delete its
 * task. When the view is built, the adapter is filled from getAllDownloadTasks, and installed apps
 * are observed so that their tasks drop out. On resume the list is reloaded. Each row redraws
 * itself through collectState whenever its task emits. The adapter's tasks list is shared mutable
 * state, changed by the fragment and by each row's delete action.
 */
package com.drarotia.launcher.main.appmanager.download

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.base.page.BaseDataFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppManagerDownloadBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppManagerDownloadItemBinding
import com.drarotia.launcher.main.widgets.download.ex.collectState
import com.drarotia.launcher.main.widgets.download.ex.install
import com.drarotia.launcher.main.widgets.download.ex.runDownloadAction
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcherv4.R
import app.util.LauncherHelper.getAllDownloadTasks
import click.ClickGuard
import download.DownloadTask
import app.download.model.DownloadState
import app.util.ui.hideGone
import app.util.ui.loadImageWithDefaults

class AppDownloadManagerFragment : BaseDataFragment() {

    companion object {
        const val DEFAULT_INT = 0
    }

    private lateinit var binding: LayoutFragmentAppManagerDownloadBinding

    /**
     * Created once with the fragment. Its tasks list is the single source for row positions, so
     * every change to tasks must be followed by a notify call.
     */
    private val adapter = DownloadAdapter()

    override fun getLayoutId(): Int =
        R.layout.layout_fragment_app_manager_download

    override fun initViews() {
        // Assigns the lateinit binding. refreshOnResume reads it, so it throws if it runs before
        // initViews.
        binding = LayoutFragmentAppManagerDownloadBinding.bind(rootView2).also {
            it.content.adapter = adapter
        }
        adapter.tasks.clear()
        adapter.tasks.addAll(getAllDownloadTasks())
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed. A
        // null emission leaves the list untouched.
        LocalAppService.getInstance().allAppsData.observe(viewLifecycleOwner, Observer<List<LocalAppInfo>?> { apps ->
            apps?.let { localApps ->
                // Drop tasks whose app is already installed
                adapter.tasks.removeAll { task -> localApps.any { it.pkg == task.pkg } }
                // Removals can fall at any positions, so the whole list is redrawn.
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun refreshOnResume() {
        (binding.content.adapter as? DownloadAdapter)?.let {
            LogUtils.d("downloader size___${getAllDownloadTasks().size}")
            // Replaces the list with every task. The installed-app filter runs again only when
            // allAppsData emits.
            it.tasks.clear()
            it.tasks.addAll(getAllDownloadTasks())
            it.notifyDataSetChanged()
        }
    }

    private class DownloadViewHolder(
        val binding: LayoutFragmentAppManagerDownloadItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Orientation is read once, when the holder is created.
         */
        val isPortrait = ScreenUtils.isPortrait()
    }

    private class DownloadAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val tasks = mutableListOf<DownloadTask>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = LayoutFragmentAppManagerDownloadItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DownloadViewHolder(binding)
        }

        override fun getItemCount(): Int = tasks.size

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val h = holder as DownloadViewHolder
            // The divider is a nullable binding field, so it is hidden only when this layout has
            // one.
            if (h.isPortrait) {
                h.binding.line?.hideGone()
            }
            val task = tasks[position]
            // The index is taken before removal. notifyItemChanged then redraws whichever row
            // slides into that slot.
            val deleteTask: (DownloadTask) -> Unit = {
                val index = tasks.indexOf(it)
                tasks.remove(it)
                notifyItemRemoved(index)
                notifyItemChanged(index)
            }
            // If the stored app info fails to decode, the row is still bound to this task, with an
            // empty icon and title.
            val info = kotlin.runCatching { Sfgj.AppInfo.parseFrom(EncodeUtils.base64Decode(task.encodedAppInfo)) }.getOrNull()

            // The block runs again on each emission. It reads task.state.value, not the state
            // parameter.
            collectState(task) { state ->
                val binding = h.binding
                if (!h.isPortrait) {
                    // Landscape rows show sizes with one decimal place, such as "1.0 MB / 2.0 MB".
                    binding.size?.text = ConvertUtils.byte2FitMemorySize(task.downloaded, 1) + " / " +
                            ConvertUtils.byte2FitMemorySize(task.total, 1)
                }
                binding.progress.max = task.total.toInt()
                binding.progress.progress = task.downloaded.toInt()
                // This value is captured per emission, and the click handler below acts on it.
                val isDownloading = task.state.value is DownloadState.Downloading
                binding.download.apply {
                    if (isDownloading) {
                        setImageResource(R.drawable.icon_app_operation_pause)
                        if (h.isPortrait) {
                            // For example, 512 of 2048 bytes gives 512*100/2048 = 25, shown as
                            // "25%". A total of 0 shows "0%".
                            binding.status?.text = "${if (task.total > 0) task.downloaded * 100 / task.total else 0}%"
                        }
                    } else {
                        setImageResource(R.drawable.icon_app_operation_download)
                        if (h.isPortrait) {
                            // This text appears for every state that is not Downloading, including
                            // Completed.
                            binding.status?.text = "已暂停"
                        }
                    }
                }
                // The listener is set again on each emission, so it always sees the latest
                // isDownloading.
                binding.download.setOnClickListener {
                    // Taps that ClickGuard reports as debounced are dropped.
                    if (ClickGuard.isDebounced()) return@setOnClickListener
                    runDownloadAction {
                        if (isDownloading) {
                            task.pause()
                        } else {
                            // A finished download installs its package, and any other stopped
                            // state resumes.
                            if (task.state.value is DownloadState.Completed) {
                                install(task.pkg)
                            } else {
                                task.resume()
                            }
                        }
                    }
                }
                binding.delete.setOnClickListener {
                    if (ClickGuard.isDebounced()) return@setOnClickListener
                    runDownloadAction {
                        // The task is stopped before its row is removed from the list.
                        task.stop(true)
                        deleteTask(task)
                    }
                }
            }
            // Set once per bind, outside collectState. If the info failed to decode, empty strings
            // are used.
            h.binding.icon.loadImageWithDefaults(info?.icon ?: "", 6)
            h.binding.title.text = info?.title ?: ""
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            // The cast throws if a holder of another type is ever attached.
            val h = holder as DownloadViewHolder
            super.onViewAttachedToWindow(h)
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            val h = holder as DownloadViewHolder
            super.onViewDetachedFromWindow(h)
        }
    }
}
