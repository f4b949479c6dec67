package app.common

import com.blankj.utilcode.util.PermissionUtils

/**
 * Runs the given action once the requested permissions are granted; a denial does nothing.
 */
class PermissionCallback(private val granted: () -> Unit) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        granted.invoke()
    }

    override fun onDenied() {
    }
}
