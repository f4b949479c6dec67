package permission

import app.geo.MusicStateUtils

/** Location permission state as the weather cards log it on each "permission_can_request" post. */
object PermissionState {

    /** Whether location permission may be requested now. */
    @JvmStatic
    val current: Boolean
        get() = MusicStateUtils.canRequestPermission
}
