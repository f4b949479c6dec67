/*
 * Shows installed app icons as a three-column grid on one launcher home tile, kept in step with
 * LocalAppService's app list. The list is observed only while the view is attached, and each
 * emission replaces apps and redraws the adapter. A tap on the grid or the frame opens the local
 * app list through Router unless RequestUtils.debugEnabled is set. A long press posts the
 * edit-mode event on the BusUtils bus.
 */
package com.drarotia.launcher.main.navigator.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.RequestUtils
import app.util.ui.adaptPxIncrease
import app.util.ui.dpToPx
import app.util.ui.loadDrawable
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcherv4.R

class HomeLocalAppIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Each emission replaces the whole list rather than merging it, so notifyDataSetChanged is the
     * matching refresh; an empty emission leaves an empty grid.
     */
    private val appObserver = Observer<List<LocalAppInfo>> {
        apps.clear()
        apps.addAll(it)
        adapter.notifyDataSetChanged()
    }

    /**
     * Within this file, only appObserver writes to this list, and the adapter reads it for its
     * count and icons.
     */
    val apps: MutableList<LocalAppInfo> = mutableListOf()
    val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Items are bare image views with no listeners of their own; the item touch listener
            // added in init reads taps on them.
            val itemView = AppCompatImageView(context)
            itemView.layoutParams = LayoutParams(
                10.adaptPxIncrease(context),
                10.adaptPxIncrease(context)
            )
            return object : RecyclerView.ViewHolder(itemView) {}
        }

        override fun getItemCount(): Int = apps.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemView = holder.itemView as AppCompatImageView
            itemView.loadDrawable(apps[position].icon, corner = 6)

        }
    }

    companion object{
        val defaultState = 0
    }
    init {
        //常规
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }.apply {
            // This adds the grid as child 0, and the getChildAt(0) cast below depends on it being
            // the first child.
            addView(RecyclerView(context), this)
        }
        setBackgroundResource(R.drawable.shape_home_local_app_icon_bg)

        val rv = getChildAt(0) as RecyclerView
        // The column count is fixed at three whatever the app count, so nine apps fill three rows.
        rv.layoutManager = GridLayoutManager(context, 3)
        rv.adapter = adapter
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each side of every item gets 2 dp, so adjacent icons are 4 dp apart and outer
                // icons are 2 dp from the grid edge.
                outRect.left = 2.dpToPx(context)
                outRect.right = 2.dpToPx(context)
                outRect.top = 2.dpToPx(context)
                outRect.bottom = 2.dpToPx(context)
            }
        })


        // This listener watches gestures without claiming them: super returns false, so the
        // RecyclerView still receives every event.
        rv.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            //手势识别
            val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener(){
                // Returning true here makes gestureDetector.onTouchEvent report true on the up
                // event of a tap; an up event that ends a long press does not reach it.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }

                override fun onLongPress(e: MotionEvent) {
                    super.onLongPress(e)
                    when("key_edit_mode_state_change"){
                        "key_edit_mode_state_change"->{
                            BusUtils.post("key_edit_mode_state_change")
                        }
                    }
                }
            })
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // The local app list opens only when the detector reported a tap and debug mode is
                // off.
                if (gestureDetector.onTouchEvent(e))
                    if(!RequestUtils.debugEnabled){
                        Router.openOrPopBackFromView(rv,
                            "drarotia://launcher/app/local"
                        )
                    }

                return super.onInterceptTouchEvent(rv, e)
            }
        })

        // ClickGuard.isFastClick drops rapid repeats, and in debug mode a tap does nothing.
        setOnClickListener {
            if (!ClickGuard.isFastClick())
                if (!RequestUtils.debugEnabled){
                    Router.openOrPopBackFromView(this, "drarotia://launcher/app/local")
                }
        }
        // Returning true consumes the long press, even when ClickGuard filtered it, so no click
        // fires on release.
        setOnLongClickListener {
            if (!ClickGuard.isFastClick()) {
                when("key_edit_mode_state_change"){
                    "key_edit_mode_state_change"->{
                        BusUtils.post("key_edit_mode_state_change")
                    }
                }
            }
            true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle owner, so only the matching removeObserver in
        // onDetachedFromWindow stops updates; attach and detach must stay paired.
        LocalAppService.getInstance().allAppsData.observeForever(appObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LocalAppService.getInstance().allAppsData.removeObserver(appObserver)
    }

}
