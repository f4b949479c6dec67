package com.drarotia.launcher.base.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * bindData receives the item together with its position when it is bound.
 */
abstract class BaseRecyclerViewHolder<T>(itemView: View):RecyclerView.ViewHolder(itemView) {

    open fun bindData(data:T,position: Int) = update(data, position)

    /**
     * The bind step of BaseRecyclerViewAdapter2's holders, which fill their views here; holders of
     * the other adapters override bindData instead.
     */
    open fun update(data: T, position: Int) {
        throw UnsupportedOperationException("${javaClass.name} overrides neither bindData nor update")
    }
}
