/*
 * A reusable Glide request transform that applies CircleCrop to a Drawable request, so the loaded
 * image is cropped to a circle.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.port

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

    internal object PortMusicLyricCircleCrop1 : ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>) {
        override fun invoke(builder: RequestBuilder<Drawable>) = builder.transform(CircleCrop())
    }
