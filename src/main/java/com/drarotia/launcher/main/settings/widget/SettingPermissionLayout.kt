/*
 * Builds a settings panel of permission rows by inflating layout_setting_permission into this
 * ConstraintLayout and attaching a click listener to each of seven set-buttons. Every child is
 * looked up once in init through requireChild, so a layout missing any of the fourteen IDs fails
 * construction with a NullPointerException naming the resource. Each listener first drops taps
 * that ClickGuard.isFastClick() flags, then either shows a toast for a permission that is already
 * granted or sends the user to a system settings screen or a runtime permission request. No state
 * is kept between clicks, so each tap checks the current grant again.
 */
package com.drarotia.launcher.main.settings.widget

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import click.ClickGuard
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcherv4.R
import app.launch.NotificationSettingsOpener
import app.common.PermissionCallback

/**
 * The two-argument constructor is the one Android calls when this view is inflated from XML.
 */
class SettingPermissionLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    init {
        // Passing this as the root attaches the inflated views as children, which must happen
        // before any requireChild lookup below.
        LayoutInflater.from(context).inflate(R.layout.layout_setting_permission, this)

        val permissionAudioSet: TextView = requireChild(R.id.permission_audio_set)
        val permissionFloatSet: TextView = requireChild(R.id.permission_float_set)
        val permissionListenSet: TextView = requireChild(R.id.permission_listen_set)
        val permissionLocationSet: TextView = requireChild(R.id.permission_location_set)
        val permissionNotificationSet: TextView = requireChild(R.id.permission_notification_set)
        val permissionStorageSet: TextView = requireChild(R.id.permission_storage_set)
        val systemLauncherSet: TextView = requireChild(R.id.system_launcher_set)

        val titlePermissionAudio: TextView = requireChild(R.id.title_permission_audio)
        val titlePermissionFloat: TextView = requireChild(R.id.title_permission_float)
        val titlePermissionListen: TextView = requireChild(R.id.title_permission_listen)
        val titlePermissionLocation: TextView = requireChild(R.id.title_permission_location)
        val titlePermissionNotification: TextView = requireChild(R.id.title_permission_notification)
        val titlePermissionStorage: TextView = requireChild(R.id.title_permission_storage)
        val titleSystemLauncher: TextView = requireChild(R.id.title_system_launcher)

        systemLauncherSet.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // If starting the home-settings screen throws, the catch opens this app's details page
            // instead.
            val intent = Intent(android.provider.Settings.ACTION_HOME_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                ActivityUtils.startActivity(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
                // Fall back to this app's details page
                try {
                    // Here it is the clicked view, and its context's package name selects this
                    // app's details page. A second failure is only logged.
                    val settings = IntentUtils.getLaunchAppDetailsSettingsIntent(it.context.packageName)
                    ActivityUtils.startActivity(settings)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

            }
        }

        permissionListenSet.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            try {
                // Opens the notification-listener access screen by its action string. A failure is
                // printed and otherwise ignored.
                context.startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        permissionNotificationSet.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // The opener is called only when notifications are disabled. Otherwise the user just
            // sees a toast.
            if (NotificationUtils.areNotificationsEnabled()) {
                ToastUtils.showLong("通知权限已授权")
            } else {
                NotificationSettingsOpener.open(context)
            }
        }

        permissionLocationSet.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // The location-source screen is started from the GPS service's appContext rather than
            // from this view. When appContext is null, the let block is skipped and the tap does
            // nothing.
            val gpsService = SystemService.instance.gpsService
            try {
                gpsService.appContext?.let { serviceContext ->
                    val intent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // NEW_TASK allows the activity to be started from a context that is not an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    serviceContext.startActivity(intent)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        permissionFloatSet.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // Overlay permission is a runtime grant only from API 23 (M) on. Below that, the user
            // gets a hint toast and is sent to this app's details page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionUtils.isGrantedDrawOverlays()) {
                    ToastUtils.showLong("小白点权限已授权")
                } else {
                    // The outcome arrives later in OverlayPermissionCallback, which only shows a
                    // toast.
                    PermissionUtils.requestDrawOverlays(OverlayPermissionCallback())
                }
            } else {
                try {
                    ToastUtils.showLong("请确认是否打开了显示悬浮窗开关,如没有相关设置请忽略!!")
                    val data = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    data.data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(data)
                } catch (e: Throwable) {
                }
            }
        }

        permissionStorageSet.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // The same success lambda runs immediately when the STORAGE group is already granted,
            // and also after a grant through PermissionCallback.
            val success = { ToastUtils.showShort("读写权限已授权！！") }
            if (PermissionUtils.isGranted("STORAGE")) {
                success()
            } else {
                PermissionUtils.permissionGroup("STORAGE")
                    .callback(PermissionCallback(success))
                    .request()
            }
        }


        permissionAudioSet.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // Audio is never requested in-app. When it is not granted, a toast and this app's
            // details page take the place of a runtime request.
            if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                ToastUtils.showShort("录音权限已授权！！")
            } else {
                try {
                    ToastUtils.showShort("录音权限未授权，请前往权限管理授权！！")
                    val data = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    data.data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(data)
                } catch (e: Throwable) {
                }
            }
        }
    }

    // Finds a required child view, failing like a generated view binding when it is missing
    private fun <T : View> requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Reports the overlay request outcome with a long toast on both grant and denial. It is a
     * nested class, not an inner one, so it holds no reference to the layout.
     */
    class OverlayPermissionCallback : PermissionUtils.SimpleCallback {
        override fun onGranted() {
            ToastUtils.showLong("小白点权限授权成功！！")
        }

        override fun onDenied() {
            ToastUtils.showLong("小白点权限授权被拒绝！！")
        }
    }
}
