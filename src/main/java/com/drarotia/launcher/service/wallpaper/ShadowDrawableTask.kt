/*
 * Waits on a Glide future target for a drawable, printing any exception's stack trace and
 * returning null instead.
 */
package com.drarotia.launcher.service.wallpaper

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.FutureTarget

internal class ShadowDrawableTask(
    private val target: FutureTarget<Drawable>,
) {
    suspend fun run(): Drawable? {
        return try {
            target.get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
