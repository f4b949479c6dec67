/*
 * Shows installed app icons as a three-column grid on a home tile, with row width, spacing, margin
 * and corner radius set from XML attributes. Those values feed the icon size, the item offsets and
 * the icon rounding. It observes LocalAppService's app list only while attached, replacing apps
 * and redrawing on each emission. Taps and long presses go to handleClick and handleLongClick when
 * they are set. Otherwise a tap posts an open-app-list event and a long press posts the edit-mode
 * event, and taps are ignored while RequestUtils.debugEnabled is set.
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
import app.util.ui.dpToPx
import app.util.ui.loadDrawable
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import app.grid.GridDimens

class HomeLocalAppIconView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Each emission fully replaces the list, so notifyDataSetChanged redraws every icon.
     */
    private val appObserver = Observer<List<LocalAppInfo>> {
        apps.clear()
        apps.addAll(it)
        adapter.notifyDataSetChanged()
    }

    private val apps: MutableList<LocalAppInfo> = mutableListOf()
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // square item size: three columns share the row width minus paddings and spacings
            val containerW = this@HomeLocalAppIconView2.row * GridDimens.gridWidth
            // This runs after init, so it uses the attribute values. Four spacings cover the gaps
            // around three columns. With containerW 120, horizontalPadding 10, margin 6 and
            // spacing 2: (120 - 20 - 12 - 8) / 3 = 26, and integer division drops the remainder.
            // The size is fixed when a holder is created, so later changes to row, spacing or
            // margin leave existing holders unchanged.
            val h1 = (containerW - GridDimens.horizontalPadding * 2
                    - this@HomeLocalAppIconView2.margin * 2
                    - this@HomeLocalAppIconView2.spacing * (3 + 1)) / 3

            val itemView = AppCompatImageView(context)
            itemView.layoutParams = LayoutParams(
                h1, h1
            )
            return object : RecyclerView.ViewHolder(itemView) {}
        }

        override fun getItemCount(): Int = apps.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemView = holder.itemView as AppCompatImageView
            // radius is read at bind time, so a new value applies only to icons bound afterwards.
            itemView.loadDrawable(apps[position].icon, corner = this@HomeLocalAppIconView2.radius)

        }
    }

    /**
     * When this is set it replaces the default bus event for taps; when it is null, taps fall back
     * to that event.
     */
    var handleClick: (() -> Unit)? = null
    var handleLongClick: (() -> Unit)? = null

    /**
     * init overwrites these defaults from the styled attributes; row multiplies
     * GridDimens.gridWidth in the icon size.
     */
    var row = 1
    var spacing = 2
    var margin = 6
    var radius = 3
    companion object{
        val defaultState = 0
    }
    init {
        //常规
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }.apply {
            addView(RecyclerView(context), this)
        }
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.HomeLocalAppIconView2)
        // Attributes are read by raw index into the styleable array, so the indexes must follow
        // the declared order: 2 row, 3 spacing, 0 margin, 1 radius.
        row = typeArray.getInt(2, 1)
        // getDimension returns pixels as a float and toInt truncates it; the 2 dp fallback is
        // converted to pixels first, so both paths use the same unit.
        spacing = typeArray.getDimension(
            3,
            2.dpToPx(context).toFloat()
        )
            .toInt()
        margin = typeArray.getDimension(
            0,
            6.dpToPx(context).toFloat()
        )
            .toInt()
        radius = typeArray.getInt(1, 3)
        // The array is recycled only after the last read, because it cannot be used afterwards.
        typeArray.recycle()

        val rv = getChildAt(0) as RecyclerView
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
                // spacing is read on each layout pass, so every side of an item gets spacing
                // pixels and neighbours sit 2 × spacing apart.
                outRect.left = spacing
                outRect.right = spacing
                outRect.top = spacing
                outRect.bottom = spacing
            }
        })


        rv.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            //手势识别
            val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }

                override fun onLongPress(e: MotionEvent) {
                    super.onLongPress(e)
                    // Unlike the frame's long-click listener, a long press in the grid runs
                    // handleLongClick and then still posts the edit-mode event.
                    if (handleLongClick != null) {
                        handleLongClick?.invoke()
                    }
                    when ("key_edit_mode_state_change") {
                        "key_edit_mode_state_change" -> {
                            BusUtils.post("key_edit_mode_state_change")
                        }
                    }
                }
            })

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // The detector reports true only for the up event of a tap, and super returns
                // false, so the RecyclerView keeps receiving the gesture.
                if (gestureDetector.onTouchEvent(e))
                    if (!RequestUtils.debugEnabled) {
                        if (handleClick != null) {
                            handleClick?.invoke()
                        } else {
                            BusUtils.post("KEY_PLUGIN_INNER_LAUNCH", "ACTION_OPEN_APP_LIST")
                        }
                    }

                return super.onInterceptTouchEvent(rv, e)
            }
        })

        // In debug mode a tap does nothing; otherwise handleClick runs, or the open-app-list
        // action is posted under the plugin launch key.
        setOnClickListener {
            if (!ClickGuard.isFastClick())
                if (RequestUtils.debugEnabled) {

                } else {
                    if (handleClick != null) {
                        handleClick?.invoke()
                    } else {
                        BusUtils.post("KEY_PLUGIN_INNER_LAUNCH", "ACTION_OPEN_APP_LIST")
                    }

                }
        }
        // Returning true consumes the long press even when ClickGuard drops it, so no click fires
        // on release.
        setOnLongClickListener {
            if (!ClickGuard.isFastClick()) {
                if (handleLongClick != null) {
                    handleLongClick?.invoke()
                } else {
                    BusUtils.post("key_edit_mode_state_change")
                }
            }
            true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This call pairs with removeObserver on detach; observeForever has no lifecycle owner, so
        // only that removal stops updates.
        LocalAppService.getInstance().allAppsData.observeForever(appObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LocalAppService.getInstance().allAppsData.removeObserver(appObserver)
    }

}
