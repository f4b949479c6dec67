package app.wallpaper.ratio

import com.drarotia.launcher.main.wallpaper.FilterType

/** Sets the aspect ratio the wallpaper filter asks for, e.g. "16:9". */
fun FilterType.setRatio(ratio: String?) {
    this.ratio = ratio
}
