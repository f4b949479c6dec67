/*
 * A settings screen fragment whose paired on/off buttons mirror state held in shared singletons
 * (InfoNewsService, FloatAmapController, PipMapManager) and in the SPUtils preferences. For the
 * singleton-backed pairs, click handlers only write the new value back, and the LiveData observers
 * set up in initViews update the buttons. The wallpaper album pair is not observed, so it is
 * redrawn by calling refreshWallpaperAlbumState after each write. The companion object holds
 * process-wide flags and a one-time prompt that sends the user to the system home settings; it can
 * be used without a fragment instance.
 */
package com.drarotia.launcher.main.settings.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentLauncherSettingBinding
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcherv4.R
import app.util.PackageUtils
import click.ClickGuard
import filemanager.FileManagerConstants
import app.util.ui.hideGone
import app.util.ui.showView

class LauncherSettingFragment : BaseFragment() {
    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFragmentLauncherSettingBinding
    override fun getLayoutId() = R.layout.layout_fragment_launcher_setting

    companion object {
        /**
         * Set when the prompt opens and cleared only in onDismiss, so repeated checkShow calls
         * cannot stack a second dialog on an open one.
         */
        var isSettingDialogShowing = false

        /**
         * Returns true only when it actually opens the dialog: the preference is still false and
         * no dialog is open. Example: the first call returns true, and a second call while that
         * dialog is open returns false. Confirming writes the preference, so later calls always
         * return false; cancelling leaves it false, so the prompt can appear again.
         */
        fun checkShow(context: Context): Boolean {
            if (!SPUtils.getInstance()
                    .getBoolean("key_launcher_setting_dialog_show", false)
            ) {
                if (!isSettingDialogShowing) {
                    isSettingDialogShowing = true
                    // Raised before the user chooses. Only onConfirm lowers it, so cancelling
                    // leaves it true.
                    isLauncherSettingPending = true
                    CommonDialog.applyAndShow(CommonDialog(context)) {
                        icon = ContextCompat.getDrawable(context, R.drawable.ic_launcher_simple)
                        content = context.getString(R.string.sf_setting_launcher_dialog_content)
                        confirmText = context.getString(R.string.confirm)
                        cancelText = context.getString(R.string.cancel)
                        onConfirm = {
                            SPUtils.getInstance().put("key_launcher_setting_dialog_show", true)
                            startHomeSettings(context)
                            BusUtils.post("permission_re_check")
                            BusUtils.post("key_check_is_need_auto_play")
                            isLauncherSettingPending = false
                        }
                        onDismiss = {
                            isSettingDialogShowing = false
                        }
                    }
                    return true
                }
            }
            return false
        }

        /**
         * 启动桌面设置
         */
        fun startHomeSettings(context: Context) {
            // Tries the system home-app settings first. On any Throwable it falls back to this
            // app's details screen, and a second failure is only printed, so callers never see an
            // exception.
            try {
                val intent = Intent(Settings.ACTION_HOME_SETTINGS)
                // NEW_TASK allows the launch from a non-Activity context, since checkShow accepts
                // any Context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ActivityUtils.startActivity(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
                try {
                    ActivityUtils.startActivity(
                        IntentUtils.getLaunchAppDetailsSettingsIntent(
                            context.packageName
                        )
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Raised when the user is sent to home settings from the button or while the prompt is
         * pending, and lowered on confirm.
         */
        var isLauncherSettingPending = false
    }

    override fun initViews() {
        binding = LayoutFragmentLauncherSettingBinding.bind(getRootView())

        // Both buttons are cleared and then one is selected, so exactly one of the pair appears
        // selected for every emitted value.
        InfoNewsService.getInstance().autoPlayStateData.observe(viewLifecycleOwner) {
            binding.infoNewsOn.isSelected = false
            binding.infoNewsOff.isSelected = false
            if (it) {
                binding.infoNewsOn.isSelected = true
            } else {
                binding.infoNewsOff.isSelected = true
            }
        }

        /**
         * 画中画地图
         */
        FloatAmapController.instance.mapModeLiveData.observe(viewLifecycleOwner) { mode ->
            binding.mapPipOn.isSelected = false
            binding.mapPipOff.isSelected = false
            // Only mode 2 selects On; 0 or any other value selects Off.
            if (mode == 2) {
                binding.mapPipOn.isSelected = true
            } else {
                binding.mapPipOff.isSelected = true
            }
        }

        /**
         * 画中画地图App
         */
        PipMapManager.instance.sourceObservable.observe(viewLifecycleOwner) {
            // A null or blank source hides all three views. Otherwise the icon and name are looked
            // up from the package name, which is shown in parentheses, for example "(pkg)".
            if (it.isNullOrBlank()) {
                binding.mapPipIcon.hideGone()
                binding.mapPipTitle.hideGone()
                binding.mapPipPkg.hideGone()
            } else {
                binding.mapPipIcon.setImageDrawable(AppUtils.getAppIcon(it))
                binding.mapPipTitle.text = AppUtils.getAppName(it)
                binding.mapPipPkg.text = "($it)"
                binding.mapPipIcon.showView()
                binding.mapPipTitle.showView()
                binding.mapPipPkg.showView()
            }
        }

        // Read once here because this state has no observable source.
        refreshWallpaperAlbumState()

        binding.tvSetLauncher.setOnClickListener {
            // Rapid repeat taps are dropped; every handler below starts with the same guard.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            startHomeSettings(it.context)
            // Set whether or not the launch worked, since startHomeSettings swallows its failures.
            isLauncherSettingPending = true
        }
        binding.infoNewsOn.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // The buttons are not touched here; their selection changes only when
            // autoPlayStateData emits.
            InfoNewsService.getInstance().canAutoPlay = true
        }
        binding.infoNewsOff.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            InfoNewsService.getInstance().canAutoPlay = false
        }
        binding.copyCmd.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Copies a shell command that grants PACKAGE_USAGE_STATS to this app's own package,
            // then confirms the copy with a toast.
            ClipboardUtils.copyText(
                "adb shell pm grant " + AppUtils.getAppPackageName() + " android.permission.PACKAGE_USAGE_STATS"
            )
            ToastUtils.showLong("复制成功,可以去afwall设置")
        }
        binding.toSetting.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            val context = it.context
            // If the package is missing, it routes to the in-app app page with the package in the
            // package_name query parameter. Otherwise it launches the package, and a launch
            // failure is only printed.
            if (!PackageUtils.isPackageInstalled("com.didjdk.adbhelper")) {
                Router.openOrPopBack(
                    context,
                    Uri.parse("drarotia://launcher/app").buildUpon()
                        .appendQueryParameter("package_name", "com.didjdk.adbhelper")
                        .toString()
                )
            } else {
                try {
                    context.startActivity(IntentUtils.getLaunchAppIntent("com.didjdk.adbhelper"))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        binding.toNotificationSetting.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Checks whether this app is among the enabled notification listeners. If it is not,
            // it opens the listener settings; if it is, it only shows a toast.
            if (!NotificationManagerCompat.getEnabledListenerPackages(
                    Utils.getApp().applicationContext
                ).contains(Utils.getApp().packageName)
            ) {
                val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                ActivityUtils.startActivity(intent)
            } else {
                ToastUtils.showLong(R.string.notification_colud_read)
            }
        }

        binding.mapPipToSetting.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            val pipMapManager = PipMapManager.instance
            val source = pipMapManager.source
            // Reads the current source directly rather than the last observed value. With no
            // source set, a fixed message is shown instead of launching.
            if (source.isNullOrBlank()) {
                ToastUtils.showShort(R.string.map_no_app)
            } else {
                ToastUtils.showShort(pipMapManager.launchPipMap(it.context))
            }
        }

        binding.mapPipOn.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Writes 2 or 0, matching the rule the mapModeLiveData observer uses to pick the
            // selected button.
            FloatAmapController.instance.mapMode = 2
        }
        binding.mapPipOff.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            FloatAmapController.instance.mapMode = 0
        }

        binding.wallpaperAlbumOn.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }

            // The preference is written before the refresh so that the refresh reads the new
            // value. currentDir also switches between the album and default directories.
            SPUtils.getInstance().put("key_wallpaper_album", true)
            FileManagerConstants.currentDir = FileManagerConstants.albumDir
            refreshWallpaperAlbumState()
        }

        binding.wallpaperAlbumOff.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }

            SPUtils.getInstance().put("key_wallpaper_album", false)
            FileManagerConstants.currentDir = FileManagerConstants.defaultDir
            refreshWallpaperAlbumState()
        }
    }

    /**
     * getBoolean without a default returns false when the key is absent, so Off is selected until
     * On is first tapped.
     */
    fun refreshWallpaperAlbumState() {
        val enabled = SPUtils.getInstance().getBoolean("key_wallpaper_album")
        binding.wallpaperAlbumOn.isSelected = false
        binding.wallpaperAlbumOff.isSelected = false
        if (enabled) {
            binding.wallpaperAlbumOn.isSelected = true
        } else {
            binding.wallpaperAlbumOff.isSelected = true
        }
    }
}
