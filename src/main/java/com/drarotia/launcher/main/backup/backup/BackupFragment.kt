/*
 * Shows the user's installed apps as a selectable list and lets the user either back up the
 * selected apps or turn them into a share code. The adapter's apps and selectedApps lists are the
 * shared state: the LiveData observer replaces apps, while row taps and the select-all button edit
 * selectedApps. Each of these then calls onSelectionChanged, which enables or disables the submit
 * and share buttons. Both actions pass the selection to BackupViewModel and react through
 * callbacks or shareCodeData.
 */
package com.drarotia.launcher.main.backup.backup

import android.graphics.Rect
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import click.ClickGuard
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentBackupBinding
import com.drarotia.launcher.databinding.LayoutFragmentBackupItemBinding
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcherv4.R
import app.util.ui.getViewColor
import app.util.ui.loadDrawable
import app.util.ui.pxForView

class BackupFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val viewModel by viewModels<BackupViewModel>()

    override fun getLayoutId(): Int = R.layout.layout_fragment_backup

    override fun initViews() {
        val binding = LayoutFragmentBackupBinding.bind(getRootView())
        val adapter = BackupAdapter()
        // Only the horizontal padding changes, to 38 units each side; with the 10 units each item
        // adds below, the outer rows sit 48 units from the list's edge.
        binding.content.setPadding(
            pxForView(38, binding.content),
            binding.content.paddingTop,
            pxForView(38, binding.content),
            binding.content.paddingBottom
        )
        binding.content.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The base call clears outRect, so top stays 0 and only the three sides set below
                // take effect; two items side by side end up 20 units apart.
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = pxForView(10, view)
                outRect.right = pxForView(10, view)
                outRect.bottom = pxForView(16, view)
            }
        })
        binding.content.adapter = adapter
        // A null list counts as empty, and each emission fully replaces the adapter's contents
        // instead of merging.
        LocalAppService.getInstance().userAppsData.observe(viewLifecycleOwner, {
            val appList = it ?: arrayListOf()
            adapter.apps.clear()
            adapter.apps.addAll(appList)
            // Apps no longer listed leave the selection; the buttons follow only when it shrank.
            val selectionShrank = adapter.selectedApps.retainAll(adapter.apps)
            // A full refresh is used because any number of rows may have been added, removed or
            // reordered.
            adapter.notifyDataSetChanged()
            if (selectionShrank) adapter.onSelectionChanged?.invoke()
        })

        binding.backupAllSelect.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Clearing first keeps selectedApps free of duplicates, since it is a list and addAll
            // would otherwise append apps that are already selected.
            adapter.selectedApps.clear()
            adapter.selectedApps.addAll(adapter.apps)
            // Rebinds every row so each one shows its selected state.
            adapter.notifyItemRangeChanged(0, adapter.apps.size)
            adapter.onSelectionChanged?.invoke()
        }

        // The callback is the only place the buttons are enabled; both follow whether the
        // selection is empty.
        adapter.onSelectionChanged = {
            binding.backupSubmit.isEnabled = adapter.selectedApps.isNotEmpty()
            binding.backupShareCreate.isEnabled = adapter.selectedApps.isNotEmpty()
        }
        binding.backupSubmit.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // An empty selection only shows a toast and never reaches the view model.
            if (adapter.selectedApps.isEmpty()) {
                ToastUtils.showLong(R.string.backup_backup_empty_tip)
                return@setOnClickListener
            }
            // The dialog opens before the request starts. This callback dismisses it only when the
            // request fails.
            val processDialog = BackupProcessDialog(it.context).apply {
                show()
            }
            // This is the adapter's own selection list, not a snapshot of it.
            val apps = adapter.selectedApps
            viewModel.backup(apps) { actionSuccess ->
                if (!actionSuccess) {
                    processDialog.dismiss()
                } else {
                    // After a successful backup, the account info is fetched again if the user is
                    // logged in.
                    AccountService.fetchUserInfoIfLoggedIn(AccountService.getInstance())
                }
            }
        }

        viewModel.shareCodeData.observe(viewLifecycleOwner, {
            // Null or empty codes are ignored, so any code shown earlier stays in place.
            if (!it.isNullOrEmpty()) {
                val text = SpannableStringBuilder()
                text.append(getString(R.string.backup_share_code_tip))
                // The code starts at the tip's length; with a 10-character tip and code "ABC", the
                // span covers 10 to 13, so only the code is colored.
                val index = text.length
                text.append(it)
                text.setSpan(
                    ForegroundColorSpan(
                        getViewColor(R.color.SF_Color02, binding.backupShareCode)
                    ),
                    index,
                    text.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.backupShareCode.text = SpannedString(text)
                // The view parameter is named _ so that it in the listener still refers to the
                // share code, which is what gets copied.
                binding.backupShareCode.setOnClickListener { _ ->
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    ClipboardUtils.copyText(it)
                    ToastUtils.showLong(R.string.backup_backup_copy_success)
                }
            }
        })
        binding.backupShareCreate.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            val apps = adapter.selectedApps
            if (apps.isEmpty()) {
                ToastUtils.showLong(R.string.backup_backup_share_empty_tip)
                return@setOnClickListener
            }
            viewModel.createShareCode(apps) {
                // A null result means no code was created, and no dialog is shown.
                if (it == null) return@createShareCode
                CommonDialog(binding.root.context).apply {
                    title = getString(R.string.backup_share_code_tip_success)
                    val text = SpannableStringBuilder()
                    // The builder is still empty here, so index is 0 and the tip's span starts at
                    // the beginning.
                    val index = text.length
                    text.append(getString(R.string.backup_share_code_tip))
                    text.setSpan(
                        ForegroundColorSpan(getViewColor(R.color.SF_Color03, binding.backupShareCode)),
                        index,
                        text.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // The code gets its own color, starting right after the tip.
                    val idx = text.length
                    text.append(it)
                    text.setSpan(
                        ForegroundColorSpan(getViewColor(R.color.SF_Color02, binding.backupShareCode)),
                        idx,
                        text.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    content = SpannedString(text)
                    confirmText = getString(R.string.confirm)
                    cancelText = getString(R.string.cancel)
                    // Inside apply, it is still the share code, because the dialog is this and the
                    // listener's parameter is _.
                    onConfirm = { _ ->
                        ClipboardUtils.copyText(it)
                        ToastUtils.showLong(R.string.backup_backup_copy_success)
                    }
                }.show()
            }
        }
    }

    class BackupViewHolder(val binding: LayoutFragmentBackupItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * apps keeps the display order. Membership in selectedApps is checked with contains, which
     * relies on LocalAppInfo's equality.
     */
    class BackupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val apps: ArrayList<LocalAppInfo> = arrayListOf()

        val selectedApps: ArrayList<LocalAppInfo> = arrayListOf()

        var onSelectionChanged: (() -> Unit)? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = LayoutFragmentBackupItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BackupViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as BackupViewHolder
            val info = apps[position]
            // A recycled row takes its selected state from selectedApps on every bind, so the
            // state never carries over from the row's previous app.
            val selected = selectedApps.contains(info)
            vh.binding.apply {
                icon.loadDrawable(info.icon, 16)
                title.text = info.name
                selectView.isSelected = selected
                // Tapping a row toggles it: an unselected app is added and its row rebinds as
                // selected; a selected one is removed.
                root.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    if (selectedApps.contains(info)) {
                        selectedApps.remove(info)
                    } else {
                        selectedApps.add(info)
                    }
                    // The row's index is looked up again at tap time instead of using the position
                    // captured at bind, which can be out of date after the list changes.
                    notifyItemChanged(apps.indexOf(info))
                    onSelectionChanged?.invoke()
                }
            }
        }

        override fun getItemCount(): Int = apps.size
    }
}
