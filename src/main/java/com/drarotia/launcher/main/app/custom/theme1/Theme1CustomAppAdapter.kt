/*
 * Shows pages of app entries, building every cell in code when a page is bound instead of
 * inflating a layout. A page shorter than rowSize * 2 is padded with blank AppItem entries. Its
 * cells are placed in a ConstraintLayout Flow that wraps after rowSize cells per row. A section
 * cell opens the local app folder screen through Router with a bundle of the section's apps. An
 * app cell adds its package through AppCustomService and shows an add badge while that package is
 * not in the service's customAppsLiveData. A long press on an app cell or its badge calls
 * onBackPressed on the hosting activity.
 */
package com.drarotia.launcher.main.app.custom.theme1

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import click.ClickGuard
import com.drarotia.launcher.main.app.AppListItem
import com.drarotia.launcher.main.app.widget.LocalAppIconView
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcherv4.R
import app.util.ui.findActivity
import app.util.ui.getViewColor
import app.util.ui.pxForView
import app.util.ui.scaleFloat
import app.util.ui.scaleForView
import android.view.View

class Theme1CustomAppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holder around the page's root ConstraintLayout, which onBindViewHolder clears and refills on
     * every bind.
     */
    class AppViewHolder(val root: ConstraintLayout) : RecyclerView.ViewHolder(root)

    companion object {
        /**
         * Shared by every adapter instance because it lives in the companion. It sets both the
         * Flow's cells per row and a page's size of rowSize * 2, so changing it affects pages
         * bound after the change.
         */
        var rowSize = 6
    }

    /**
     * One entry per page, and getItemCount returns its size. Nothing here calls a notify method,
     * so whoever edits this list must notify the adapter.
     */
    val pages = ArrayList<List<AppListItem>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The root is built in code with MATCH_PARENT on both axes, so each page fills the
        // RecyclerView.
        val layout = ConstraintLayout(parent.context)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return AppViewHolder(layout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AppViewHolder
        // getOrNull means a position with no page gives an empty root, with no cells and no Flow.
        var page = pages.getOrNull(position)

        // Keeps clicks on the empty page area from reaching the views behind it
        holder.root.setOnClickListener {
            // Both branches end without doing anything; the listener mainly makes the root
            // clickable so it takes the touch itself.
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
        }
        // Holders are recycled, so views from the previously bound page, including its Flow, must
        // be removed before new ones are added.
        holder.root.removeAllViews()

        if (page != null) {
            // Example with rowSize 6: a page of 9 items gets 12 − 9 = 3 blank LocalAppInfo
            // entries, giving 12 cells in two full rows.
            if (page.size != rowSize * 2) {
                val count = (rowSize * 2 - page.size).coerceAtLeast(1)
                val items = ArrayList<AppListItem>(count)
                repeat(count) {
                    items.add(AppListItem.AppItem(LocalAppInfo()))
                }

                if (items.isNotEmpty()) {
                    // Padding goes into a mutable copy, so the list stored in pages is not changed
                    // by binding.
                    page = page.toMutableList().apply {
                        addAll(items)
                    }
                }
            }

            // Each branch adds its cell to the root and yields the cell's id. The ids keep page
            // order, and the Flow lays the cells out in that same order.
            val ids = page.map { item ->
                with(holder.root) {
                    // A fresh id is generated for every cell on every bind, because the Flow
                    // refers to its cells only by id.
                    val id = View.generateViewId()
                    when (item) {
                        is AppListItem.AppSection -> {
                            LinearLayout(context).apply section@{
                                //区域
                                this.id = id
                                orientation = LinearLayout.VERTICAL
                                gravity = Gravity.CENTER_HORIZONTAL

                                FrameLayout(context).apply icon@{
                                    //图标区域
                                    addView(
                                        LocalAppIconView(context).apply {
                                            // Taps on the icon group are passed to the section's
                                            // own click, so tapping the icon opens the folder just
                                            // as a tap on the section does.
                                            setApps(item.apps) {
                                                this@section.performClick()
                                            }
                                        },
                                        FrameLayout.LayoutParams(
                                            pxForView(72, this),
                                            pxForView(72, this)
                                        ).apply {
                                            topMargin = pxForView(8, this@icon)
                                        }
                                    )
                                }.also {
                                    addView(
                                        it,
                                        LinearLayout.LayoutParams(
                                            pxForView(80, this),
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                    )
                                }

                                TextView(context).apply {
                                    //标题
                                    setTextColor(getViewColor(R.color.White01, this))
                                    setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        pxForView(16, this).scaleFloat()
                                    )
                                    maxLines = 1
                                    ellipsize = TextUtils.TruncateAt.END
                                    text = item.title
                                    gravity = Gravity.CENTER

                                    // Only the right padding changes; the other sides keep the
                                    // TextView's current padding.
                                    setPadding(paddingLeft, paddingTop, pxForView(8, this), paddingBottom)
                                }.also {
                                    addView(
                                        it,
                                        LinearLayout.LayoutParams(
                                            136.scaleForView(this),
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        ).apply {
                                            topMargin = pxForView(8, this@section)
                                        }
                                    )
                                }

                                // Opens the folder screen for this section. The fast-click guard
                                // drops repeated taps so the screen is not opened twice.
                                setOnClickListener { view ->
                                    if (ClickGuard.isFastClick()) {
                                        return@setOnClickListener
                                    }
                                    Bundle().apply {
                                        // Each app is copied with its Drawable icon cleared before
                                        // it goes into the bundle, so the LocalAppInfo objects in
                                        // item.apps keep their icons.
                                        val items = ArrayList<LocalAppInfo>(item.apps.size).apply {
                                            item.apps.forEach {
                                                add(it.copy(icon = null))
                                            }
                                        }

                                        // The receiving screen must read the list and the title
                                        // under these two keys.
                                        putSerializable("key_local_app", ArrayList(items))
                                        putString("key_local_app_title", item.title)
                                    }.also {
                                        // Navigation starts from the clicked view, with the bundle
                                        // as the destination's arguments.
                                        Router.navigateToIdFromView(R.id.localAppFolderFragment, it, view)
                                    }
                                }
                                this@with.addView(
                                    this,
                                    ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                )
                            }
                        }
                        is AppListItem.AppItem -> {
                            // The cell holds the card plus an optional corner badge, which is why
                            // it is a RelativeLayout.
                            RelativeLayout(context).apply cell@{
                                this.id = id

                                LinearLayout(context).apply card@{
                                    // Only cells with a non-empty package get the card background;
                                    // other cells are drawn without it.
                                    if (item.app.pkg.isNotEmpty()) {
                                        setBackgroundResource(R.drawable.bg_theme1_custom_app)
                                    }

                                    orientation = LinearLayout.VERTICAL
                                    gravity = Gravity.CENTER_HORIZONTAL

                                    AppCompatImageView(context).apply {
                                        setImageDrawable(item.app.icon)
                                        scaleType = ImageView.ScaleType.CENTER_CROP
                                    }.also {
                                        addView(
                                            it,
                                            LinearLayout.LayoutParams(
                                                42.scaleForView(this),
                                                42.scaleForView(this)
                                            ).apply {
                                                topMargin = pxForView(10, this@card)
                                            }
                                        )
                                    }

                                    TextView(context).apply {
                                        setTextColor(getViewColor(R.color.White01, this))
                                        setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            pxForView(11, this).scaleFloat()
                                        )
                                        maxLines = 1
                                        ellipsize = TextUtils.TruncateAt.END
                                        text = item.app.name
                                        gravity = Gravity.CENTER
                                    }.also {
                                        addView(
                                            it,
                                            LinearLayout.LayoutParams(
                                                98.scaleForView(this),
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            ).apply {
                                                topMargin = pxForView(7, this@card)
                                            }
                                        )
                                    }

                                    // A tap registers the package as a custom app. An empty
                                    // package is ignored, so such cells do nothing when tapped.
                                    setOnClickListener {
                                        if (ClickGuard.isFastClick()) {
                                            return@setOnClickListener
                                        }
                                        if (item.app.pkg.isNotEmpty()){
                                            AppCustomService.getInstance().addCustomApp(item.app.pkg)
                                        }
                                    }
                                    // Returning true consumes the long press, even when the guard
                                    // drops it, so no click fires afterwards. Otherwise the
                                    // hosting activity found from the context gets onBackPressed;
                                    // if none is found, nothing happens.
                                    setOnLongClickListener {
                                        if (ClickGuard.isFastClick()) {
                                            return@setOnLongClickListener true
                                        }
                                        context?.findActivity()?.run {
                                            onBackPressed()
                                        }
                                        true
                                    }
                                }.also {
                                    addView(
                                        it,
                                        LinearLayout.LayoutParams(
                                            98.scaleForView(this),
                                            84.scaleForView(this)
                                        ).apply {
                                            // With these margins the 98 × 84 card plus 6 on top
                                            // and right fills the 104 × 90 cell, leaving the
                                            // top-right strip where the badge sits.
                                            topMargin = pxForView(6, this@cell)
                                            rightMargin = pxForView(6, this@cell)
                                        }
                                    )
                                }

                                // This reads the LiveData's current value once, at bind time. If
                                // the value is null, find is null and the badge is shown. The
                                // badge changes only when the page is bound again.
                                val find = AppCustomService.getInstance().customAppsLiveData.value?.find {
                                    it.pkgName == item.app.pkg
                                }

                                if (find == null){
                                    // The badge view is added for every cell not found, but it
                                    // gets an image only when the package is non-empty. Its click
                                    // and long-press handling is the same as the card's.
                                    AppCompatImageView(context).apply {
                                        if (item.app.pkg.isNotEmpty()){
                                            setImageResource(R.drawable.icon_custom_app_add)
                                        }

                                        scaleType = ImageView.ScaleType.CENTER_CROP
                                        setOnClickListener {
                                            if (ClickGuard.isFastClick()) {
                                                return@setOnClickListener
                                            }
                                            if (item.app.pkg.isNotEmpty()){
                                                AppCustomService.getInstance().addCustomApp(item.app.pkg)
                                            }
                                        }
                                        setOnLongClickListener {
                                            if (ClickGuard.isFastClick()) {
                                                return@setOnLongClickListener true
                                            }
                                            context?.findActivity()?.run {
                                                onBackPressed()
                                            }
                                            true
                                        }
                                    }.also {
                                        addView(
                                            it,
                                            RelativeLayout.LayoutParams(
                                                20.scaleForView(this),
                                                20.scaleForView(this)
                                            ).apply {
                                                // ALIGN_PARENT_END follows the layout direction on
                                                // API 17 and above; older versions pin the badge to
                                                // the right.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                    addRule(RelativeLayout.ALIGN_PARENT_END)
                                                } else {
                                                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                                }
                                            }
                                        )
                                    }
                                }
                                
                                // The cell's size is scaled against the page root, and that size
                                // is what the Flow arranges.
                                this@with.addView(
                                    this,
                                    RelativeLayout.LayoutParams(
                                        104.scaleForView(this@with),
                                        90.scaleForView(this@with)
                                    )
                                )
                            }
                        }
                    }.id
                }
            }

            // The Flow positions only the referenced cells, so ids must hold every cell added
            // above.
            val flow = Flow(holder.root.context).apply {
                referencedIds = ids.toIntArray()
                // Wraps after rowSize cells; with rowSize 6 a padded 12-cell page gives two rows.
                setMaxElementsWrap(rowSize)
                // CHAIN_SPREAD_INSIDE puts the first and last cell of each row at the edges and
                // spreads the rest evenly between them.
                setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
                setVerticalGap(pxForView(40, this))
                // WRAP_ALIGNED lines up cells in the same column across rows.
                setWrapMode(Flow.WRAP_ALIGNED)
            }

            holder.root.addView(
                flow,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = pxForView(40, holder.root)
                    leftMargin = pxForView(20, holder.root)
                    rightMargin = pxForView(20, holder.root)

                    // 0 is ConstraintLayout's PARENT_ID, so the Flow is pinned to the root's start
                    // and top edges, inside the margins above.
                    startToStart = 0
                    topToTop = 0
                }
            )
        }
    }

    /**
     * One RecyclerView item per page, not per app.
     */
    override fun getItemCount(): Int {
        return pages.size
    }
}
