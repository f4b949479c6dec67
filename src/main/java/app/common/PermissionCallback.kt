package app.common

import com.blankj.utilcode.util.PermissionUtils

/**
 * Runs the given action once the requested permissions are granted, and denied (by default
 * nothing) when they are refused.
 */
class PermissionCallback(private val granted: () -> Unit, private val denied: () -> Unit = {}) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        granted.invoke()
    }

    override fun onDenied() {
        denied.invoke()
    }
}
