/*
 * Glide request hook that adds a CircleCrop transform and returns the resulting builder for
 * further chaining.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

internal object LandMusicLyricTransform1 : (@JvmSuppressWildcards RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(it: RequestBuilder<*>) = it.transform(CircleCrop())
}
