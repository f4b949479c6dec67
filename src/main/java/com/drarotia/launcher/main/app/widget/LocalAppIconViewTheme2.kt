/*
 * Shows up to eight app icons in a centred four-column grid and turns a tap on it into one
 * callback. When the current skin is a Theme2Bean, the background comes from that skin. The init
 * block picks the landscape or portrait foreground path once and loads it with Glide if it names a
 * file; otherwise it sets the shared default drawable. setApps fills the apps list read by the
 * adapter and stores clickAction. Both the frame's click listener and the grid's tap-watching
 * touch listener invoke clickAction.
 */
package com.drarotia.launcher.main.app.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ui.adaptPxIncrease
import app.util.ui.dpToPx
import app.util.ui.loadDrawable
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.App
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcherv4.R

class LocalAppIconViewTheme2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val apps = mutableListOf<LocalAppInfo>()
    var clickAction: (() -> Unit)? = null

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = apps.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            val holderView = holder.itemView as AppCompatImageView
            loadDrawable(holderView, apps[i].icon, 5, null)
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
            val holderView = AppCompatImageView(context)
            holderView.layoutParams =
                LayoutParams(adaptPxIncrease(28, context), adaptPxIncrease(28, context))

            return object : RecyclerView.ViewHolder(holderView) {}
        }
    }

    init {
        val rv = RecyclerView(context)
        // The skin and orientation are read only during construction. A later theme change or
        // rotation does not alter the background of a view that already exists.
        val skinBean = SkinService.instance.currentThemeBean
        if (skinBean is Theme2Bean) {
            val isLand = ScreenUtils.isLandscape()
            val path = if (isLand) {
                skinBean.landBean?.thirdAppFg
            } else {
                skinBean.portBean?.thirdAppFg
            }
            // Only a path that names a file is loaded. Any other skin, missing path or non-file
            // path falls back to the default background drawable.
            if (FileUtils.isFile(path)) {
                // Glide loads asynchronously and is bound to the application rather than to this
                // view. The frame has no background until onResourceReady runs, and the load is
                // not tied to this view's lifecycle.
                Glide.with(App.instance).load(path).into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        setBackgroundDrawable(resource)
                    }
                })
            } else {
                setBackgroundResource(R.drawable.shape_local_app_icon_bg)
            }
        } else {
            setBackgroundResource(R.drawable.shape_local_app_icon_bg)
        }
        //设置icon
        addView(rv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })

        // Four columns paired with the take(8) cap in setApps give at most two full rows.
        rv.layoutManager = GridLayoutManager(context, 4)
        rv.adapter = adapter
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Applies the same offset on every side of each icon, so adjacent icons are two
                // offsets apart and the outer edge gets one.
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = dpToPx(5, context)
                outRect.right = dpToPx(5, context)
                outRect.top = dpToPx(5, context)
                outRect.bottom = dpToPx(5, context)
            }
        })
        //拦截器，点击recyclerView时触发点击回调
        rv.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            private val gestureDetector =
                GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapUp(e: MotionEvent): Boolean = true
                })

            // Passes every event through unchanged, because the super call returns false, and
            // fires clickAction when the detector sees a single tap on release.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (gestureDetector.onTouchEvent(e)) {
                    clickAction?.invoke()
                }
                return super.onInterceptTouchEvent(rv, e)
            }
        })
        // Handles taps on the frame area outside the grid.
        setOnClickListener { clickAction?.invoke() }
    }

    //设置icon
    fun setApps(list: List<LocalAppInfo>?, click: () -> Unit) {
        // Old entries are cleared before the null check, so passing null empties the grid.
        // Otherwise only the first eight entries are kept; for example, ten apps show the first
        // eight.
        apps.clear()
        clickAction = click
        list?.let { tempList ->
            apps.addAll(tempList.take(8))
        }
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


}
