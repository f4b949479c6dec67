package color

import app.geo.GeoUtils

/**
 * Whether the wallpaper at this URL may take a chosen light or dark mode: only pictures do, a
 * video keeps its own.
 */
fun String?.isCustomColorUrl(): Boolean = this != null && GeoUtils.isImageFile(this)
