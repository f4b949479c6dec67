/*
 * Lays out the launcher home grid as rows: each RecyclerView item is one row of app entries and
 * folder sections, rebuilt from scratch inside a ConstraintLayout on every bind. onBindViewHolder
 * pads the row to columnCount with placeholder apps and builds a vertical icon-and-label wrapper
 * for each entry, with a generated id. It then adds a Flow that references those ids to arrange
 * the wrappers into columns. Every row shares the adapter's deleteMode flag: a long press flips it
 * and calls notifyDataSetChanged, so all rows are rebound with or without delete badges. App taps
 * pass through a fixed chain of checks that ends in launching the package, while section taps open
 * a folder screen.
 */
package com.drarotia.launcher.main.app.adapter

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import click.ClickGuard
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.drarotia.launcher.main.app.AppListItem
import com.drarotia.launcher.main.app.widget.LocalAppIconView
import com.drarotia.launcher.main.widgets.DarkModeTextView
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.system.log.logWithType
import com.drarotia.launcher.service.update.SystemAppManager
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcherv4.R
import com.xuexiang.xupdate.entity.UpdateEntity
import app.launch.openApp
import observers.ObserverUtils.sameString as samePackage
import app.util.ui.getViewColor
import app.util.ui.hideGone
import app.util.ui.pxForView
import app.util.ui.scaleForView
import android.view.View.generateViewId

/**
 * Holds no per-row state outside itemRows and deleteMode; every view in a row is created inside
 * onBindViewHolder.
 */
class HomeAppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Lives in the companion, so it is shared by every adapter instance. It sets both how many
         * placeholders pad a row and the Flow's maximum elements per line, so changing it only
         * takes effect on the next bind.
         */
        var columnCount = 6

    }

    /**
     * Each entry is one adapter position and one visual row, so getItemCount counts rows, not
     * apps. A row longer than columnCount gets no padding, because the gap is clamped to zero, and
     * its Flow wraps it onto extra lines.
     */
    val itemRows = ArrayList<List<AppListItem>>()

    /**
     * Flipped only by the longClick lambda built in onBindViewHolder. Each bind reads it once into
     * clickInDeleteMode.
     */
    var deleteMode: Boolean = false

    /**
     * Keeps the row's root ConstraintLayout so that a bind can clear it and refill it.
     */
    class AppViewHolder(val rootLayout: ConstraintLayout) : RecyclerView.ViewHolder(
        rootLayout
    )

    override fun getItemCount(): Int {
        return itemRows.size
    }

    /**
     * The root is sized MATCH_PARENT both ways; its visible height comes from the Flow's
     * WRAP_CONTENT height plus its top margin.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppViewHolder(
            ConstraintLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rootLayout = (holder as AppViewHolder).rootLayout
        var appItems = itemRows.getOrNull(position)
        // Snapshot of the flag at bind time, used by every listener in this row. Toggling the live
        // field and calling notifyDataSetChanged rebinds all rows, which refreshes the snapshot.
        val clickInDeleteMode = deleteMode
        val longClick: () -> Unit = {
            deleteMode = !deleteMode
            notifyDataSetChanged()
        }
        // A tap on empty row space only matters in delete mode, where it leaves delete mode. In
        // normal mode the listener does nothing.
        rootLayout.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            if (clickInDeleteMode) {
                longClick.invoke()
                return@setOnClickListener
            }
        }
        // Holders are recycled, so any wrappers and Flow left from a previous position must be
        // removed before rebuilding.
        rootLayout.removeAllViews()
        if (appItems != null) {
            // pad the row with empty app items
            val gap = columnCount - appItems.size
            // Example with columnCount 6: a row of 4 items gets 2 placeholders (6 cells). A full
            // row of 6 gets none.
            val placeholder = List((gap.coerceAtLeast(0))) { AppListItem.AppItem(LocalAppInfo()) }
            // The incoming row list is copied before the placeholders are appended, so the list
            // stored in itemRows is not modified.
            appItems = if (placeholder.isNotEmpty()) {
                appItems.toMutableList().apply { addAll(placeholder) }
            } else appItems
            // Wrapper ids in insertion order. The Flow places the referenced views in this order,
            // so it also decides the column order.
            val ids = arrayListOf<Int>()
            appItems.forEach { item ->
                val wrapId: Int
                when (item) {
                    is AppListItem.AppItem -> {
                        LogUtils.d("add app item__name_${item.app.name}")
                        // A fresh id on every bind, because the Flow finds its members only by id
                        // and the old views were just removed.
                        wrapId = generateViewId()
                        val wrap = LinearLayout(rootLayout.context)
                        wrap.apply {
                            id = wrapId
                            orientation = LinearLayout.VERTICAL
                            gravity = Gravity.CENTER_HORIZONTAL
                            // Icon frame layers, in order: the icon, then an optional download
                            // overlay, then an optional corner badge. The click handler relies on
                            // the overlay being child index 1.
                            val icon = FrameLayout(context).apply iconFrame@{
                                val iconView = AppCompatImageView(context).apply {
                                    setImageDrawable(item.app.icon)
                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                }
                                addView(
                                    iconView,
                                    FrameLayout.LayoutParams(
                                        72.scaleForView(this@iconFrame),
                                        72.scaleForView(this@iconFrame)
                                    ).apply { topMargin = 8.pxForView(this@iconFrame) }
                                )
                                // True only when this entry is the hard-coded listener package and
                                // that package is not installed. The click handler repeats the
                                // same test.
                                val showDownload = samePackage(item.app.pkg, "com.buding.listener") &&
                                        !LocalAppService.getInstance().isAppInstalled("com.buding.listener")
                                if (showDownload) {
                                    // The download overlay starts hidden through hideGone. The
                                    // click handler later reads its visibility to tell whether a
                                    // download is already running.
                                    FrameLayout(context).apply download@{
                                        setBackgroundResource(R.drawable.bg_app_download)
                                        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
                                            // The progress range is 0 to 100, so whatever updates
                                            // this bar reports percent.
                                            max = 100
                                            progressDrawable = resources.getDrawable(R.drawable.shape_bg_progressbar)
                                        }.also {
                                            addView(
                                                it,
                                                FrameLayout.LayoutParams(
                                                    72.scaleForView(this@download),
                                                    4.scaleForView(this@download)
                                                ).apply { gravity = Gravity.CENTER_VERTICAL }
                                            )
                                        }
                                        hideGone()
                                    }.also {
                                        addView(
                                            it,
                                            FrameLayout.LayoutParams(
                                                72.scaleForView(this@iconFrame),
                                                72.scaleForView(this@iconFrame)
                                            ).apply {
                                                topMargin = 8.pxForView(this@iconFrame)
                                            }
                                        )
                                    }
                                }
                                // The delete badge appears only for non-system apps that have a
                                // package name, and only when the row was bound in delete mode.
                                // Otherwise the update badge may show in the same corner, so the
                                // two never appear together.
                                if (!item.app.isSystem && clickInDeleteMode && item.app.pkg.isNotEmpty()) {
                                    AppCompatImageView(context).apply {
                                        setImageResource(R.drawable.icon_app_local_delete)
                                        setOnClickListener {
                                            if (ClickGuard.isFastClick()) {
                                                return@setOnClickListener
                                            }
                                            // Tapping the badge asks the system to uninstall. The
                                            // grid changes only when the row data is later
                                            // replaced and rebound.
                                            AppUtils.uninstallApp(item.app.pkg)
                                        }
                                    }.also {
                                        addView(
                                            it,
                                            FrameLayout.LayoutParams(
                                                20.scaleForView(this@iconFrame),
                                                20.scaleForView(this@iconFrame)
                                            ).apply { gravity = Gravity.END }
                                        )
                                    }
                                } else {
                                    // Read once at bind time, not observed here, so the badge
                                    // reflects the update state as of the latest bind.
                                    val update: UpdateEntity? = UpgradeService.instance.updateLiveDataAlias.value
                                    if (update != null && update.isHasUpdate) {
                                        LocalAppService.getInstance()
                                        // Among the entries, only the one with this internal
                                        // package key gets the unread-style "1" badge when an
                                        // update is available.
                                        if ("local_app_sf_setting" == item.app.pkg) {
                                            AppCompatTextView(context).apply {
                                                setBackgroundResource(R.drawable.shape_notification_unread_bg)
                                                setTextSize(TypedValue.COMPLEX_UNIT_PX, 12.scaleForView(this).toFloat())
                                                setTextColor(R.color.White01.getViewColor(this))
                                                gravity = Gravity.CENTER
                                                text = "1"
                                            }.also {
                                                addView(
                                                    it,
                                                    FrameLayout.LayoutParams(
                                                        20.scaleForView(this@iconFrame),
                                                        20.scaleForView(this@iconFrame)
                                                    ).apply { gravity = Gravity.END }
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // The icon column is 80 scaled units wide. App labels get 100 units,
                            // wider than the column, while section labels stay at 80.
                            addView(icon, LinearLayout.LayoutParams(80.scaleForView(this), LinearLayout.LayoutParams.WRAP_CONTENT))
                            DarkModeTextView(context, null).apply {
                                lightColor = R.color.Gray06.getViewColor(this)
                                setTextColor(R.color.SF_Color02.getViewColor(this))
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, 16.scaleForView(this).toFloat())
                                maxLines = 1
                                ellipsize = TextUtils.TruncateAt.END
                                text = item.app.name
                                gravity = Gravity.CENTER
                                // Only the right padding is replaced (8px); the other three sides
                                // keep their current values.
                                setPadding(paddingLeft, paddingTop, 8.pxForView(this), paddingBottom)
                            }.also {
                                addView(
                                    it,
                                    LinearLayout.LayoutParams(100.scaleForView(wrap), LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                                        topMargin = 8.pxForView(wrap)
                                    }
                                )
                            }
                            // Checks run in a fixed order: the fast-click guard, then delete mode
                            // (uninstall, and delete mode stays on), then a routed uri, then the
                            // download path for the listener package, and finally a plain launch.
                            // Usage is saved before the download check, so a tap that starts a
                            // download is still recorded.
                            setOnClickListener {
                                if (ClickGuard.isFastClick()) {
                                    return@setOnClickListener
                                }
                                logWithType("app click, name:${item.app.name} pkg:${item.app.pkg}", "type_custom_app")
                                if (clickInDeleteMode) {
                                    if (!item.app.isSystem && item.app.pkg.isNotEmpty()) {
                                        logWithType("app uninstall..", "type_custom_app")
                                        AppUtils.uninstallApp(item.app.pkg)
                                    }
                                    return@setOnClickListener
                                }
                                if (item.app.uri.isNotEmpty()) {
                                    logWithType("jump to uri ${item.app.uri}", "type_custom_app")
                                    Router.openRouterFromView(it, item.app.uri)
                                    return@setOnClickListener
                                }
                                AppHistoryService.getInstance().saveUsage(item.app.pkg)
                                if (samePackage(item.app.pkg, "com.buding.listener") &&
                                    !LocalAppService.getInstance().isAppInstalled("com.buding.listener")
                                ) {
                                    // Reaches the overlay by position: child 0 of the wrapper is
                                    // the icon frame, and child 1 of that frame is the overlay
                                    // added at bind when showDownload was true.
                                    val downloadProgressBar = ((wrap.getChildAt(0) as ViewGroup).getChildAt(1) as FrameLayout)

                                    val isCurrentDownload = downloadProgressBar.visibility == View.VISIBLE

                                    if (isCurrentDownload) {
                                        // An overlay that is already visible means a download is
                                        // under way, so a repeat tap is ignored.
                                        logWithType("听书下载中...", "type_custom_app")
                                        return@setOnClickListener
                                    }

                                    // getPackageInfo throws when the package is not installed;
                                    // runCatching turns that into null, which makes needDownload
                                    // true.
                                    val needDownload = runCatching {
                                        Utils.getApp().packageManager.getPackageInfo(item.app.pkg, 0)
                                    }.getOrNull() == null

                                    if (needDownload) {
                                        // The overlay is handed to the manager first; the manager
                                        // is registered as an upgrade listener only if
                                        // progressWrap is set after that, so it never listens
                                        // without a bar to update.
                                        SystemAppManager.instance.apply {
                                            bindProgressBar(downloadProgressBar)
                                            if (progressWrap != null) {
                                                UpgradeService.instance.listeners.add(this)
                                            }
                                        }
                                        logWithType("听书开始下载", "type_custom_app")
                                        return@setOnClickListener
                                    }
                                }

                                openApp(item.app.pkg)
                            }
                            // Returning true consumes the long press, so the normal click listener
                            // does not also fire. A fast repeat still consumes the event but does
                            // not toggle.
                            setOnLongClickListener {
                                if (!ClickGuard.isFastClick()) longClick()
                                true
                            }
                        }
                        rootLayout.addView(
                            wrap,
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        )
                    }
                    is AppListItem.AppSection -> {
                        wrapId = generateViewId()
                        val wrap = LinearLayout(rootLayout.context)
                        wrap.apply {
                            id = wrapId
                            orientation = LinearLayout.VERTICAL
                            gravity = Gravity.CENTER_HORIZONTAL
                            val icon = FrameLayout(context).apply iconFrame@{
                                addView(
                                    LocalAppIconView(context).apply {
                                        // A tap on the mini-icon grid is forwarded as a click on
                                        // the whole wrapper, so it goes through the same guard and
                                        // navigation logic below.
                                        setApps(item.apps) {
                                            wrap.performClick()
                                        }
                                    },
                                    FrameLayout.LayoutParams(
                                        72.scaleForView(this@iconFrame),
                                        72.scaleForView(this@iconFrame)
                                    ).apply { topMargin = 8.pxForView(this@iconFrame) }
                                )
                            }
                            addView(icon, LinearLayout.LayoutParams(80.scaleForView(this), LinearLayout.LayoutParams.WRAP_CONTENT))

                            DarkModeTextView(context, null).apply {
                                lightColor = R.color.Gray06.getViewColor(this)
                                setTextColor(R.color.SF_Color02.getViewColor(this))
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, 16.scaleForView(this).toFloat())
                                maxLines = 1
                                ellipsize = TextUtils.TruncateAt.END
                                text = item.title
                                gravity = Gravity.CENTER
                                setPadding(paddingLeft, paddingTop, 8.pxForView(this), paddingBottom)
                            }.also {
                                addView(
                                    it,
                                    LinearLayout.LayoutParams(80.scaleForView(wrap), LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                                        topMargin = 8.pxForView(wrap)
                                    }
                                )
                            }

                            // Unlike app entries, a section tap in delete mode leaves delete mode
                            // instead of uninstalling anything.
                            setOnClickListener { view ->
                                if (ClickGuard.isFastClick()) {
                                    return@setOnClickListener
                                }
                                if (clickInDeleteMode) {
                                    longClick.invoke()
                                    return@setOnClickListener
                                }
                                Bundle().apply {
                                    // Icons are Drawables, which are not Serializable, so each app
                                    // is copied with icon set to null before it goes into the
                                    // Bundle. The folder screen therefore receives entries without
                                    // icons.
                                    val localAppList = item.apps.map { it.copy(icon = null) }
                                    // Wrapped in an ArrayList because putSerializable needs a
                                    // Serializable value and the mapped List type is not declared
                                    // as one.
                                    putSerializable("key_local_app", ArrayList(localAppList))
                                    putString("key_local_app_title", item.title)
                                }.also {
                                    Router.navigateToIdFromView(R.id.localAppFolderFragment, it, view)
                                }
                            }
                            setOnLongClickListener {
                                if (!ClickGuard.isFastClick()) longClick()
                                true
                            }
                        }
                        rootLayout.addView(
                            wrap,
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        )
                    }
                }
                ids.add(wrapId)
            }
            rootLayout.apply {
                // Under CHAIN_SPREAD_INSIDE a short last line would spread its items across the
                // full width. The placeholders added above keep every line at columnCount cells,
                // so the columns line up from row to row.
                val flow = Flow(context).apply {
                    referencedIds = ids.toIntArray()
                    setMaxElementsWrap(columnCount) // 一行多少个元素
                    setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
                    setVerticalGap(50.pxForView(this))
                    // WRAP_ALIGNED lines up elements into columns across the wrapped lines, which
                    // keeps overflow lines in a row matched to the first line.
                    setWrapMode(Flow.WRAP_ALIGNED)
                }
                addView(
                    flow,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Constraining start and top to 0 (ConstraintLayout's parent id) anchors
                        // the Flow to the row's top-left corner, offset by these pixel margins.
                        topMargin = 132.pxForView(rootLayout)
                        leftMargin = 37.pxForView(rootLayout)
                        rightMargin = 37.pxForView(rootLayout)
                        startToStart = 0
                        topToTop = 0
                    }
                )
            }
        }
    }
}
