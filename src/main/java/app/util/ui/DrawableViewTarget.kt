/*
 * A Glide target that sets a loaded drawable as a view's background rather than its image, sized
 * by the given width and height. Clearing does nothing, so the last background stays after the
 * request is cleared.
 */
package app.util.ui

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.main.widgets.WallpaperImageLoopView

/**
 * 背景Glide回调实现类
 */
class DrawableViewTarget(width: Int, view: WallpaperImageLoopView, height: Int) :
    CustomTarget<Drawable>(width, height) {

    private val view: View = view

    /**
     * 清空时回调
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    /**
     * 绘制背景
     */
    @SuppressLint("ObsoleteSdkInt")
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Both branches set the background; setBackgroundDrawable is the name used below API 16.
        if (Build.VERSION.SDK_INT >= 16) {
            view.background = resource
        } else {
            @Suppress("DEPRECATION")
            view.setBackgroundDrawable(resource)
        }
    }
}
