package util

import app.geo.GeoUtils

/** Whether this path or URL names a video by its extension (mp4, avi, ...); null is not. */
fun String?.isVideoFile(): Boolean = this != null && GeoUtils.isVideoFile(this)

/** Whether this path or URL names a picture by its extension (jpg, png, ...); null is not. */
fun String?.isImageFile(): Boolean = this != null && GeoUtils.isImageFile(this)

/** Whether [index] points at an element of this list. */
fun List<*>.isValidIndex(index: Int): Boolean = index >= 0 && index < size
