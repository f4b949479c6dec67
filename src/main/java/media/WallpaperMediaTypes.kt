package media

import app.geo.GeoUtils

/** Whether this path or URL names a video by its extension (mp4, avi, ...); null is not. */
fun String?.isVideoFile(): Boolean = this != null && GeoUtils.isVideoFile(this)
