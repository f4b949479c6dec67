/*
 * Adds Glide's CircleCrop transform to a given request builder, so the loaded image is cropped
 * into a circle.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/** 将加载的图片裁剪为圆形。 */
private object UpdateMusicSourceCircleCrop : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> =
        builder.transform(CircleCrop())
}
