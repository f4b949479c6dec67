/*
 * Adds Glide's CircleCrop transform to a request, so the loaded image is cropped to a circle, and
 * returns the resulting builder.
 */
package com.drarotia.launcher.main.themestore.theme

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

internal object UpdateThemeDetailLoader2 : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(it: RequestBuilder<*>): RequestBuilder<*> {
        val requestBuilder: RequestBuilder<*> = it.transform(CircleCrop())
        return requestBuilder
    }
}
