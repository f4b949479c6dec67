/*
 * Checks and requests storage access, then reports through the success callback whether storage
 * can be used now. If the storage group is granted but all-files access is missing on Android 11
 * and later, it opens that settings page and reports false. If the group is not granted, it runs
 * the runtime request. With openSettings false, neither step is taken and the callback is never
 * called.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import com.blankj.utilcode.util.PermissionUtils

object StoragePermission {
    fun requestStoragePermission(context: Context, openSettings: Boolean, success: (Boolean) -> Unit) {
        if (PermissionUtils.isGranted("STORAGE")) {
            // Android 11+ also needs all-files access; send the user to its settings page.
            val ready = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                if (!openSettings) {
                    return
                }
                // Reports false both after the settings page is launched and when the launch
                // throws, because access is not yet granted in either case.
                runCatching {
                    val intent = Intent().apply {
                        action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                        data = Uri.parse("package:${context.packageName}")
                    }
                    context.startActivity(intent)
                    false
                }.onFailure {
                    it.printStackTrace()
                }.getOrElse {
                    false
                }
            } else {
                true
            }
            success(ready)
        } else {
            if (!openSettings) {
                return
            }
            PermissionUtils.permissionGroup("STORAGE")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        success(true)
                    }

                    // A denial leaves the success callback uncalled.
                    override fun onDenied() {}
                })
                .request()
        }
    }

    /** The same as [requestStoragePermission], in the form the file manager pages call. */
    fun check(context: Context, openSettings: Boolean, success: (Boolean) -> Unit) =
        requestStoragePermission(context, openSettings, success)
}
