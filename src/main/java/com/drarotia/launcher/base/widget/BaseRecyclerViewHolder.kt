package com.drarotia.launcher.base.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * bindData receives the item together with its position when it is bound.
 */
abstract class BaseRecyclerViewHolder<T>(itemView: View):RecyclerView.ViewHolder(itemView) {

    abstract fun bindData(data:T,position: Int)
}
