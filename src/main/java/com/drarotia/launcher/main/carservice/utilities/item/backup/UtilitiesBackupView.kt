/*
 * Shows the account's backup state and controls: the last backup date or a hint, buttons that open
 * the backup and restore pages, and the auto-backup switch. updateBackupState rebuilds all of
 * these from AccountService and the key_backup_auto preference. It runs once when the view's
 * lifecycle is created, and again whenever the observed user info changes after the view is
 * attached.
 */
package com.drarotia.launcher.main.carservice.utilities.item.backup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import backup2.AutoBackupSwitchListener
import click.ClickGuard.isFastClick
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.databinding.LayoutFragmentUtiltiesBackupBinding
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcher.router.openCustomTabs
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcherv4.R

/**
 * 全局备份 ui
 */
class UtilitiesBackupView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseLifecycleView(context, attrs) {
    // The layout is inflated without attaching and its root is then added by hand, so the binding
    // is ready as soon as the view is constructed.
    val binding =
        LayoutFragmentUtiltiesBackupBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_fragment_utilties_backup, this, false).apply {
                    addView(this)
                }
        )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AccountService.getInstance().userInfo
            .observe(this) {
                updateBackupState()
            }
    }

    override fun onLifecycleCreated() {
        updateBackupState()
    }

    fun updateBackupState() {
        // The date is checked before the login state. For example, a backupTime of 0 while logged
        // in gives the no-backup text, and any positive time is shown formatted as yyyy-MM-dd.
        val backupTime = AccountService.getInstance().userInfo.value?.backupTime
        binding.time.text =
            if (backupTime != null && backupTime > 0) {
                context.getString(
                    R.string.utilities_backup_restore_time_tip,
                    TimeUtils.millis2String(backupTime, "yyyy-MM-dd")
                )
            } else if (AccountService.getInstance().isLoggedIn()) {
                context.getString(R.string.utilities_backup_restore_time_no)
            } else {
                context.getString(R.string.utilities_backup_restore_time_login)
            }
        // Click listeners are replaced on every refresh, and taps that isFastClick reports as too
        // quick are ignored.
        binding.backup.setOnClickListener {
            if (isFastClick()) {
                return@setOnClickListener
            }
            openCustomTabs("drarotia://launcher/backup")
        }
        // Being logged out forces the switch off whatever the stored preference says. When logged
        // in, the switch shows the stored value, or off if none was ever saved.
        binding.switchSystem.isChecked =
            AccountService.getInstance().isLoggedIn() &&
                SPUtils.getInstance().getBoolean("key_backup_auto", false)
        binding.switchSystem.setOnCheckedChangeListener(AutoBackupSwitchListener())
        binding.restore.setOnClickListener {
            if (isFastClick()) {
                return@setOnClickListener
            }
            openCustomTabs("drarotia://launcher/backup/restore")
        }
    }

    companion object {
        /** The switch state before the preference is read. */
        @JvmField
        val DEFAULT_STATE = 0
    }
}
