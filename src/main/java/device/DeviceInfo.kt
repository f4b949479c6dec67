package device

import android.os.Build

/**
 * Head unit models the float ball is never shown on.
 */
object DeviceInfo {
    val isT10: Boolean
        get() = Build.MODEL == "T10"

    val isT11: Boolean
        get() = Build.MODEL == "T11"
}
