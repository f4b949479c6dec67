/*
 * Waits on a Glide future target and returns its drawable, letting any failure from get propagate.
 */
package com.drarotia.launcher.service.wallpaper

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.FutureTarget

internal class CacheSourceDrawableTask(
    private val target: FutureTarget<Drawable>,
) {
    suspend fun run(): Drawable? {
        return target.get()
    }
}
