/*
 * Builds each RecyclerView row at bind time as a ConstraintLayout whose cells are created from one
 * entry of rows, a list of AppListItem values. Each entry becomes a vertical LinearLayout holding
 * an icon area and a one-line title. A ConstraintLayout Flow helper, fed the cells' generated ids,
 * then lays them out in wrapped lines. The shared companion value maxPerRow sets both how many
 * placeholder cells pad a short row and how many cells the Flow puts on each line. Tapping an
 * AppItem cell passes its package to AppCustomService, while tapping an AppSection cell navigates
 * to the local app folder screen with that section's apps and title.
 */
package com.drarotia.launcher.main.app.custom

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.ui.getViewColor
import app.util.ui.pxForView
import app.util.ui.scaleFloat
import app.util.ui.scaleForView
import click.ClickGuard
import com.drarotia.launcher.main.app.AppListItem
import com.drarotia.launcher.main.app.widget.LocalAppIconView
import com.drarotia.launcher.main.widgets.DarkModeTextView
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcherv4.R
import android.view.View

class CustomAppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Mutable and shared by every adapter instance. Each bind reads it twice, once for the
         * padding count and once for Flow.setMaxElementsWrap, so a change only shows up in rows
         * bound afterwards.
         */
        var maxPerRow = 6
    }

    /**
     * One element per RecyclerView item, and getItemCount returns its size. Nothing in this class
     * calls a notify method, so changes to this list reach the screen only when the adapter is
     * told about them elsewhere.
     */
    val rows: ArrayList<List<AppListItem>> = ArrayList()

    /**
     * Holds only the root layout; all of its children are rebuilt in onBindViewHolder.
     */
    class AppViewHolder(val container: ConstraintLayout) : RecyclerView.ViewHolder(container)

    /**
     * Every position uses this one holder type, so viewType is ignored and the root starts empty
     * until it is bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val container = ConstraintLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return AppViewHolder(container)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AppViewHolder

        // getOrNull turns an out-of-range position into null instead of throwing.
        val list = rows.getOrNull(position)

        val root = holder.container

        // Setting a listener makes the row root clickable, so taps that land between cells go to
        // this handler. The handler only runs the fast-click check.
        root.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
        }

        //复用
        root.removeAllViews()

        // A null row keeps the cleared root, which leaves the item blank.
        if (list == null) {
            return
        }

        //动态添加假数据，留出空位
        val emptyData = (maxPerRow - list.size).coerceAtLeast(0).downTo(1).map {
            AppListItem.AppItem(LocalAppInfo())
        }
        val newList = list.toMutableList().apply {
            if (emptyData.isNotEmpty()) addAll(emptyData)
        }

        // Sized to the padded list. Each cell stores its generated id at its own index, so the
        // Flow references the cells in list order.
        val ids = IntArray(newList.size)

        newList.forEachIndexed { index, item ->
            val id = View.generateViewId()
            when (item) {
                is AppListItem.AppItem -> {
                    LinearLayout(root.context).apply container@{
                        // The id must be on the view before the Flow below is given referencedIds,
                        // because Flow finds its cells by id.
                        ids[index] = id
                        this.id = id
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.CENTER_HORIZONTAL

                        FrameLayout(context).apply frame@{
                            AppCompatImageView(context).apply {
                                setImageDrawable(item.app.icon)
                                scaleType = ImageView.ScaleType.CENTER_CROP
                            }.also { icon ->
                                val lp = FrameLayout.LayoutParams(
                                    72.scaleForView(this),
                                    72.scaleForView(this)
                                ).apply {
                                    // Sizes use scaleForView while margins use pxForView; the two
                                    // helpers are applied here just as written.
                                    topMargin = 8.pxForView(this@frame)
                                }
                                addView(icon, lp)
                            }


                            //已经有新版本，则显示红点
                            val hasNewVersion = UpgradeService.instance.updateLiveDataAlias.value?.isHasUpdate == true

                            // The badge needs two things: the upgrade LiveData currently holds a
                            // value whose isHasUpdate is true, and this cell's package equals
                            // SF_SETTING_PACKAGE_NAME. The value is read once per bind, so a later
                            // update changes nothing until the row is bound again.
                            if (hasNewVersion && LocalAppService.getInstance().SF_SETTING_PACKAGE_NAME == item.app.pkg) {
                                AppCompatTextView(this.context).apply {
                                    setBackgroundResource(R.drawable.shape_notification_unread_bg)
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 12.pxForView(this).toFloat().scaleFloat())
                                    setTextColor(getViewColor(R.color.White01, this))
                                    gravity = Gravity.CENTER
                                    text = "1"
                                }.also { notifyView ->
                                    val lp = FrameLayout.LayoutParams(20.scaleForView(this@frame), 20.scaleForView(this@frame)).apply {
                                        // END gravity puts the 20-unit badge at the right edge of
                                        // the 80-unit frame. The icon, with no gravity set, sits
                                        // at the left, so the badge overlaps the icon's last 12
                                        // units.
                                        gravity = Gravity.END
                                    }
                                    addView(notifyView, lp)
                                }
                            }

                        }.also { iconContainer ->
                            val lp = LinearLayout.LayoutParams(80.scaleForView(this), LinearLayout.LayoutParams.WRAP_CONTENT)
                            // The frame is 80 wide and holds a 72-wide icon, which leaves room for
                            // the badge overhang.
                            addView(iconContainer, lp)
                        }

                        DarkModeTextView(context, null).apply {
                            lightColor = getViewColor(R.color.Gray06, this)
                            setTextColor(getViewColor(R.color.SF_Color02, this))
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                16.pxForView(this).toFloat().scaleFloat()
                            )
                            maxLines = 1
                            // A single line ending in an ellipsis keeps long names from changing
                            // the cell height, so the Flow lines stay even.
                            ellipsize = TextUtils.TruncateAt.END
                            text = item.app.name
                            gravity = Gravity.CENTER
                            // Only the right padding is replaced; the existing left, top and
                            // bottom padding are passed back unchanged.
                            setPadding(
                                paddingLeft,
                                paddingTop,
                                8.pxForView(this),
                                paddingBottom
                            )
                        }.also { titleView ->
                            val lp = LinearLayout.LayoutParams(
                                136.scaleForView(this),
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = 8.pxForView(this@container)
                            }
                            addView(titleView, lp)
                        }

                        setOnClickListener {
                            if (ClickGuard.isFastClick()) return@setOnClickListener
                            // Placeholder cells get this listener too and pass the pkg of their
                            // default LocalAppInfo.
                            AppCustomService.getInstance().addCustomApp(item.app.pkg)
                        }

                    }.also { item ->
                        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // Plain WRAP_CONTENT params with no constraints; the cell's position comes
                        // entirely from the Flow.
                        root.addView(item, lp)
                    }
                }

                is AppListItem.AppSection -> {
                    LinearLayout(root.context).apply container@{
                        ids[index] = id
                        this.id = id
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.CENTER_HORIZONTAL


                        FrameLayout(context).apply frame@{
                            LocalAppIconView(context).apply {
                                // Taps on the folder icon preview are forwarded as a click on the
                                // whole cell, so they reach the navigation listener below.
                                setApps(item.apps) {
                                    this@container.performClick()
                                }
                            }.also { iconView ->
                                val lp = FrameLayout.LayoutParams(
                                    72.scaleForView(this),
                                    72.scaleForView(this)
                                ).apply {
                                    topMargin = 8.pxForView(this@frame)
                                }
                                addView(iconView, lp)
                            }
                        }.also { iconContainer ->
                            val lp = LinearLayout.LayoutParams(80.scaleForView(this), LinearLayout.LayoutParams.WRAP_CONTENT)
                            addView(iconContainer, lp)
                        }

                        DarkModeTextView(context, null).apply {
                            lightColor = getViewColor(R.color.Gray06, this)
                            setTextColor(getViewColor(R.color.SF_Color02, this))
                            // Unlike the app title, this size is not passed through scaleFloat.
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                16.pxForView(this).toFloat()
                            )
                            maxLines = 1
                            ellipsize = TextUtils.TruncateAt.END
                            text = item.title
                            gravity = Gravity.CENTER
                            setPadding(
                                paddingLeft,
                                paddingTop,
                                8.pxForView(this),
                                paddingBottom
                            )
                        }.also { titleView ->
                            val lp = LinearLayout.LayoutParams(
                                136.scaleForView(this),
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = 8.pxForView(this@container)
                            }
                            addView(titleView, lp)
                        }

                        setOnClickListener {
                            if (ClickGuard.isFastClick()) return@setOnClickListener
                            val bundle = Bundle().apply {
                                putSerializable("key_local_app", item.apps.map {
                                    // Each app is copied with a null icon so no Drawable goes into
                                    // the Bundle. The result is wrapped in an ArrayList because
                                    // putSerializable needs a Serializable and ArrayList is one.
                                    it.copy(icon = null)
                                }.let {
                                    ArrayList(it)
                                })
                                putString("key_local_app_title", item.title)
                            }
                            // The tapped view is passed so the router can act on the view it comes
                            // from.
                            Router.navigateToIdFromView(R.id.localAppFolderFragment, bundle, it)
                        }

                    }.also { sItem ->
                        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        root.addView(sItem, lp)
                    }

                }
            }
        }


        // Built after every cell has been added so referencedIds covers all of them. With
        // maxPerRow cells per line, a row longer than maxPerRow wraps to more lines inside the
        // same RecyclerView item, 50 apart. WRAP_ALIGNED lines up the columns across those lines.
        // Padding short rows to maxPerRow keeps their spacing the same as that of full rows under
        // CHAIN_SPREAD_INSIDE.
        Flow(root.context).apply {
            referencedIds = ids
            setMaxElementsWrap(maxPerRow)
            setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
            setVerticalGap(50.pxForView(this))
            setWrapMode(Flow.WRAP_ALIGNED)
        }.also { flow ->
            val lp = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 132.pxForView(root)
                leftMargin = 37.pxForView(root)
                rightMargin = 37.pxForView(root)
                // Only the start and top edges are constrained. The horizontal extent comes from
                // MATCH_PARENT minus the 37 side margins, and the 132 top margin sets where the
                // cells begin.
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }
            root.addView(flow, lp)
        }
    }

    /**
     * Counts rows, not apps; each row can hold several cells.
     */
    override fun getItemCount() = rows.size


}
