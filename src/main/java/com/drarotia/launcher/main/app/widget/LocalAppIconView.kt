/*
 * Shows up to nine app icons in a centred three-column grid on a background drawable, and turns a
 * tap on it into one callback. setApps fills the shared apps list and stores clickAction. The
 * adapter reads that list on every bind, so nothing is drawn until setApps has been called. Taps
 * reach clickAction two ways: through the frame's own click listener and through a touch listener
 * on the grid that watches for single taps.
 */
package com.drarotia.launcher.main.app.widget

import android.content.Context
import android.graphics.Rect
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
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcherv4.R

class LocalAppIconView(context: Context) : FrameLayout(context, null) {

    /**
     * Backing list read by the adapter. Only setApps changes it, and it holds at most nine
     * entries.
     */
    private val apps = mutableListOf<LocalAppInfo>()
    var clickAction: (() -> Unit)? = null

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = apps.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            val holderView = holder.itemView as AppCompatImageView
            // Runs for each visible position after notifyDataSetChanged, using the entry at that
            // same position in apps.
            loadDrawable(holderView, apps[i].icon, 3, null)
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
            val holderView = AppCompatImageView(context)
            holderView.layoutParams =
                LayoutParams(adaptPxIncrease(16, context), adaptPxIncrease(16, context))

            return object : RecyclerView.ViewHolder(holderView) {}
        }
    }

    init {
        val rv = RecyclerView(context)
        setBackgroundResource(R.drawable.shape_local_app_icon_bg)
        //设置icon
        addView(rv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })

        rv.layoutManager = GridLayoutManager(context, 3)
        rv.adapter = adapter
        // Gives every icon the same offset on all four sides, so neighbouring icons sit two
        // offsets apart and the grid edge gets one.
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = dpToPx(2, context)
                outRect.right = dpToPx(2, context)
                outRect.top = dpToPx(2, context)
                outRect.bottom = dpToPx(2, context)
            }
        })
        //拦截器，点击recyclerView时触发点击回调
        rv.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            private val gestureDetector =
                GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapUp(e: MotionEvent): Boolean = true
                })

            // Only observes events: the super call returns false, so the grid never takes the
            // touch stream away. The callback fires when the detector reports a single tap on
            // release.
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
        // Old entries are dropped first, so a null list leaves an empty grid. With three columns,
        // take(9) caps the grid at three rows; for example, twelve apps show only the first nine.
        apps.clear()
        clickAction = click
        list?.let { tempList ->
            apps.addAll(tempList.take(9))
        }
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


}
