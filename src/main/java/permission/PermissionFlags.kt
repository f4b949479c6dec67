package permission

import app.geo.MusicStateUtils

/**
 * Whether a location permission request may be made now; the flag posted with
 * "permission_can_request" and kept in MusicStateUtils.canRequestPermission.
 */
object PermissionFlags {
    val canRequest: Boolean
        get() = MusicStateUtils.canRequestPermission
}
