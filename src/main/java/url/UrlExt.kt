package url

/** A WebP picture (path or url ending in .webp), which WallpaperVideoTextureView covers differently. */
val String.isWebP: Boolean
    get() = substringBefore('?').endsWith(".webp", ignoreCase = true)
