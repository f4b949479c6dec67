/*
 * Pager adapter in which each page is a six-column grid of apps. The page data is a list of apps.
 * Binding a page gives its grid a fresh PluginAppFolderItemAdapter. Only the last page is told to
 * show the add button, which then treats its final item as the placeholder.
 */
package com.drarotia.launcher.main.home.plugins1.folder

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.base.widget.BaseRecyclerViewAdapter2
import com.drarotia.launcher.base.widget.BaseRecyclerViewHolder
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import app.util.ui.dpToPx

class PluginAppFolderAdapter(items: ArrayList<List<LocalAppInfo>>) :
    BaseRecyclerViewAdapter2<List<LocalAppInfo>>(items) {

    override fun createViewHolder(itemView: View): BaseRecyclerViewHolder<List<LocalAppInfo>> {
        return object : BaseRecyclerViewHolder<List<LocalAppInfo>>(itemView) {
            override fun update(data: List<LocalAppInfo>, position: Int) {
                (itemView as? RecyclerView)?.apply {
                    // itemCount here is the pager's page count, so only the last page turns its
                    // final cell into the add button.
                    adapter = PluginAppFolderItemAdapter(data, position == itemCount - 1)
                }
            }
        }
    }

    override fun getItemView(viewType: Int, context: Context): View {
        return RecyclerView(context).apply {
            // Nested scrolling is off, so the inner grid stays out of the pager's scroll handling.
            this.isNestedScrollingEnabled = false
            this.layoutParams = ViewGroup.LayoutParams(-1, -1)
            this.layoutManager = GridLayoutManager(context, 6)
            this.addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Every cell gets the same spacing, so the first row is also pushed down 32 dp.
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.top = dpToPx(32, context)
                    outRect.left = dpToPx(12, context)
                    outRect.right = dpToPx(12, context)
                }
            })
        }
    }

}
