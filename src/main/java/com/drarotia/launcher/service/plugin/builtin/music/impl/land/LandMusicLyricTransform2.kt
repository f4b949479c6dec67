/*
 * Glide request hook that applies CircleCrop, so the image is drawn as a circle, and returns the
 * chained builder.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

internal object LandMusicLyricTransform2 : (@JvmSuppressWildcards RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(it: RequestBuilder<*>) = it.transform(CircleCrop())
}
