/*
 * Shows a list of backed-up apps that the user can select and restore. The list comes either from
 * the view model's own request or from an app list that a share code already resolved and passed
 * in the fragment arguments. The fragment binds the layout, builds the adapter and observes
 * appsLiveDataRef to fill it. Selection lives in the adapter's selectedApps and is reported
 * through onSelectionChanged, which enables the submit button. Each row holder watches the
 * installed-apps data and its download task only while it is attached to the window.
 */
package com.drarotia.launcher.main.backup.restore

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentBackupRestoreBinding
import com.drarotia.launcher.databinding.LayoutFragmentBackupRestoreItemBinding
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.main.widgets.download.ex.BtnState
import com.drarotia.launcher.main.widgets.download.ex.download
import com.drarotia.launcher.main.widgets.download.ex.getBtnState
import com.drarotia.launcher.main.widgets.download.ex.install
import com.drarotia.launcher.main.widgets.download.ex.register
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcherv4.R
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import app.download.model.DownloadState
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.pxForView
import app.util.ui.showView
import utils.versionCodeCompat
import click.ClickGuard
import kotlinx.coroutines.Job

class BackupRestoreFragment : BaseFragment() {

    private val viewModel: BackupRestoreViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_backup_restore
    }

    /**
     * The arguments pick one of two modes. If key_share_code_app_list holds an AppInfoList, the
     * title shows the share code, the share button is hidden and the list is pushed into the view
     * model. Otherwise the default title and share button are used, and the list is loaded by
     * request.
     */
    private fun LayoutFragmentBackupRestoreBinding.initViews() {
        val backupAdapter = initListViews()
        val appList = arguments?.getSerializable("key_share_code_app_list") as? Sfgj.AppInfoList
        if (appList != null) {
            val shareCode = arguments?.getSerializable("key_share_code") as? String
            toolbar.setTitle(getString(R.string.backup_restore_share_code_title, shareCode))
            backupShare.hideGone()
            viewModel.appsLiveData.value = appList.appsList
        } else {
            toolbar.setTitle(getString(R.string.backup_restore_title))
            backupShare.showView()
            // The view model obtained through viewModels() outlives the view, so a recreated view
            // reuses loaded data instead of requesting it again.
            if (viewModel.appsLiveDataRef.value == null) {
                viewModel.request()
            }
        }
        // Select-all copies every app into the selection, even installed ones whose rows hide the
        // tick. It then redraws all rows and fires the selection listener so the submit button
        // updates.
        backupAllSelect.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            backupAdapter.selectedApps.clear()
            backupAdapter.selectedApps.addAll(backupAdapter.apps)
            backupAdapter.notifyItemRangeChanged(0, backupAdapter.apps.size)
            backupAdapter.onSelectionChanged?.invoke()
        }
        // Submit stays enabled only while at least one app is selected. This runs only after a
        // tap, so setting it after the select-all listener is fine.
        backupAdapter.onSelectionChanged = {
            backupSubmit.isEnabled = backupAdapter.selectedApps.isNotEmpty()
        }
        // Counts the selected apps that got a download started or an install triggered. Example:
        // three selected, one installed at an equal or newer version, one in Download, one in
        // another state gives downloading = 1, so the in-progress toast shows. If nothing is
        // selected or nothing started, the flow reaches the empty-tip toast.
        backupSubmit.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (backupAdapter.selectedApps.isNotEmpty()) {
                var downloading = 0
                backupAdapter.selectedApps.forEach {
                    val installedInfo = runCatching {
                        // runCatching turns the exception that getPackageInfo throws for a missing
                        // package into null, which means not installed.
                        App.instance.packageManager.getPackageInfo(it.packageName, 0)
                    }.getOrNull()
                    // An app counts as Run and is skipped when it is installed with a version code
                    // no lower than the backed-up one; otherwise its download-button state
                    // decides.
                    val state = if (installedInfo != null && installedInfo.versionCodeCompat() >= it.versionCode) {
                        BtnState.Run
                    } else {
                        it.getBtnState()
                    }
                    when (state) {
                        BtnState.Download -> {
                            downloading++
                            it.download(null)
                            // Rebinding the row makes updateProgress find the newly created
                            // download task.
                            backupAdapter.notifyItemChanged(backupAdapter.apps.indexOf(it))
                        }
                        BtnState.Complete -> {
                            downloading++
                            install(it.packageName)
                        }
                        else -> {

                        }
                    }
                }
                if (downloading > 0) {
                    ToastUtils.showLong(R.string.backup_restore_empty_ing)
                    return@setOnClickListener
                }
            }
            ToastUtils.showLong(R.string.backup_restore_empty_tip)
        }
        backupShare.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            CommonDialog(root.context).apply {
                title = getString(R.string.backup_restore_share_input)
                showEditText = true
                confirmText = getString(R.string.confirm)
                cancelText = getString(R.string.cancel)
                // An empty code only shows a toast. A code whose restore returns a non-empty list
                // navigates to this same destination with the code and list in the bundle, so the
                // new page opens in share-code mode.
                onConfirm = { code ->
                    if (code.isNullOrEmpty()) {
                        ToastUtils.showLong(R.string.backup_restore_share_input_empty)
                    } else {
                        viewModel.codeRestore(code) { list ->
                            if (list != null && !list.appsList.isNullOrEmpty()) {
                                val bundle = Bundle().apply {
                                    putSerializable("key_share_code", code)
                                    putSerializable("key_share_code_app_list", list)
                                }
                                Router.navigateToIdFromView(
                                    R.id.backupRestoreFragment,
                                    bundle,
                                    root
                                )
                            } else {
                                ToastUtils.showLong(R.string.backup_restore_share_input_error)
                            }
                        }
                    }
                }
            }.show()
        }
    }

    /**
     * The list padding of 38 and the item offsets of 10 on each side and 16 below are converted
     * per view with pxForView. The observer toggles between the list and the empty view. On a
     * non-empty list it replaces the adapter contents and redraws everything.
     */
    private fun LayoutFragmentBackupRestoreBinding.initListViews(): BackupRestoreAdapter {
        val adapter = BackupRestoreAdapter()
        content.setPadding(
            38.pxForView(content),
            content.paddingTop,
            38.pxForView(content),
            content.paddingBottom
        )
        content.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = 10.pxForView(view)
                outRect.right = 10.pxForView(view)
                outRect.bottom = 16.pxForView(view)
            }
        })
        content.adapter = adapter
        viewModel.appsLiveDataRef.observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty()) {
                content.hideGone()
                backupEmpty.showView()
            } else {
                content.showView()
                backupEmpty.hideGone()
                adapter.apps.clear()
                adapter.apps.addAll(list)
                adapter.notifyDataSetChanged()
            }
        }
        return adapter
    }

    /**
     * The generated binding attaches to the rootView inflated by BaseFragment from getLayoutId.
     */
    override fun initViews() {
        LayoutFragmentBackupRestoreBinding.bind(rootView).initViews()
    }

    /**
     * The holder keeps the last bound app, selection flag and toggle callback so its observer can
     * rebind the row without going through the adapter.
     */
    class BackupRestoreViewHolder(private val binding: LayoutFragmentBackupRestoreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var app: Sfgj.AppInfo? = null
        var onSelect: (() -> Unit)? = null
        var selected: Boolean = false
        /**
         * Recomputed on every update from LocalAppService's app list. It is false while that data
         * has no value yet.
         */
        var installed: Boolean = false
        /**
         * Holds the listener returned by register. It is cancelled before each re-register and on
         * detach, so each holder keeps at most one listener.
         */
        private var downloadJob: Job? = null
        var attached = false

        // Refreshes the item when the list of installed apps changes
        private val observer = Observer<List<LocalAppInfo>?> {
            val info = app ?: return@Observer
            val result = onSelect ?: return@Observer
            update(info, selected, result)
        }

        /**
         * The arguments are stored first so the observer can replay this call later. Installed
         * rows get a click listener that only runs the fast-click guard and never toggles
         * selection. Other rows pass the tap to result, the adapter's toggle.
         */
        fun update(info: Sfgj.AppInfo, isSelect: Boolean, result: () -> Unit) {
            app = info
            selected = isSelect
            onSelect = result
            with(binding) {
                icon.loadImageWithDefaults(info.icon, 16)
                title.text = info.title
                selectView.isSelected = isSelect
                installed = LocalAppService.getInstance().allAppsData.value?.any {
                    it.pkg == info.packageName
                } ?: false
                if (installed) {
                    selectView.hideGone()
                    installTip.showView()
                    root.setOnClickListener {
                        if (ClickGuard.isFastClick()) return@setOnClickListener
                    }
                } else {
                    selectView.showView()
                    installTip.hideGone()
                    root.setOnClickListener {
                        if (ClickGuard.isFastClick()) return@setOnClickListener
                        result.invoke()
                    }
                }
                updateProgress()
            }
        }

        /**
         * Looks up the task by package name in the DownloadTaskRepo cache and fills the cache from
         * findTask on a miss. The bar is shown only while the state is Downloading. Example: total
         * 200 and current 50 give a quarter-filled bar. Any other state, or no task, makes it
         * invisible, which keeps its layout space.
         */
        private fun updateProgress() {
            val status = app?.let {
                val taskName = it.packageName
                if (!DownloadTaskRepo.getCache().containsKey(taskName)) {
                    DownloadTaskRepo.findTask(taskName)?.let { task ->
                        DownloadTaskRepo.getCache()[taskName] = task
                    }
                }
                DownloadTaskRepo.getCache()[taskName]?.state?.value
            }
            with(binding) {
                when (status) {
                    is DownloadState.Downloading -> {
                        progress.showView()
                        progress.max = status.progress.total.toInt()
                        progress.progress = status.progress.current.toInt()
                    }
                    else -> {
                        progress.hideInvisible()
                    }
                }
            }
        }

        /**
         * observeForever has no lifecycle owner, so the observer must be removed in detach or it
         * keeps this holder alive. The register callback refreshes the progress bar on each
         * download update.
         */
        fun attach() {
            attached = true
            LocalAppService.getInstance().allAppsData.observeForever(observer)
            if (attached) {
                downloadJob?.cancel()
                downloadJob = app?.register() {
                    updateProgress()
                }
            }
        }

        /**
         * Undoes attach: it removes the installed-apps observer and stops download updates for
         * this row.
         */
        fun detach() {
            attached = false
            LocalAppService.getInstance().allAppsData.removeObserver(observer)
            downloadJob?.cancel()
        }
    }

    /**
     * apps and selectedApps are plain lists, and membership checks use equality through contains
     * and indexOf.
     */
    class BackupRestoreAdapter : RecyclerView.Adapter<BackupRestoreViewHolder>() {

        val apps = ArrayList<Sfgj.AppInfo>()

        val selectedApps = ArrayList<Sfgj.AppInfo>()

        var onSelectionChanged: (() -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackupRestoreViewHolder {
            return BackupRestoreViewHolder(
                LayoutFragmentBackupRestoreItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        /**
         * Ties the holder's observers to window attachment, so rows that scroll off stop
         * listening.
         */
        override fun onViewAttachedToWindow(holder: BackupRestoreViewHolder) {
            super.onViewAttachedToWindow(holder)
            holder.attach()
        }

        override fun onViewDetachedFromWindow(holder: BackupRestoreViewHolder) {
            super.onViewDetachedFromWindow(holder)
            holder.detach()
        }

        override fun getItemCount(): Int {
            return apps.size
        }

        /**
         * The toggle closure flips the app's membership in selectedApps, redraws the row at its
         * current index, then notifies the fragment.
         */
        override fun onBindViewHolder(holder: BackupRestoreViewHolder, position: Int) {
            val info = apps[position]
            holder.update(info, selectedApps.contains(info)) {
                if (selectedApps.contains(info)) {
                    selectedApps.remove(info)
                } else {
                    selectedApps.add(info)
                }
                notifyItemChanged(apps.indexOf(info))
                onSelectionChanged?.invoke()
            }
        }

    }

}
