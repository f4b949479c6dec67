/*
 * Glide helpers for ImageViews. Each loader returns without loading when the view has no context
 * or the context is a destroyed or finishing Activity. It then builds a request, may center-crop
 * and round the corners by a dp radius converted to px, and may add a fallback request as
 * thumbnail. A caller block can adjust the request before it starts into the view. Tinting is set
 * separately, and the @JvmName forms give Java callers plain static calls.
 */
package app.util.ui

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 加载图片
 */
fun ImageView.loadImage(
    uri: String? = null,
    corner: Int = 0,
    failUri: String? = null,
    configure: (RequestBuilder<*>.() -> RequestBuilder<*>)? = null
) {
    val context = context ?: return
    // Glide.with rejects a destroyed Activity, hence the early return. && binds tighter than ||,
    // so isFinishing is checked on every API level and isDestroyed only from API 17.
    if (context is Activity && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed || context.isFinishing)) {
        return
    }
    var requestBuilder = Glide.with(context).load(uri)
    // Corner 8 at density 2.0 becomes RoundedCorners(16). A zero or negative corner leaves the
    // image untransformed.
    if (corner > 0) requestBuilder =
        requestBuilder.transform(CenterCrop(), RoundedCorners(context.dpToPx(corner)))
    if (!failUri.isNullOrEmpty()) {
        var builder = Glide.with(context).load(failUri).centerCrop()
        if (corner > 0) builder =
            builder.transform(CenterCrop(), RoundedCorners(context.dpToPx(corner)))
        // The fallback is attached as a thumbnail, so Glide shows it while the main request is
        // loading.
        requestBuilder = requestBuilder.thumbnail(builder)
    }
    (configure?.invoke(requestBuilder) ?: requestBuilder).into(this)
}

/**
 * 加载内存图片
 */
fun ImageView.loadDrawable(
    drawable: Drawable? = null,
    corner: Int = 0,
    configure: (RequestBuilder<*>.() -> RequestBuilder<*>)? = null
) {
    val context = context ?: return
    if (context is Activity && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed || context.isFinishing)) {
        return
    }
    // Unlike loadImage, the image is center-cropped even without corners.
    var requestBuilder = Glide.with(context).load(drawable).centerCrop()
    if (corner > 0) requestBuilder = requestBuilder.transform(CenterCrop(), RoundedCorners(context.dpToPx(corner)))
    (configure?.invoke(requestBuilder) ?: requestBuilder).into(this)
}

/**
 * 加载Uri图片
 */
fun ImageView.loadUri(uri: Uri) {
    val context = context ?: return
    if (context is Activity && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed || context.isFinishing)) {
        return
    }
    // No crop, rounding, fallback or configure block; the Uri loads as it is.
    val requestBuilder = Glide.with(context).load(uri)
    requestBuilder.into(this)
}

/**
 * 加载ResId图片
 */
fun ImageView.loadResId(
    id: Int? = null,
    corner: Int = 0,
    configure: (RequestBuilder<*>.() -> RequestBuilder<*>)? = null
) {
    val context = context ?: return
    if (context is Activity && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed || context.isFinishing)) {
        return
    }
    // Same pipeline as loadDrawable, with a resource id as the model.
    var requestBuilder = Glide.with(context).load(id).centerCrop()
    if (corner > 0) requestBuilder = requestBuilder.transform(CenterCrop(), RoundedCorners(context.dpToPx(corner)))
    (configure?.invoke(requestBuilder) ?: requestBuilder).into(this)
}

/**
 * 设置图片的SrcTint
 */
fun ImageView.setTintColor(@ColorRes color: Int) {
    // Colour id 0 means no tint: a null tint list clears any tint already set.
    val tintList = when {
        color == (0) -> null
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> context.getColorStateList(color)
        else -> @Suppress("DEPRECATION") AppCompatResources.getColorStateList(context, color)
    }
    ImageViewCompat.setImageTintList(this, tintList)
}

/**
 * Loads [image] (an url or file path, a Uri, a File, a Drawable or a drawable id) like [loadImage]:
 * nothing for a finishing or destroyed Activity, [corner] in dp rounds the centre-cropped image,
 * [failImage] is shown while [image] loads, and [configure] may change the request before it runs.
 */
fun ImageView.loadImageWithDefaults(
    image: Any?,
    corner: Int = 0,
    failImage: Any? = null,
    configure: (RequestBuilder<*>.() -> Unit)? = null
) {
    val context = context ?: return
    if (context is Activity && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed || context.isFinishing)) {
        return
    }
    var requestBuilder = Glide.with(context).load(image)
    if (corner > 0) requestBuilder =
        requestBuilder.transform(CenterCrop(), RoundedCorners(context.dpToPx(corner)))
    // Both null and the empty string skip the fallback; any other object, such as a File or
    // Drawable, is loaded.
    if (failImage != null && failImage != "") {
        var builder = Glide.with(context).load(failImage).centerCrop()
        if (corner > 0) builder =
            builder.transform(CenterCrop(), RoundedCorners(context.dpToPx(corner)))
        requestBuilder = requestBuilder.thumbnail(builder)
    }
    // The block's return value is ignored, so only changes applied to requestBuilder itself take
    // effect.
    configure?.invoke(requestBuilder)
    requestBuilder.into(this)
}

/**
 * Static form for Java with no corner, fallback or configure block.
 */
@JvmName("loadImageWithDefaultsOf")
fun loadImageWithDefaults(iv: ImageView, image: Any?) = iv.loadImageWithDefaults(image)

/** Loads the drawable [id] like [loadResId]; [configure] may change the request before it runs. */
fun ImageView.loadResourceId(
    @DrawableRes id: Int?,
    corner: Int = 0,
    configure: (RequestBuilder<*>.() -> Unit)? = null
) {
    // Turns the Unit block into the builder-returning form loadResId expects; apply runs it and
    // hands back the same builder.
    loadResId(id, corner, configure?.let { block -> { apply(block) } })
}

@JvmName("loadResourceIdOf")
fun loadResourceId(iv: ImageView, @DrawableRes id: Int?) = iv.loadResourceId(id)

@JvmName("loadDrawableOf")
fun loadDrawable(
    iv: ImageView,
    drawable: Drawable?,
    corner: Int = 0,
    configure: (RequestBuilder<*>.() -> RequestBuilder<*>)? = null
) = iv.loadDrawable(drawable, corner, configure)

@JvmName("setTintColorOf")
fun setTintColor(iv: ImageView, @ColorRes color: Int) = iv.setTintColor(color)
