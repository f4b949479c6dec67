/*
 * Grid adapter for one folder page, where each cell is an icon over a one-line label. When
 * showAddButton is set, the last position gets the add view type. Its icon is styled as an add
 * button, and tapping it opens the custom-app edit route. Other cells load the app's icon and
 * name; tapping one routes to the item's uri or records usage and launches the package. Both kinds
 * of tap are ignored when ClickGuard reports a fast click.
 */
package com.drarotia.launcher.main.home.plugins1.folder

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.get
import app.common.RequestUtils
import app.launch.openApp
import app.util.ui.dpToPx
import app.util.ui.loadDrawable
import app.util.ui.pxForView
import click.ClickGuard
import com.drarotia.launcher.base.widget.BaseRecyclerViewAdapter2
import com.drarotia.launcher.base.widget.BaseRecyclerViewHolder
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcherv4.R

class PluginAppFolderItemAdapter(items: List<LocalAppInfo>, val showAddButton: Boolean) :
    BaseRecyclerViewAdapter2<LocalAppInfo>(items) {

    private val normalViewType = 1
    private val addViewType = 2

    override fun getItemViewType(position: Int): Int {
        // update tests the same condition, so a cell created as the add type is also bound as the
        // add button; with 5 items and showAddButton, the add cell is at position 4.
        return if (itemCount >= 1 && showAddButton && position == itemCount - 1) {
            addViewType
        } else {
            normalViewType
        }
    }

    override fun createViewHolder(itemView: View): BaseRecyclerViewHolder<LocalAppInfo> {
        return object : BaseRecyclerViewHolder<LocalAppInfo>(itemView) {
            override fun update(data: LocalAppInfo, position: Int) {
                (itemView as? ViewGroup)?.apply {
                    if (itemCount >= 1 && showAddButton && position == itemCount - 1) {
                        // Child 0 is the image view from getItemView; only it takes the tap, not
                        // the label.
                        val addButton = this[0]
                        addButton.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(p0: View) {
                                if (ClickGuard.isFastClick()) {
                                    return
                                }
                                RequestUtils.debugEnabled = true
                                Router.openOrPopBack(itemView.context, "drarotia://launcher/app/custom/edit/theme1")
                                AppCustomService.getInstance().notifyRefreshUI()
                            }
                        })
                    } else {
                        // For app cells the whole cell is clickable, icon and label alike.
                        itemView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(p0: View) {
                                if (ClickGuard.isFastClick()) {
                                    return
                                }
                                // A non-empty uri takes priority. Only without one is usage saved
                                // and the package launched.
                                if (data.uri.isNotEmpty()) {
                                    Router.openOrPopBackFromView(p0, data.uri)
                                } else {
                                    AppHistoryService.getInstance().saveUsage(data.pkg)
                                    openApp(data.pkg)
                                }
                            }
                        })
                        (this[0] as? ImageView)?.also { loadDrawable(it, data.icon, 12) }
                        (this[1] as? TextView)?.text = data.name
                    }
                }
            }
        }
    }

    override fun getItemView(viewType: Int, context: Context): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(AppCompatImageView(context).apply {
                val size = dpToPx(58, context)
                layoutParams = ViewGroup.LayoutParams(size, size)
                // Only the add type gets the add artwork at creation; normal icons stay empty
                // until update loads the app icon.
                if (viewType == addViewType) {
                    scaleType = ImageView.ScaleType.FIT_XY
                    val padding = pxForView(17, this)
                    setPadding(padding, padding, padding, padding)
                    setBackgroundResource(R.drawable.bg_app_folder_add)
                    setImageResource(R.drawable.ic_app_folder_add)
                }
            })
            addView(AppCompatTextView(context).apply {
                // The label is 68 dp wide, 10 dp more than the icon, and is kept to one centred
                // line.
                val width = dpToPx(68, context)
                layoutParams = ViewGroup.LayoutParams(width, -2)
                val v = dpToPx(8, context)
                setPadding(0, v, 0, v)
                gravity = Gravity.CENTER
                maxLines = 1
            })
        }
    }

}
