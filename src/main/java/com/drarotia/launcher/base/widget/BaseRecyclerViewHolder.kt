package com.drarotia.launcher.base.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * bindData receives the item together with its position when it is bound.
 */
abstract class BaseRecyclerViewHolder<T>(itemView: View):RecyclerView.ViewHolder(itemView) {

    open fun bindData(data:T,position: Int) = update(data, position)

    /** The bind step under the name holders of BaseRecyclerViewAdapter2 give it. */
    open fun update(data: T, position: Int) {
    }
}
